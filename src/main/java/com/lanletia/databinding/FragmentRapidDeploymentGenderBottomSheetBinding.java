/*
 * Holds typed references to a bottom sheet layout's radio group and its two radio buttons, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component forwards to its deprecated twin, passing DataBindingUtil's
 * default component, so both routes reach ViewDataBinding with the same layout id. A concrete
 * subclass finds the views and passes them in through the protected constructor; callers only read
 * the public final fields after a factory returns.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class FragmentRapidDeploymentGenderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  /**
   * The subclass has already found these views; the local field count goes straight to
   * ViewDataBinding, which uses it for the number of observable fields the binding tracks.
   */
  protected FragmentRapidDeploymentGenderBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup genderRadioGroup, RadioButton radioFemale,
      RadioButton radioMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderRadioGroup = genderRadioGroup;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
  }

  @NonNull
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last set on DataBindingUtil, which may be null;
    // null simply means no component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentRapidDeploymentGenderBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_gender_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentRapidDeploymentGenderBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_gender_bottom_sheet, null, false, component);
  }

  public static FragmentRapidDeploymentGenderBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentGenderBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this view, and
    // the result is cast to this type.
    return (FragmentRapidDeploymentGenderBottomSheetBinding)bind(component, view, R.layout.fragment_rapid_deployment_gender_bottom_sheet);
  }
}

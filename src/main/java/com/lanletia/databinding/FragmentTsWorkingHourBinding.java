/*
 * Exposes the controls of the fragment_ts_working_hour layout: a back image, decrement and
 * increment buttons, hour and minute texts, a comment field, an apply-all checkbox and a save
 * button. Construction stores the eight views once. The static inflate and bind overloads forward
 * to ViewDataBinding.inflateInternal and ViewDataBinding.bind, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

public abstract class FragmentTsWorkingHourBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDecrement;

  @NonNull
  public final MaterialButton btnIncrement;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbApplyAll;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  /**
   * Views are matched to fields by position only. btnDecrement and btnIncrement share a type, as
   * do tvHours and tvMinutes, so swapping either pair in a subclass call would still compile but
   * put each view in the other's field.
   */
  protected FragmentTsWorkingHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDecrement,
      MaterialButton btnIncrement,
      MaterialButton btnSave,
      CheckBox cbApplyAll,
      TextInputEditText etComment,
      ImageView ivBack,
      TextView tvHours,
      TextView tvMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecrement = btnDecrement;
    this.btnIncrement = btnIncrement;
    this.btnSave = btnSave;
    this.cbApplyAll = cbApplyAll;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
  }

  @NonNull
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTsWorkingHourBinding>inflateInternal(inflater, R.layout.fragment_ts_working_hour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTsWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, parent layout params are not applied, and the caller must add the view to a
    // hierarchy.
    return ViewDataBinding.<FragmentTsWorkingHourBinding>inflateInternal(inflater, R.layout.fragment_ts_working_hour, null, false, component);
  }

  public static FragmentTsWorkingHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTsWorkingHourBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the layout id to select the concrete binding class for the view.
    return (FragmentTsWorkingHourBinding)bind(component, view, R.layout.fragment_ts_working_hour);
  }
}

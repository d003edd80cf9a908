/*
 * Gives typed access to the two id-tagged views of activity_ondemand_profile, a next button and a
 * frame that holds profile content. inflate builds the tree from
 * R.layout.activity_ondemand_profile through ViewDataBinding.inflateInternal, and bind adopts a
 * tree that is already inflated. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the protected constructor just stores the views a
 * subclass found.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class ActivityOndemandProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout profileContainer;

  /**
   * btnNext comes before profileContainer here, the reverse of their slot numbers in the subclass.
   */
  protected ActivityOndemandProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, FrameLayout profileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.profileContainer = profileContainer;
  }

  /**
   * When true the tree is attached to root; when false root, if not null, provides only layout
   * parameters.
   */
  @NonNull
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_ondemand_profile, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the caller attaches getRoot().
   */
  @NonNull
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_ondemand_profile, null, false, component);
  }

  public static ActivityOndemandProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_ondemand_profile.
   */
  @Deprecated
  public static ActivityOndemandProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOndemandProfileBinding)bind(component, view, R.layout.activity_ondemand_profile);
  }
}

/*
 * Gives the welcome layout a typed handle to its create-profile MaterialButton and exposes the
 * usual inflate and bind factories. All factories reach a ViewDataBinding helper with
 * R.layout.fragment_ondemand_welcome. The button field is therefore filled before the caller
 * receives the binding. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentOndemandWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateProfile;

  protected FragmentOndemandWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCreateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the handle always refers to the button found when this binding was
    // built.
    this.btnCreateProfile = btnCreateProfile;
  }

  @NonNull
  public static FragmentOndemandWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root supplies only layout
    // parameters.
    return ViewDataBinding.<FragmentOndemandWelcomeBinding>inflateInternal(inflater, R.layout.fragment_ondemand_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place in
    // a container.
    return ViewDataBinding.<FragmentOndemandWelcomeBinding>inflateInternal(inflater, R.layout.fragment_ondemand_welcome, null, false, component);
  }

  public static FragmentOndemandWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding around an existing view from this layout instead of inflating a new one.
    return (FragmentOndemandWelcomeBinding)bind(component, view, R.layout.fragment_ondemand_welcome);
  }
}

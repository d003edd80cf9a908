/*
 * Provides only the inflate and bind entry points for the loading-screen layout. No view handles
 * are declared, so the only view reachable through a binding is the root from getRoot(). Every
 * overload resolves to a ViewDataBinding helper with R.layout.fragment_ondemand_loading_screen,
 * and overloads without a component use DataBindingUtil's default.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class FragmentOndemandLoadingScreenBinding extends ViewDataBinding {
  protected FragmentOndemandLoadingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount goes straight to the base class; the concrete binding below passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOndemandLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller attaches
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOndemandLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_ondemand_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned detached.
    return ViewDataBinding.<FragmentOndemandLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_ondemand_loading_screen, null, false, component);
  }

  public static FragmentOndemandLoadingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandLoadingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from this layout for the cast to this type to succeed.
    return (FragmentOndemandLoadingScreenBinding)bind(component, view, R.layout.fragment_ondemand_loading_screen);
  }
}

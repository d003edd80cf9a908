/*
 * Typed entry point for the activity_rapid_deployment_dashboard layout; it declares no view fields
 * and no variables, so it only offers ways to create or attach a binding. The four inflate
 * overloads differ in whether a parent and attach flag are given and whether a component is
 * passed. The shorter ones fill in DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal with the fixed layout id. bind wraps a view already inflated
 * from this layout.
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

public abstract class ActivityRapidDeploymentDashboardBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; the subclass supplies the local field count.
   */
  protected ActivityRapidDeploymentDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRapidDeploymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRapidDeploymentDashboardBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidDeploymentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<ActivityRapidDeploymentDashboardBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_dashboard, null, false, component);
  }

  public static ActivityRapidDeploymentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidDeploymentDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view is the root of this layout.
    return (ActivityRapidDeploymentDashboardBinding)bind(component, view, R.layout.activity_rapid_deployment_dashboard);
  }
}

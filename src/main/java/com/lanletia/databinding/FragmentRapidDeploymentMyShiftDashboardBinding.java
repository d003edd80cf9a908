/*
 * Wraps a dashboard layout holding a TabLayout and a ViewPager2 with typed public fields. Static
 * inflate and bind factories create the binding from the layout or from a view already inflated
 * from it. Overloads without a component forward to deprecated versions using DataBindingUtil's
 * default component. A concrete subclass passes the two views into the protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanletia.R;

public abstract class FragmentRapidDeploymentMyShiftDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Pages and the tab link are not set here; the owner must supply an adapter and connect tabs to
   * pages itself.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tabLayout first, then viewPager; the subclass must keep this order because both are stored as
   * given.
   */
  protected FragmentRapidDeploymentMyShiftDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and then none is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated root.
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftDashboardBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shift_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftDashboardBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shift_dashboard, null, false, component);
  }

  public static FragmentRapidDeploymentMyShiftDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentMyShiftDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class through the data binding mapper before the cast to
    // this type.
    return (FragmentRapidDeploymentMyShiftDashboardBinding)bind(component, view, R.layout.fragment_rapid_deployment_my_shift_dashboard);
  }
}

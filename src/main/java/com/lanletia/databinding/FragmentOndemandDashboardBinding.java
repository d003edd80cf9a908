/*
 * Declares the typed views of the on-demand dashboard layout: a toolbar with hamburger and filter
 * icons, a fragment container for navigation and a bottom navigation bar. It also provides the
 * static inflate and bind factories for that layout. Overloads without a component pass
 * DataBindingUtil's default to the deprecated overloads. Those call inflateInternal or bind with
 * the dashboard layout id, so each instance returned here matches that layout.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanletia.R;

public abstract class FragmentOndemandDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final FragmentContainerView navHostOndemandDashboard;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentOndemandDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation, ImageView ivFilter,
      ImageView ivHamburger, FragmentContainerView navHostOndemandDashboard, Toolbar toolbar) {
    // The superclass stores the component, root and local field count. The five final view fields
    // are then set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.ivFilter = ivFilter;
    this.ivHamburger = ivHamburger;
    this.navHostOndemandDashboard = navHostOndemandDashboard;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload using the default component looked up on each
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentOndemandDashboardBinding>inflateInternal(inflater, R.layout.fragment_ondemand_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentOndemandDashboardBinding>inflateInternal(inflater, R.layout.fragment_ondemand_dashboard, null, false, component);
  }

  public static FragmentOndemandDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view by this layout's id, then casts it to this type.
    return (FragmentOndemandDashboardBinding)bind(component, view, R.layout.fragment_ondemand_dashboard);
  }
}

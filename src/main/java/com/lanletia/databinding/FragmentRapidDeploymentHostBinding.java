/*
 * Exposes typed references to the eight views of a host screen layout: a toolbar row with back
 * image, title and three buttons, a fragment container, and a bottom navigation bar. Static
 * inflate and bind factories build a binding for that layout, either by inflating it or by
 * attaching to a view already inflated from it. Overloads without a component forward to
 * deprecated twins using DataBindingUtil's default component, so every path ends in
 * ViewDataBinding with the same layout id. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lanletia.R;

public abstract class FragmentRapidDeploymentHostBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBack;

  /**
   * A FragmentContainerView, so child fragments for this screen are placed inside this view rather
   * than inside the root.
   */
  @NonNull
  public final FragmentContainerView navHostShift;

  /**
   * Typed as LinearLayout, so casting it to another layout type would fail at runtime unless the
   * layout file changes to match.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field-name order, not layout order; a subclass must pass each view in the
   * matching position, because all eight are plain assignments with no checks.
   */
  protected FragmentRapidDeploymentHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation, Button btnEditProfile,
      Button btnSave, Button btnSubmit, ImageView ivBack, FragmentContainerView navHostShift,
      LinearLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.btnEditProfile = btnEditProfile;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.navHostShift = navHostShift;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRapidDeploymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; in that case the binding is built without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentRapidDeploymentHostBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without parent layout params.
    return ViewDataBinding.<FragmentRapidDeploymentHostBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_host, null, false, component);
  }

  public static FragmentRapidDeploymentHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, and the result is
    // cast to this type.
    return (FragmentRapidDeploymentHostBinding)bind(component, view, R.layout.fragment_rapid_deployment_host);
  }
}

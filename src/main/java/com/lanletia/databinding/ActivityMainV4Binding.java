/*
 * Exposes the views of the activity_main_v4 layout as typed, non-null final fields, so callers
 * reach the drawer, navigation host, menu list, progress bar and social-media icons without
 * looking them up by id. The static inflate methods build the view tree from
 * R.layout.activity_main_v4 through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, which only stores them.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanletia.R;

public abstract class ActivityMainV4Binding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivIg;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llSocialMedia;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMenus;

  /**
   * Views arrive in this parameter order, which the subclass must follow; _localFieldCount goes to
   * the superclass as the number of observable local fields this binding tracks.
   */
  protected ActivityMainV4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, ImageView ivFb, ImageView ivIg,
      ImageView ivLinkedIn, ImageView ivTwitter, ImageView ivYoutube, LinearLayout llSocialMedia,
      FragmentContainerView navHostContainer, NavigationView navigationView,
      ProgressBar progressBar, RecyclerView rvMenus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivFb = ivFb;
    this.ivIg = ivIg;
    this.ivLinkedIn = ivLinkedIn;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llSocialMedia = llSocialMedia;
    this.navHostContainer = navHostContainer;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.rvMenus = rvMenus;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new tree is added under root, and when
   * false root, if not null, only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainV4Binding>inflateInternal(inflater, R.layout.activity_main_v4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainV4Binding>inflateInternal(inflater, R.layout.activity_main_v4, null, false, component);
  }

  /**
   * Use this when the view tree already exists; the cast in the two-argument overload expects a
   * view inflated from activity_main_v4.
   */
  public static ActivityMainV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainV4Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainV4Binding)bind(component, view, R.layout.activity_main_v4);
  }
}

/*
 * Gives typed access to the icon, progress bar, resource list, top app bar and empty-state text of
 * the activity_career_resources layout. An instance comes from inflate, which inflates that
 * layout, or from bind, which wraps a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default component on to the overloads that take one. A concrete subclass
 * finds the five views and passes them in through the protected constructor, after which the
 * fields are fixed.
 */
package com.lanletia.databinding;

import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ActivityCareerResourcesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like the other four view fields, and never reassigned.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCareerResources;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEmpty;

  protected ActivityCareerResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ProgressBar progressBar, RecyclerView rvCareerResources, MaterialToolbar topAppBar, TextView tvEmpty) {
    // The component, root and local field count go to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.rvCareerResources = rvCareerResources;
    this.topAppBar = topAppBar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new layout to root; false uses root only for layout parameters,
    // and root may then be null.
    return ViewDataBinding.<ActivityCareerResourcesBinding>inflateInternal(inflater, R.layout.activity_career_resources, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to any parent.
    return ViewDataBinding.<ActivityCareerResourcesBinding>inflateInternal(inflater, R.layout.activity_career_resources, null, false, component);
  }

  public static ActivityCareerResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareerResourcesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_career_resources layout.
    return (ActivityCareerResourcesBinding)bind(component, view, R.layout.activity_career_resources);
  }
}

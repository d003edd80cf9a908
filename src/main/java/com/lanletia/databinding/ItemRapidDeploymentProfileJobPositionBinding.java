/*
 * Binds the profile job position row: an add label, a remove label, a divider view and a title
 * string. The static inflate and bind overloads all target the same layout resource. The ones
 * without a component argument pass DataBindingUtil's default component. setTitle is abstract, so
 * where the title appears is up to the subclass, and getTitle returns the stored value.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ItemRapidDeploymentProfileJobPositionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final View vDivider;

  /**
   * The value last passed to setTitle, or null until then.
   */
  @Bindable
  protected String mTitle;

  /**
   * tvAdd comes before tvRemove, and both are TextViews, so swapping them would still compile but
   * would wire the wrong labels.
   */
  protected ItemRapidDeploymentProfileJobPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdd, TextView tvRemove, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvRemove = tvRemove;
    this.vDivider = vDivider;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the profile job position layout; with attachToRoot false the root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemRapidDeploymentProfileJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_profile_job_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemRapidDeploymentProfileJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_profile_job_position, null, false, component);
  }

  public static ItemRapidDeploymentProfileJobPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentProfileJobPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an inflated view; the cast assumes the view came from the profile job position layout.
    return (ItemRapidDeploymentProfileJobPositionBinding)bind(component, view, R.layout.item_rapid_deployment_profile_job_position);
  }
}

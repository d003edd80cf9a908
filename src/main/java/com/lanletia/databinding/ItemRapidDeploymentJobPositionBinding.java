/*
 * Binds the job position item layout: it holds the row's check image and parent layout, plus a
 * title string that a subclass copies into the views. Every static inflate and bind overload ends
 * on the same layout resource, so any of them yields the binding for that layout. The overloads
 * without a component argument pass DataBindingUtil's default component. Callers change the title
 * through setTitle, which schedules a rebind, and read it back through getTitle.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ItemRapidDeploymentJobPositionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llParent;

  /**
   * The value last passed to setTitle, or null until then; getTitle returns it unchanged.
   */
  @Bindable
  protected String mTitle;

  /**
   * The two views arrive after the local field count and are stored once, so the public fields
   * never change for the life of the binding.
   */
  protected ItemRapidDeploymentJobPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llParent = llParent;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the job position layout and returns its binding; when attachToRoot
    // is false the root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemRapidDeploymentJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_job_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemRapidDeploymentJobPositionBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_job_position, null, false, component);
  }

  public static ItemRapidDeploymentJobPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentJobPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from the job position
    // layout.
    return (ItemRapidDeploymentJobPositionBinding)bind(component, view, R.layout.item_rapid_deployment_job_position);
  }
}

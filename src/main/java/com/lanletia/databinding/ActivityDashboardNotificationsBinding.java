/*
 * Declares the typed view holder for a layout with a back image, a toolbar container and a list.
 * Its static factories either inflate that layout or attach to an existing view. In both cases
 * they delegate to the data binding runtime, which builds the concrete subclass for the layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

public abstract class ActivityDashboardNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Only subclasses call this, after locating the three views. Each view is stored once and never
   * reassigned.
   */
  protected ActivityDashboardNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout rlToolbar, RecyclerView rvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.rvNotification = rvNotification;
  }

  /**
   * Inflates under an optional parent. attachToRoot decides whether the new tree is added to that
   * parent or only uses it for layout parameters.
   */
  @NonNull
  public static ActivityDashboardNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit component, which the runtime uses for binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityDashboardNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardNotificationsBinding>inflateInternal(inflater, R.layout.activity_dashboard_notifications, root, attachToRoot, component);
  }

  /**
   * Used when there is no parent, for example when an activity sets its content view.
   */
  @NonNull
  public static ActivityDashboardNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the root gets no layout parameters from a container
    // and is not attached anywhere.
    return ViewDataBinding.<ActivityDashboardNotificationsBinding>inflateInternal(inflater, R.layout.activity_dashboard_notifications, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static ActivityDashboardNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the implementation by layout id. The cast holds only if the view was
    // inflated from this layout.
    return (ActivityDashboardNotificationsBinding)bind(component, view, R.layout.activity_dashboard_notifications);
  }
}

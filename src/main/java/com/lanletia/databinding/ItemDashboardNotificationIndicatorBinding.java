/*
 * Declares the typed handle for the dashboard notification indicator layout, which has no data
 * variables and exposes a single view field. The static inflate and bind methods hand
 * item_dashboard_notification_indicator and DataBindingUtil's default component to the library,
 * which returns the concrete binding.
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

public abstract class ItemDashboardNotificationIndicatorBinding extends ViewDataBinding {
  /**
   * Typed only as View, so using methods of a subclass needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * The view arrives resolved from the subclass's bindings array and is stored once.
   */
  protected ItemDashboardNotificationIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  @NonNull
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDashboardNotificationIndicatorBinding>inflateInternal(inflater, R.layout.item_dashboard_notification_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ItemDashboardNotificationIndicatorBinding>inflateInternal(inflater, R.layout.item_dashboard_notification_indicator, null, false, component);
  }

  public static ItemDashboardNotificationIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardNotificationIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from item_dashboard_notification_indicator.
    return (ItemDashboardNotificationIndicatorBinding)bind(component, view, R.layout.item_dashboard_notification_indicator);
  }
}

/*
 * Declares the typed handle for the dashboard notification item layout. It exposes two card views,
 * a color-code container and the message text view as final fields. It also holds title and
 * message strings behind bindable properties whose setters a subclass implements. The static
 * inflate and bind methods pass item_dashboard_notification and DataBindingUtil's default
 * component to the library to obtain the concrete binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public abstract class ItemDashboardNotificationBinding extends ViewDataBinding {
  /**
   * In the Impl this is the layout's root view, slot 0 of the bindings array.
   */
  @NonNull
  public final MaterialCardView cardNotification;

  @NonNull
  public final MaterialCardView cardRemove;

  @NonNull
  public final RelativeLayout rlColorCode;

  /**
   * Also written by the Impl, which puts the message property into it on each pass where message
   * is dirty, so text set here by hand can be replaced.
   */
  @NonNull
  public final TextView tvNotificationMessage;

  /**
   * The Impl shows this in a private text view, not through any public field.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  /**
   * The four views arrive resolved from the subclass's bindings array and are stored once, never
   * reassigned.
   */
  protected ItemDashboardNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardNotification, MaterialCardView cardRemove,
      RelativeLayout rlColorCode, TextView tvNotificationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNotification = cardNotification;
    this.cardRemove = cardRemove;
    this.rlColorCode = rlColorCode;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  /**
   * The Impl stores the value, sets its dirty bit and schedules a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ItemDashboardNotificationBinding>inflateInternal(inflater, R.layout.item_dashboard_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemDashboardNotificationBinding>inflateInternal(inflater, R.layout.item_dashboard_notification, null, false, component);
  }

  public static ItemDashboardNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from item_dashboard_notification.
    return (ItemDashboardNotificationBinding)bind(component, view, R.layout.item_dashboard_notification);
  }
}

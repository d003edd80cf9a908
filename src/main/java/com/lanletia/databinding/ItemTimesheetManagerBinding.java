/*
 * Binds the timesheet manager row: a select button, two linear layouts and one ManagerInfo that a
 * subclass renders. Every inflate and bind overload resolves to the same layout resource. Those
 * without a component argument pass DataBindingUtil's default component. setManager is abstract,
 * so how the manager appears is left to the subclass, and getManager returns the stored value.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.models.ManagerInfo;

public abstract class ItemTimesheetManagerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llParent;

  /**
   * The manager last passed to setManager, or null until then.
   */
  @Bindable
  protected ManagerInfo mManager;

  /**
   * linearLayout7 and llParent are both LinearLayouts, so swapping them would still compile but
   * would wire the wrong views.
   */
  protected ItemTimesheetManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSelect, LinearLayout linearLayout7, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.linearLayout7 = linearLayout7;
    this.llParent = llParent;
  }

  public abstract void setManager(@Nullable ManagerInfo Manager);

  @Nullable
  public ManagerInfo getManager() {
    return mManager;
  }

  @NonNull
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the timesheet manager layout; with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemTimesheetManagerBinding>inflateInternal(inflater, R.layout.item_timesheet_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemTimesheetManagerBinding>inflateInternal(inflater, R.layout.item_timesheet_manager, null, false, component);
  }

  public static ItemTimesheetManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesheetManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an inflated view; the cast assumes the view came from the timesheet manager layout.
    return (ItemTimesheetManagerBinding)bind(component, view, R.layout.item_timesheet_manager);
  }
}

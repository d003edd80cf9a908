/*
 * Holds the eight TextViews of the item_bulk_timekeeping layout: clock-in, clock-out, date,
 * delete, start break, end break, note and total hours. The concrete binding assigns the fields
 * once in the constructor. The static inflate overloads route to ViewDataBinding.inflateInternal
 * and the bind overloads to ViewDataBinding.bind, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ItemBulkTimekeepingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndBreak;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStartBreak;

  @NonNull
  public final TextView tvTotalHour;

  /**
   * All eight parameters are TextViews, so their order alone decides which field each view goes
   * into. A subclass that passed them out of order would still compile.
   */
  protected ItemBulkTimekeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClockIn, TextView tvClockOut, TextView tvDate, TextView tvDelete, TextView tvEndBreak, TextView tvNote, TextView tvStartBreak, TextView tvTotalHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClockIn = tvClockIn;
    this.tvClockOut = tvClockOut;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEndBreak = tvEndBreak;
    this.tvNote = tvNote;
    this.tvStartBreak = tvStartBreak;
    this.tvTotalHour = tvTotalHour;
  }

  @NonNull
  public static ItemBulkTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. root supplies layout params, and attachToRoot controls
    // whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBulkTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBulkTimekeepingBinding>inflateInternal(inflater, R.layout.item_bulk_timekeeping, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBulkTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBulkTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from a parent are not applied.
    return ViewDataBinding.<ItemBulkTimekeepingBinding>inflateInternal(inflater, R.layout.item_bulk_timekeeping, null, false, component);
  }

  public static ItemBulkTimekeepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBulkTimekeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ItemBulkTimekeepingBinding)bind(component, view, R.layout.item_bulk_timekeeping);
  }
}

/*
 * Declares typed, final references to four views of R.layout.fragment_assigned_shift_history, plus
 * static factories that produce the binding. The inflate overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal with this layout id. The two bind overloads do the same for a view that is
 * already inflated, and they cast the library's general result to this type. A subclass fills the
 * four fields through the protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.R;

public abstract class FragmentAssignedShiftHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShiftHistory;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoShift;

  protected FragmentAssignedShiftHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvShiftHistory,
      SwipeRefreshLayout swipeLayout, TextView tvNoShift) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvShiftHistory = rvShiftHistory;
    this.swipeLayout = swipeLayout;
    this.tvNoShift = tvNoShift;
  }

  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view stays
    // unattached; when it is true, the new view is added to root.
    return ViewDataBinding.<FragmentAssignedShiftHistoryBinding>inflateInternal(inflater, R.layout.fragment_assigned_shift_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssignedShiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters,
    // and the caller must add it to a container.
    return ViewDataBinding.<FragmentAssignedShiftHistoryBinding>inflateInternal(inflater, R.layout.fragment_assigned_shift_history, null, false, component);
  }

  public static FragmentAssignedShiftHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssignedShiftHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // the ViewDataBinding it returns.
    return (FragmentAssignedShiftHistoryBinding)bind(component, view, R.layout.fragment_assigned_shift_history);
  }
}

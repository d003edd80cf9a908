/*
 * Abstract binding for the my-shifts layout that exposes eight views as fields. They are a view-by
 * button, a horizontal date picker, a sort container, a progress bar, a list, a swipe-refresh
 * wrapper, an empty-state text and a total-count text. There are no bindable variables, so the
 * constructor only stores each view passed to it. Static inflate overloads build the tree from
 * R.layout.fragment_rapid_deployment_my_shifts, and the bind overloads attach a binding to a view
 * already inflated from that layout.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentRapidDeploymentMyShiftsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewBy;

  @NonNull
  public final HorizontalPicker datePicker;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMyShift;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoShift;

  @NonNull
  public final TextView tvTotalJob;

  protected FragmentRapidDeploymentMyShiftsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnViewBy, HorizontalPicker datePicker,
      LinearLayout llSort, ProgressBar progressBar, RecyclerView rvMyShift,
      SwipeRefreshLayout swipeLayout, TextView tvNoShift, TextView tvTotalJob) {
    // _localFieldCount is the number of observable objects the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewBy = btnViewBy;
    this.datePicker = datePicker;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.rvMyShift = rvMyShift;
    this.swipeLayout = swipeLayout;
    this.tvNoShift = tvNoShift;
    this.tvTotalJob = tvTotalJob;
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRapidDeploymentMyShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_my_shifts, null, false, component);
  }

  public static FragmentRapidDeploymentMyShiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentMyShiftsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of a tree inflated from
    // fragment_rapid_deployment_my_shifts.
    return (FragmentRapidDeploymentMyShiftsBinding)bind(component, view, R.layout.fragment_rapid_deployment_my_shifts);
  }
}

/*
 * Abstract binding for the available-shifts layout that exposes six views as fields: a sort
 * button, its container, a progress bar, a list, a swipe-refresh wrapper and a total-count text.
 * It declares no bindable variables, so the constructor only stores the views passed to it, once
 * each. The static inflate overloads build the tree from
 * R.layout.fragment_rapid_deployment_available_shifts. The bind overloads attach a binding to a
 * view already inflated from that layout.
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

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentRapidDeploymentAvailableShiftsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSortBy;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAvailableShift;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTotalJob;

  protected FragmentRapidDeploymentAvailableShiftsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSortBy, LinearLayout llSort, ProgressBar progressBar,
      RecyclerView rvAvailableShift, SwipeRefreshLayout swipeLayout, TextView tvTotalJob) {
    // _localFieldCount is the number of observable objects the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortBy = btnSortBy;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.rvAvailableShift = rvAvailableShift;
    this.swipeLayout = swipeLayout;
    this.tvTotalJob = tvTotalJob;
  }

  @NonNull
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentRapidDeploymentAvailableShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_available_shifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRapidDeploymentAvailableShiftsBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_available_shifts, null, false, component);
  }

  public static FragmentRapidDeploymentAvailableShiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentAvailableShiftsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of a tree inflated from
    // fragment_rapid_deployment_available_shifts.
    return (FragmentRapidDeploymentAvailableShiftsBinding)bind(component, view, R.layout.fragment_rapid_deployment_available_shifts);
  }
}

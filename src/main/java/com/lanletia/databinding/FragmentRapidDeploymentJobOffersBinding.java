/*
 * Gives typed access to a job offers layout with a progress bar, a RecyclerView and a
 * SwipeRefreshLayout. Static factories either inflate that layout or attach to an existing view
 * from it, and the overloads without a component forward to deprecated versions using
 * DataBindingUtil's default component. All routes reach ViewDataBinding with one layout id, and a
 * concrete subclass provides the three views through the protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.R;

public abstract class FragmentRapidDeploymentJobOffersBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * No adapter or layout manager is set here; whoever owns the binding must attach them before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView rvJobOffers;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Order is progressBar, rvJobOffers, swipeLayout; the subclass must pass views in exactly this
   * order, since nothing checks them.
   */
  protected FragmentRapidDeploymentJobOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvJobOffers,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvJobOffers = rvJobOffers;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and just means no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root now or only takes its layout
    // params.
    return ViewDataBinding.<FragmentRapidDeploymentJobOffersBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_job_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached, with no parent layout params.
    return ViewDataBinding.<FragmentRapidDeploymentJobOffersBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_job_offers, null, false, component);
  }

  public static FragmentRapidDeploymentJobOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentJobOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class through the data binding mapper, and the result is
    // cast to this type.
    return (FragmentRapidDeploymentJobOffersBinding)bind(component, view, R.layout.fragment_rapid_deployment_job_offers);
  }
}

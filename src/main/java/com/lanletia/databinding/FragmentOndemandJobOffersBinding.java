/*
 * Holds typed references to the job-offers layout's progress bar, recycler view and no-job text
 * view, plus static factories that inflate or bind that layout. The inflate and bind paths all
 * call a ViewDataBinding helper with R.layout.fragment_ondemand_job_offers. The returned object
 * therefore exposes those three views without any findViewById lookups. Any factory called without
 * a component substitutes DataBindingUtil.getDefaultComponent().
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

import com.lanletia.R;

public abstract class FragmentOndemandJobOffersBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJobOffer;

  @NonNull
  public final TextView tvNoJob;

  protected FragmentOndemandJobOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvJobOffer, TextView tvNoJob) {
    // The base class must be built first. The handles are then fixed once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvJobOffer = rvJobOffer;
    this.tvNoJob = tvNoJob;
  }

  @NonNull
  public static FragmentOndemandJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument sets the static return type; the helper does the inflation and picks
    // the concrete binding for this layout id.
    return ViewDataBinding.<FragmentOndemandJobOffersBinding>inflateInternal(inflater, R.layout.fragment_ondemand_job_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandJobOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandJobOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view tree without a parent, so the root's layout_
    // attributes cannot be resolved yet.
    return ViewDataBinding.<FragmentOndemandJobOffersBinding>inflateInternal(inflater, R.layout.fragment_ondemand_job_offers, null, false, component);
  }

  public static FragmentOndemandJobOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandJobOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view rather than inflating one, and casts the base result to this type
    // for the caller.
    return (FragmentOndemandJobOffersBinding)bind(component, view, R.layout.fragment_ondemand_job_offers);
  }
}

/*
 * Declares the typed views of the on-demand find layout: a progress bar, a RecyclerView of jobs
 * and a no-job text. It also provides static factories that inflate or bind that layout. Overloads
 * without a component fetch DataBindingUtil's default and delegate to the deprecated ones. Those
 * call inflateInternal or bind with the find layout id, so each binding returned here is for that
 * layout.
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

public abstract class FragmentOndemandFindBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJobs;

  @NonNull
  public final TextView tvNoJob;

  protected FragmentOndemandFindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvJobs, TextView tvNoJob) {
    // The superclass stores the component, root and local field count. The final view fields are
    // assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvJobs = rvJobs;
    this.tvNoJob = tvNoJob;
  }

  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters, and when attachToRoot is true it also
    // becomes the parent.
    return ViewDataBinding.<FragmentOndemandFindBinding>inflateInternal(inflater, R.layout.fragment_ondemand_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<FragmentOndemandFindBinding>inflateInternal(inflater, R.layout.fragment_ondemand_find, null, false, component);
  }

  public static FragmentOndemandFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandFindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view through this layout's id and casts it to this type.
    return (FragmentOndemandFindBinding)bind(component, view, R.layout.fragment_ondemand_find);
  }
}

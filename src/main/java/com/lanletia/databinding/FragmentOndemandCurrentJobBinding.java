/*
 * Declares the typed views of the on-demand current-job layout: a progress bar, a RecyclerView of
 * current jobs and a no-job text. It also provides static inflate and bind factories. Overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones, which call
 * inflateInternal or bind with the same layout id. The fields are final and public, so callers use
 * the views directly after inflating.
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

public abstract class FragmentOndemandCurrentJobBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final TextView tvNoJob;

  protected FragmentOndemandCurrentJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvCurrent, TextView tvNoJob) {
    // The base class receives the component, root and local field count. The three views are then
    // stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvCurrent = rvCurrent;
    this.tvNoJob = tvNoJob;
  }

  @NonNull
  public static FragmentOndemandCurrentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and passed to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCurrentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOndemandCurrentJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_current_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandCurrentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCurrentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<FragmentOndemandCurrentJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_current_job, null, false, component);
  }

  public static FragmentOndemandCurrentJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCurrentJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout's id and casts it to this type.
    return (FragmentOndemandCurrentJobBinding)bind(component, view, R.layout.fragment_ondemand_current_job);
  }
}

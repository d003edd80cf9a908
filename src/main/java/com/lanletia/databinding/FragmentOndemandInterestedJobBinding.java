/*
 * Declares typed handles for the interested-jobs layout (a progress bar, a recycler view and a
 * no-job text view) and the static entry points that produce a binding for that layout. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_ondemand_interested_job. Callers therefore get an instance whose three fields
 * already point into that layout's view tree. Overloads that take no component argument fill in
 * DataBindingUtil's default component.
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

public abstract class FragmentOndemandInterestedJobBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final TextView tvNoJob;

  protected FragmentOndemandInterestedJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvInterested, TextView tvNoJob) {
    // Each handle is final and set only here, so it keeps pointing at a view inside the tree
    // passed as _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvInterested = rvInterested;
    this.tvNoJob = tvNoJob;
  }

  @NonNull
  public static FragmentOndemandInterestedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root at once. When it is false,
    // root only supplies layout parameters for the new tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandInterestedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOndemandInterestedJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_interested_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandInterestedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandInterestedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentOndemandInterestedJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_interested_job, null, false, component);
  }

  public static FragmentOndemandInterestedJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandInterestedJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one. The cast holds only
    // when the view comes from this same layout.
    return (FragmentOndemandInterestedJobBinding)bind(component, view, R.layout.fragment_ondemand_interested_job);
  }
}

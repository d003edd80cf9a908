/*
 * Declares final references to the six views of R.layout.fragment_job_matches_v4, including one
 * included layout that is held as ViewNoMatchBinding, and the static factories that create the
 * binding. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal with this layout id. bind
 * wraps a view that already exists and casts the library's result to this type.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

public abstract class FragmentJobMatchesV4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Because the included layout is held as its binding, its inner views are reached through that
   * binding's fields rather than through this class.
   */
  @NonNull
  public final ViewNoMatchBinding viewNoMatch;

  protected FragmentJobMatchesV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHamburger,
      ProgressBar progressBar,
      RecyclerView rvMatches,
      LinearLayout toolbar,
      TextView tvTitle,
      ViewNoMatchBinding viewNoMatch) {
    // The local field count is handed to ViewDataBinding before the six final fields are assigned
    // once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHamburger = ivHamburger;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewNoMatch = viewNoMatch;
  }

  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is returned
    // unattached.
    return ViewDataBinding.<FragmentJobMatchesV4Binding>inflateInternal(inflater, R.layout.fragment_job_matches_v4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobMatchesV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching mean the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentJobMatchesV4Binding>inflateInternal(inflater, R.layout.fragment_job_matches_v4, null, false, component);
  }

  public static FragmentJobMatchesV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobMatchesV4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class that the library builds for the view; the cast
    // narrows its ViewDataBinding result.
    return (FragmentJobMatchesV4Binding)bind(component, view, R.layout.fragment_job_matches_v4);
  }
}

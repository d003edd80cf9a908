/*
 * Gives typed access to the progress bar, application list, toolbar and empty-state text of the
 * activity_application_status layout. Callers get an instance from inflate, which inflates that
 * layout, or from bind, which wraps a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default component on to the overloads that take one. The views reach the
 * fields only through the protected constructor, which a concrete subclass calls once it has found
 * them.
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

import com.google.android.material.appbar.MaterialToolbar;

import com.lanletia.R;

public abstract class ActivityApplicationStatusBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other three view fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvApplications;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoApplication;

  protected ActivityApplicationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerView rvApplications,
      MaterialToolbar toolbar,
      TextView tvNoApplication) {
    // The base class receives the component, root view and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvApplications = rvApplications;
    this.toolbar = toolbar;
    this.tvNoApplication = tvNoApplication;
  }

  @NonNull
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityApplicationStatusBinding>inflateInternal(inflater, R.layout.activity_application_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned layout is not attached to any parent.
    return ViewDataBinding.<ActivityApplicationStatusBinding>inflateInternal(inflater, R.layout.activity_application_status, null, false, component);
  }

  public static ActivityApplicationStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplicationStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_application_status layout.
    return (ActivityApplicationStatusBinding)bind(component, view, R.layout.activity_application_status);
  }
}

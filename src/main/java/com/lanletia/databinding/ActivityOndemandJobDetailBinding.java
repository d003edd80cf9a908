/*
 * Gives typed access to the on-demand job detail layout's views and holds two bindable values: a
 * category string and a Job model. Values are set through the abstract setters, which a concrete
 * subclass implements. The getters only read back the protected fields, so they show a value only
 * once that implementation has stored it. Instances come from the inflate and bind helpers, which
 * go through ViewDataBinding with the layout ID.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;
import com.lanletia.fragments.ondemand.jobs_presenter.models.Job;

public abstract class ActivityOndemandJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final WebView wvJobDesc;

  @Bindable
  protected String mCategory;

  @Bindable
  protected Job mJob;

  protected ActivityOndemandJobDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, MaterialToolbar topAppBar,
      TextView tvJobCategory, TextView tvJobId, TextView tvJobType, WebView wvJobDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.topAppBar = topAppBar;
    this.tvJobCategory = tvJobCategory;
    this.tvJobId = tvJobId;
    this.tvJobType = tvJobType;
    this.wvJobDesc = wvJobDesc;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and applied; null is accepted.
   */
  public abstract void setCategory(@Nullable String category);

  /**
   * Returns whatever was last stored in mCategory, or null if nothing was.
   */
  @Nullable
  public String getCategory() {
    return mCategory;
  }

  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static ActivityOndemandJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOndemandJobDetailBinding>inflateInternal(inflater, R.layout.activity_ondemand_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOndemandJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityOndemandJobDetailBinding>inflateInternal(inflater, R.layout.activity_ondemand_job_detail, null, false, component);
  }

  public static ActivityOndemandJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOndemandJobDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using this layout's ID and casts the resulting ViewDataBinding to
    // this type.
    return (ActivityOndemandJobDetailBinding)bind(component, view, R.layout.activity_ondemand_job_detail);
  }
}

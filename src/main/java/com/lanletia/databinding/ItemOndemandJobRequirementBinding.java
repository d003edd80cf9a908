/*
 * Wraps the item_ondemand_job_requirement layout: a title TextView, a LinearLayout named
 * llRequirements and the JobRequirement behind them. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads adopt an existing
 * view of it. The concrete subclass implements setRequirement to mark the title for refresh.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.fragments.ondemand.profile.presenter.JobRequirement;

public abstract class ItemOndemandJobRequirementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRequirements;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setRequirement is called; getRequirement returns this reference unchanged.
   */
  @Bindable
  protected JobRequirement mRequirement;

  /**
   * Receives views the subclass has already located, so both fields are final and non-null.
   */
  protected ItemOndemandJobRequirementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRequirements, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRequirements = llRequirements;
    this.tvTitle = tvTitle;
  }

  public abstract void setRequirement(@Nullable JobRequirement requirement);

  @Nullable
  public JobRequirement getRequirement() {
    return mRequirement;
  }

  @NonNull
  public static ItemOndemandJobRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<ItemOndemandJobRequirementBinding>inflateInternal(inflater, R.layout.item_ondemand_job_requirement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandJobRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root the inflated item is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemOndemandJobRequirementBinding>inflateInternal(inflater, R.layout.item_ondemand_job_requirement, null, false, component);
  }

  public static ItemOndemandJobRequirementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandJobRequirementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOndemandJobRequirementBinding)bind(component, view, R.layout.item_ondemand_job_requirement);
  }
}

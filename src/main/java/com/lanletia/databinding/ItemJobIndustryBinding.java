/*
 * Declares the typed data binding for the item_job_industry layout. It holds a bindable
 * JobIndustry and offers factories that inflate item_job_industry or bind an existing view of it.
 * It holds no view fields, and a concrete subclass implements setIndustry. The factories without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads call inflateInternal or the base bind with this layout's id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;

public abstract class ItemJobIndustryBinding extends ViewDataBinding {
  @Bindable
  protected JobIndustry mIndustry;

  /**
   * Forwards the component, root and count of observed local fields to ViewDataBinding.
   */
  protected ItemJobIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value in mIndustry, because getIndustry returns that field.
   */
  public abstract void setIndustry(@Nullable JobIndustry industry);

  @Nullable
  public JobIndustry getIndustry() {
    return mIndustry;
  }

  @NonNull
  public static ItemJobIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_job_industry under root. It attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemJobIndustryBinding>inflateInternal(inflater, R.layout.item_job_industry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ItemJobIndustryBinding>inflateInternal(inflater, R.layout.item_job_industry, null, false, component);
  }

  public static ItemJobIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobIndustryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type that the lookup builds for this view. The cast
    // narrows the result.
    return (ItemJobIndustryBinding)bind(component, view, R.layout.item_job_industry);
  }
}

/*
 * Declares the typed data binding for the item_job layout. It holds one bindable Job and gives
 * static factories that inflate item_job or bind an existing view of it. It keeps no view fields,
 * and a concrete subclass provides setJob. The factories without a component use
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads.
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
import com.lanletia.models.Job;

public abstract class ItemJobBinding extends ViewDataBinding {
  @Bindable
  protected Job mJob;

  /**
   * Forwards the component, root and count of observed local fields to ViewDataBinding.
   */
  protected ItemJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must keep the value in mJob, because getJob returns only that field.
   */
  public abstract void setJob(@Nullable Job Job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_job under root, attaches it only when attachToRoot is true, and
    // returns the layout's binding.
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view for the caller to place.
    return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, null, false, component);
  }

  public static ItemJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // R.layout.item_job tells the binding lookup which binding type to build for this view.
    return (ItemJobBinding)bind(component, view, R.layout.item_job);
  }
}

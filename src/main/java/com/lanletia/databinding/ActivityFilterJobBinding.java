/*
 * Declares the typed holder for a layout whose views are not exposed as fields. Its static
 * factories inflate or bind that layout through the data binding runtime. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ActivityFilterJobBinding extends ViewDataBinding {
  /**
   * Only passes its arguments through, because this layout gives the binding no id-tagged views to
   * keep.
   */
  protected ActivityFilterJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFilterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated tree is added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the runtime unchanged and may be null.
    return ViewDataBinding.<ActivityFilterJobBinding>inflateInternal(inflater, R.layout.activity_filter_job, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new tree is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityFilterJobBinding>inflateInternal(inflater, R.layout.activity_filter_job, null, false, component);
  }

  public static ActivityFilterJobBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the implementation from the layout id. The cast expects the view to come
    // from that layout.
    return (ActivityFilterJobBinding)bind(component, view, R.layout.activity_filter_job);
  }
}

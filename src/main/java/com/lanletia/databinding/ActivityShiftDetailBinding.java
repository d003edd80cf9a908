/*
 * Binding type for activity_shift_detail that has no view fields, only a bindable Shift kept in
 * mShift. setShift is abstract, so storing the value and updating views is left to a concrete
 * subclass. getShift returns the last stored value, or null before any set. The inflate overloads
 * and bind pass the fixed layout id to the base ViewDataBinding helpers, and overloads without a
 * component fall back to DataBindingUtil's default.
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
import com.lanletia.fragments.rapid_deployment.model.Shift;

public abstract class ActivityShiftDetailBinding extends ViewDataBinding {
  @Bindable
  protected Shift mShift;

  /**
   * Only forwards to the base class, since there are no view fields to store.
   */
  protected ActivityShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<ActivityShiftDetailBinding>inflateInternal(inflater, R.layout.activity_shift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<ActivityShiftDetailBinding>inflateInternal(inflater, R.layout.activity_shift_detail, null, false, component);
  }

  public static ActivityShiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShiftDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view is the root of activity_shift_detail.
    return (ActivityShiftDetailBinding)bind(component, view, R.layout.activity_shift_detail);
  }
}

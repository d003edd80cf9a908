/*
 * Binding for activity_ondemand_industry_selection_host, a layout with no id-tagged views or
 * variables, so the class has no view fields and only offers ways to create or attach a binding.
 * inflate builds the tree from the layout resource through ViewDataBinding.inflateInternal, and
 * bind wraps a tree that already exists. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityOndemandIndustrySelectionHostBinding extends ViewDataBinding {
  /**
   * Only the root view and the local field count reach the superclass; there are no views to
   * store.
   */
  protected ActivityOndemandIndustrySelectionHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the tree is added under root; when false root, if given, is used
   * only for layout parameters.
   */
  @NonNull
  public static ActivityOndemandIndustrySelectionHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandIndustrySelectionHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOndemandIndustrySelectionHostBinding>inflateInternal(inflater, R.layout.activity_ondemand_industry_selection_host, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityOndemandIndustrySelectionHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandIndustrySelectionHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOndemandIndustrySelectionHostBinding>inflateInternal(inflater, R.layout.activity_ondemand_industry_selection_host, null, false, component);
  }

  public static ActivityOndemandIndustrySelectionHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from this same layout resource.
   */
  @Deprecated
  public static ActivityOndemandIndustrySelectionHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOndemandIndustrySelectionHostBinding)bind(component, view, R.layout.activity_ondemand_industry_selection_host);
  }
}

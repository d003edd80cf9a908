/*
 * Gives typed access to the views of the item_ondemand_category layout, a LinearLayout for
 * sub-categories and a TextView for the category name, together with the category they display.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads look up the binding of a view already inflated from it. The library then supplies
 * the concrete subclass, which implements setCategory.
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
import com.lanletia.models.OnDemandJobCategory;

public abstract class ItemOndemandCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Current category, null until setCategory is called; the subclass writes it and getCategory
   * returns the same reference.
   */
  @Bindable
  protected OnDemandJobCategory mCategory;

  /**
   * The views arrive already located by the subclass, so these fields are final and non-null once
   * constructed.
   */
  protected ItemOndemandCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSubCategories, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubCategories = llSubCategories;
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setCategory(@Nullable OnDemandJobCategory category);

  @Nullable
  public OnDemandJobCategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemOndemandCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOndemandCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_category, null, false, component);
  }

  public static ItemOndemandCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it; the view is expected to come from
    // item_ondemand_category.
    return (ItemOndemandCategoryBinding)bind(component, view, R.layout.item_ondemand_category);
  }
}

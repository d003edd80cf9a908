/*
 * Holds the CheckBox of the item_ondemand_selected_job_category layout and the category that
 * labels it. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from it. The subclass implements setCategory to
 * queue the label update.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.models.OnDemandJobCategory;

public abstract class ItemOndemandSelectedJobCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCategory;

  /**
   * Null until setCategory runs; getCategory returns this reference as-is.
   */
  @Bindable
  protected OnDemandJobCategory mCategory;

  /**
   * The CheckBox is located by the subclass before this runs, so it is final and non-null.
   */
  protected ItemOndemandSelectedJobCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCategory = cbCategory;
  }

  public abstract void setCategory(@Nullable OnDemandJobCategory category);

  @Nullable
  public OnDemandJobCategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent; false only borrows root's layout parameters.
    return ViewDataBinding.<ItemOndemandSelectedJobCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_selected_job_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false: the item comes back detached.
    return ViewDataBinding.<ItemOndemandSelectedJobCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_selected_job_category, null, false, component);
  }

  public static ItemOndemandSelectedJobCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandSelectedJobCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id, then casts the result to this type.
    return (ItemOndemandSelectedJobCategoryBinding)bind(component, view, R.layout.item_ondemand_selected_job_category);
  }
}

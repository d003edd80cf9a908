/*
 * Exposes the three TextViews of the item_ondemand_job layout, for category, title and job type,
 * and the Job shown in them. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * setJob is left abstract for the subclass that refreshes the views.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.fragments.ondemand.jobs_presenter.models.Job;

public abstract class ItemOndemandJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobType;

  /**
   * Set only through setJob; null until then, and getJob returns it unchanged.
   */
  @Bindable
  protected Job mJob;

  /**
   * The subclass supplies the views in category, title, type order after locating them.
   */
  protected ItemOndemandJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategory, TextView tvJobTitle, TextView tvJobType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
    this.tvJobTitle = tvJobTitle;
    this.tvJobType = tvJobType;
  }

  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false leaves it detached, with only root's
    // layout parameters.
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, null, false, component);
  }

  public static ItemOndemandJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for item_ondemand_job on this view and casts the result to this type.
    return (ItemOndemandJobBinding)bind(component, view, R.layout.item_ondemand_job);
  }
}

/*
 * Declares the typed views for the on-demand category selection layout: an app bar, a category
 * RecyclerView and a Material toolbar. It also declares a bindable title string that a concrete
 * subclass sets. The static inflate and bind overloads fill in DataBindingUtil's default component
 * when none is given and all load the same layout id. Callers read the title back through
 * getTitle, which returns whatever setTitle last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class FragmentOndemandCategorySelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected String mTitle;

  protected FragmentOndemandCategorySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView rvCategory,
      MaterialToolbar topAppBar) {
    // The superclass stores the component, root and local field count before the final view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvCategory = rvCategory;
    this.topAppBar = topAppBar;
  }

  /**
   * Each subclass decides how the new title is stored and how the change reaches the layout.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns null before the first setTitle call.
    return mTitle;
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, null, false, component);
  }

  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for view under this layout's id and casts it to this type.
    return (FragmentOndemandCategorySelectionBinding)bind(component, view, R.layout.fragment_ondemand_category_selection);
  }
}

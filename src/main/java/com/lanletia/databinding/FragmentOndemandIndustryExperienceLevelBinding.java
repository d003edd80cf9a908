/*
 * Declares the typed views of the on-demand industry experience level layout: a requirement
 * RecyclerView and a Material toolbar. It provides static inflate and bind factories for that
 * layout. Overloads without a component take DataBindingUtil's default and forward to the
 * deprecated component-taking versions. Those call inflateInternal or bind with the same layout
 * id, so each result belongs to this layout. Both view fields are public and final, so callers
 * reach the views directly after inflating.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class FragmentOndemandIndustryExperienceLevelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRequirement;

  @NonNull
  public final MaterialToolbar topAppBar;

  protected FragmentOndemandIndustryExperienceLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRequirement, MaterialToolbar topAppBar) {
    // The base class stores the component, root and local field count. The two views are then
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRequirement = rvRequirement;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentOndemandIndustryExperienceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandIndustryExperienceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added under root; when it is false, root only
    // lends its layout parameters.
    return ViewDataBinding.<FragmentOndemandIndustryExperienceLevelBinding>inflateInternal(inflater, R.layout.fragment_ondemand_industry_experience_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandIndustryExperienceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandIndustryExperienceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FragmentOndemandIndustryExperienceLevelBinding>inflateInternal(inflater, R.layout.fragment_ondemand_industry_experience_level, null, false, component);
  }

  public static FragmentOndemandIndustryExperienceLevelBinding bind(@NonNull View view) {
    // Forwards to the component-taking bind using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandIndustryExperienceLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view using this layout's id and casts the result to this type.
    return (FragmentOndemandIndustryExperienceLevelBinding)bind(component, view, R.layout.fragment_ondemand_industry_experience_level);
  }
}

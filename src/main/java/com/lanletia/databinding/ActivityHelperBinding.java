/*
 * Declares the typed holder for a screen of option rows with a toolbar, a progress bar, several
 * clickable rows, two dividers and two labels. The subclass receives thirteen views and stores
 * each in a final field. The static factories inflate or bind the layout through the data binding
 * runtime, using DataBindingUtil's default component when none is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class ActivityHelperBinding extends ViewDataBinding {
  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final LinearLayout llAddKeywords;

  @NonNull
  public final LinearLayout llApplyJob;

  @NonNull
  public final LinearLayout llCreateTimesheetCard;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llOnboarding;

  @NonNull
  public final LinearLayout llReferJob;

  @NonNull
  public final LinearLayout llReferUs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvTimesheet;

  /**
   * Parameters are in alphabetical order of field name, so the dividers come first and the two
   * labels last. An implementation must supply its array slots in exactly this order. Many
   * parameters share a type, so a misordered slot still compiles and silently binds the wrong row.
   */
  protected ActivityHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider5, View divider7, LinearLayout llAddKeywords,
      LinearLayout llApplyJob, LinearLayout llCreateTimesheetCard, LinearLayout llEditProfile,
      LinearLayout llOnboarding, LinearLayout llReferJob, LinearLayout llReferUs,
      ProgressBar progressBar, MaterialToolbar topAppBar, TextView tvOnboarding,
      TextView tvTimesheet) {
    // The runtime receives the root and field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.llAddKeywords = llAddKeywords;
    this.llApplyJob = llApplyJob;
    this.llCreateTimesheetCard = llCreateTimesheetCard;
    this.llEditProfile = llEditProfile;
    this.llOnboarding = llOnboarding;
    this.llReferJob = llReferJob;
    this.llReferUs = llReferUs;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.tvOnboarding = tvOnboarding;
    this.tvTimesheet = tvTimesheet;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, while false uses root only to size the new root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed to the runtime unchanged.
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent, such as setting an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root that has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, null, false, component);
  }

  public static ActivityHelperBinding bind(@NonNull View view) {
    // Binds views that were already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime resolves the implementation from the layout id. The cast depends on the view
    // coming from this layout.
    return (ActivityHelperBinding)bind(component, view, R.layout.activity_helper);
  }
}

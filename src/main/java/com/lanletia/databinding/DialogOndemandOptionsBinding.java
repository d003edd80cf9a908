/*
 * Declares the typed handle for an options dialog layout holding two TextViews, tvArchivedJobs and
 * tvEditProfile, set once by the constructor. There are no bindable variables, so the class only
 * exposes views and the inflate and bind entry points. These all pass the dialog_ondemand_options
 * layout id to the data binding library, using DataBindingUtil's default component unless one is
 * supplied.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class DialogOndemandOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvArchivedJobs;

  @NonNull
  public final TextView tvEditProfile;

  /**
   * Both parameters share the TextView type, so a subclass that swapped them would still compile;
   * tvArchivedJobs comes first.
   */
  protected DialogOndemandOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvArchivedJobs, TextView tvEditProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArchivedJobs = tvArchivedJobs;
    this.tvEditProfile = tvEditProfile;
  }

  @NonNull
  public static DialogOndemandOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOndemandOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOndemandOptionsBinding>inflateInternal(inflater, R.layout.dialog_ondemand_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOndemandOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOndemandOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<DialogOndemandOptionsBinding>inflateInternal(inflater, R.layout.dialog_ondemand_options, null, false, component);
  }

  public static DialogOndemandOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOndemandOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOndemandOptionsBinding)bind(component, view, R.layout.dialog_ondemand_options);
  }
}

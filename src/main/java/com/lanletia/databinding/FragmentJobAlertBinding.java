/*
 * Exposes the views of R.layout.fragment_job_alert, including four included sub-layouts that are
 * held as their own binding types, and the static factories that inflate or bind the layout. The
 * inflate and bind overloads without a component argument use DataBindingUtil's default component
 * and forward to the deprecated overloads. Those reach inflateInternal, or the library's bind,
 * with this layout id. A subclass supplies all ten final references through the protected
 * constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentJobAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddKeyword;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final EditText etAddAlert;

  /**
   * An included layout is exposed as its binding object rather than as a plain view, so code
   * reaches that layout's inner views through the binding's own fields.
   */
  @NonNull
  public final HelperAddKeywordBinding helperAddKeyword;

  @NonNull
  public final HelperAddKeywords2ndBinding helperAddKeyword2nd;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final RecyclerView rvAlertList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewAlertLoadingBinding viewLoading;

  @NonNull
  public final ViewNoAlertBinding viewNoAlert;

  protected FragmentJobAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddKeyword, MaterialButton btnEdit,
      EditText etAddAlert, HelperAddKeywordBinding helperAddKeyword,
      HelperAddKeywords2ndBinding helperAddKeyword2nd, ImageView ivHamburger,
      RecyclerView rvAlertList, LinearLayout toolbar, ViewAlertLoadingBinding viewLoading,
      ViewNoAlertBinding viewNoAlert) {
    // The local field count goes to ViewDataBinding first; after that, each final field is
    // assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddKeyword = btnAddKeyword;
    this.btnEdit = btnEdit;
    this.etAddAlert = etAddAlert;
    this.helperAddKeyword = helperAddKeyword;
    this.helperAddKeyword2nd = helperAddKeyword2nd;
    this.ivHamburger = ivHamburger;
    this.rvAlertList = rvAlertList;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
    this.viewNoAlert = viewNoAlert;
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentJobAlertBinding>inflateInternal(inflater, R.layout.fragment_job_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view into a
    // container itself.
    return ViewDataBinding.<FragmentJobAlertBinding>inflateInternal(inflater, R.layout.fragment_job_alert, null, false, component);
  }

  public static FragmentJobAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type for a view that has
    // already been inflated.
    return (FragmentJobAlertBinding)bind(component, view, R.layout.fragment_job_alert);
  }
}

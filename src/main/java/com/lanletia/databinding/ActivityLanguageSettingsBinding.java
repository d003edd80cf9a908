/*
 * Gives typed access to the language settings layout's views through the data binding library
 * instead of manual lookups. The non-deprecated inflate overloads and the one-argument bind
 * forward to a deprecated twin, passing DataBindingUtil's default component. Those twins hand the
 * layout ID to ViewDataBinding, which inflates or binds and returns an instance of this abstract
 * type.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Abstract, so it is not instantiated directly; the inflate and bind methods below return an
 * instance obtained through ViewDataBinding.
 */
public abstract class ActivityLanguageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivSpanish;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llSpanish;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEnglish;

  /**
   * Passes the binding component, root and local field count unchanged to ViewDataBinding, then
   * stores the seven views it was handed.
   */
  protected ActivityLanguageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout2, ImageView ivEnglish, ImageView ivSpanish,
      LinearLayout llEnglish, LinearLayout llSpanish, MaterialToolbar topAppBar,
      TextView tvEnglish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.ivEnglish = ivEnglish;
    this.ivSpanish = ivSpanish;
    this.llEnglish = llEnglish;
    this.llSpanish = llSpanish;
    this.topAppBar = topAppBar;
    this.tvEnglish = tvEnglish;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; attachToRoot is forwarded as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSettingsBinding>inflateInternal(inflater, R.layout.activity_language_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, matching the overload that takes only an inflater.
    return ViewDataBinding.<ActivityLanguageSettingsBinding>inflateInternal(inflater, R.layout.activity_language_settings, null, false, component);
  }

  public static ActivityLanguageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands this layout's ID to bind and casts the general ViewDataBinding result to this type.
    return (ActivityLanguageSettingsBinding)bind(component, view, R.layout.activity_language_settings);
  }
}

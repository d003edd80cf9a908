/*
 * Exposes typed handles for the email-entry layout's continue button, email input and description
 * text, together with factories that inflate or bind that layout. Each factory ends in a
 * ViewDataBinding helper called with R.layout.fragment_rapid_deployment_enter_email. The three
 * final fields are set before the binding reaches the caller. Factories without a component
 * argument use DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

public abstract class FragmentRapidDeploymentEnterEmailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextView tvDesc;

  protected FragmentRapidDeploymentEnterEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, TextInputEditText etEmail,
      TextView tvDesc) {
    // The base class is built first. The three handles are then assigned once and cannot be
    // reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, and the helper inflates the layout and picks the
    // concrete binding for this id.
    return ViewDataBinding.<FragmentRapidDeploymentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_enter_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its layout_
    // attributes stay unresolved until it is added somewhere.
    return ViewDataBinding.<FragmentRapidDeploymentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_enter_email, null, false, component);
  }

  public static FragmentRapidDeploymentEnterEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentEnterEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated earlier; the cast assumes the view came from this same layout.
    return (FragmentRapidDeploymentEnterEmailBinding)bind(component, view, R.layout.fragment_rapid_deployment_enter_email);
  }
}

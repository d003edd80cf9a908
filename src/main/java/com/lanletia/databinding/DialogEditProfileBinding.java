/*
 * Declares the typed handle for a profile edit dialog layout that holds one text input field and a
 * bindable hint string. The hint lives in mTextHint; getTextHint reads it, and it is written
 * through the abstract setter, whose implementation pushes it to the views on the next rebind. The
 * inflate and bind overloads resolve to the dialog_edit_profile layout, using DataBindingUtil's
 * default component unless one is given.
 */
package com.lanletia.databinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class DialogEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etValue;

  /**
   * Null until setTextHint runs; bindable so its changes can be announced by BR id.
   */
  @Bindable
  protected String mTextHint;

  protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
  }

  /**
   * A null hint is accepted and passed on to the view as is.
   */
  public abstract void setTextHint(@Nullable String TextHint);

  @Nullable
  public String getTextHint() {
    return mTextHint;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller decides where the returned view is placed.
    return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, null, false, component);
  }

  public static DialogEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditProfileBinding)bind(component, view, R.layout.dialog_edit_profile);
  }
}

/*
 * Declares the typed handle for the disabled input field item layout, exposing two TextInputLayout
 * containers and two TextInputEditText fields with no data variables. The static inflate and bind
 * overloads pass item_disabled_input_field and DataBindingUtil's default component to the library
 * to create or attach the binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

public abstract class ItemDisabledInputFieldBinding extends ViewDataBinding {
  /**
   * Both edit texts and both layouts are final and set once by the constructor from the subclass's
   * resolved views.
   */
  @NonNull
  public final TextInputEditText etFreeItem;

  @NonNull
  public final TextInputEditText etItem;

  @NonNull
  public final TextInputLayout inputFreeItem;

  @NonNull
  public final TextInputLayout inputItem;

  /**
   * Parameters come in a fixed order that the Impl's casts follow: the two edit texts first, then
   * the two layouts.
   */
  protected ItemDisabledInputFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etFreeItem, TextInputEditText etItem,
      TextInputLayout inputFreeItem, TextInputLayout inputItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFreeItem = etFreeItem;
    this.etItem = etItem;
    this.inputFreeItem = inputFreeItem;
    this.inputItem = inputItem;
  }

  @NonNull
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemDisabledInputFieldBinding>inflateInternal(inflater, R.layout.item_disabled_input_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisabledInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply.
    return ViewDataBinding.<ItemDisabledInputFieldBinding>inflateInternal(inflater, R.layout.item_disabled_input_field, null, false, component);
  }

  public static ItemDisabledInputFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDisabledInputFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from item_disabled_input_field.
    return (ItemDisabledInputFieldBinding)bind(component, view, R.layout.item_disabled_input_field);
  }
}

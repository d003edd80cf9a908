/*
 * Gives typed access to a PIN entry layout: eleven MaterialButton fields, four plain View fields
 * named pin1 to pin4, and one TextView. Static inflate and bind factories create the binding from
 * that layout or from a view already inflated from it. Overloads without a component forward to
 * deprecated twins with DataBindingUtil's default component, so every path ends in ViewDataBinding
 * with one layout id. A concrete subclass fills all sixteen fields through the protected
 * constructor.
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
import com.lanletia.R;

public abstract class FragmentRapidDeploymentPinBinding extends ViewDataBinding {
  /**
   * btn0 through btn9 share one type, so code can gather them in an array and index them by name
   * suffix without any cast.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  /**
   * Also a MaterialButton, so code grouping the buttons must leave this one out by name rather
   * than by type.
   */
  @NonNull
  public final MaterialButton btnDelete;

  /**
   * pin1 to pin4 are typed as View, so only View methods such as setBackground or setSelected are
   * available without a cast.
   */
  @NonNull
  public final View pin1;

  @NonNull
  public final View pin2;

  @NonNull
  public final View pin3;

  @NonNull
  public final View pin4;

  /**
   * The only TextView field here, unlike the buttons and the pin views.
   */
  @NonNull
  public final TextView tvEnterPin;

  /**
   * Sixteen views of only three types arrive in field-name order, so two views of the same type
   * passed in swapped positions still compile and bind the wrong fields.
   */
  protected FragmentRapidDeploymentPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn0, MaterialButton btn1, MaterialButton btn2,
      MaterialButton btn3, MaterialButton btn4, MaterialButton btn5, MaterialButton btn6,
      MaterialButton btn7, MaterialButton btn8, MaterialButton btn9, MaterialButton btnDelete,
      View pin1, View pin2, View pin3, View pin4, TextView tvEnterPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDelete = btnDelete;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    // All sixteen fields are final and set exactly once, here.
    this.tvEnterPin = tvEnterPin;
  }

  @NonNull
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is accepted and means none is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root.
    return ViewDataBinding.<FragmentRapidDeploymentPinBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentRapidDeploymentPinBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_pin, null, false, component);
  }

  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, and the result is
    // cast to this type.
    return (FragmentRapidDeploymentPinBinding)bind(component, view, R.layout.fragment_rapid_deployment_pin);
  }
}

/*
 * Declares the typed handle for a profile reminder dialog layout with two MaterialButtons and a
 * sub-message TextView, each set once by the constructor. There are no bindable variables. Callers
 * get an instance from inflate or bind, and every overload passes the dialog_profile_reminder
 * layout id to the data binding library, using DataBindingUtil's default component unless one is
 * given.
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

public abstract class DialogProfileReminderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnLetsGo;

  @NonNull
  public final TextView tvSubMessage;

  /**
   * btnLater and btnLetsGo share a type, so a subclass passing them in swapped order would still
   * compile; btnLater comes first.
   */
  protected DialogProfileReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLater, MaterialButton btnLetsGo,
      TextView tvSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnLetsGo = btnLetsGo;
    this.tvSubMessage = tvSubMessage;
  }

  @NonNull
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProfileReminderBinding>inflateInternal(inflater, R.layout.dialog_profile_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProfileReminderBinding>inflateInternal(inflater, R.layout.dialog_profile_reminder, null, false, component);
  }

  public static DialogProfileReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from the dialog_profile_reminder layout instead of inflating a new
    // one.
    return (DialogProfileReminderBinding)bind(component, view, R.layout.dialog_profile_reminder);
  }
}

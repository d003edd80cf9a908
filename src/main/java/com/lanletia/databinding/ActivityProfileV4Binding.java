/*
 * Exposes the views of the activity_profile_v4 layout as public final fields and holds a bindable
 * User that a subclass turns into text. Callers get an instance through the static inflate
 * overloads, which pass the fixed layout id to ViewDataBinding.inflateInternal, or through bind
 * for a view already inflated from this layout. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the longer form. The constructor only stores
 * view references, and setUser is abstract, so storing, flagging and rendering the user is left to
 * ActivityProfileV4BindingImpl.
 */
package com.lanletia.databinding;

import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.models.User;

public abstract class ActivityProfileV4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCustomQuestions;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Written by the subclass's setUser and returned by getUser; it stays null until setUser is
   * first called.
   */
  @Bindable
  protected User mUser;

  /**
   * The views arrive already located by the subclass. _localFieldCount goes unchanged to the base
   * class; the Impl passes 0 because it observes no fields.
   */
  protected ActivityProfileV4Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, ProgressBar progressBar, RecyclerView rvCustomQuestions, MaterialToolbar topAppBar, TextView tvEmail, TextView tvFirstName, TextView tvHelper, TextView tvLastName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.rvCustomQuestions = rvCustomQuestions;
    this.topAppBar = topAppBar;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvHelper = tvHelper;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
  }

  /**
   * Implementations must store the user, mark it dirty and request a rebind, or the text views
   * keep their old values.
   */
  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityProfileV4Binding>inflateInternal(inflater, R.layout.activity_profile_v4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityProfileV4Binding>inflateInternal(inflater, R.layout.activity_profile_v4, null, false, component);
  }

  public static ActivityProfileV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileV4Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must be the root of
    // activity_profile_v4.
    return (ActivityProfileV4Binding)bind(component, view, R.layout.activity_profile_v4);
  }
}

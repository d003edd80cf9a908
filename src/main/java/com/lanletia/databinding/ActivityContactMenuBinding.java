/*
 * Gives typed access to the progress bar, contact list and top app bar of the
 * activity_contact_menu layout. inflate creates that layout and bind wraps a view already inflated
 * from it. Overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. A concrete subclass finds the three views and passes them once through the
 * protected constructor, after which the fields do not change.
 */
package com.lanletia.databinding;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ActivityContactMenuBinding extends ViewDataBinding {
  /**
   * Set only in the constructor, like the other two view fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final MaterialToolbar topAppBar;

  protected ActivityContactMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView rvContacts, MaterialToolbar topAppBar) {
    // The component, root and local field count pass to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters, and
    // root may be null.
    return ViewDataBinding.<ActivityContactMenuBinding>inflateInternal(inflater, R.layout.activity_contact_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout comes back unattached.
    return ViewDataBinding.<ActivityContactMenuBinding>inflateInternal(inflater, R.layout.activity_contact_menu, null, false, component);
  }

  public static ActivityContactMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_contact_menu layout.
    return (ActivityContactMenuBinding)bind(component, view, R.layout.activity_contact_menu);
  }
}

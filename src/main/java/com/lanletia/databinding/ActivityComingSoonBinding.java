/*
 * Binds the activity_coming_soon layout, which exposes no views and no variables, so the class
 * holds no fields. inflate creates that layout and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. A concrete subclass supplies the root and local field count through the protected
 * constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ActivityComingSoonBinding extends ViewDataBinding {
  protected ActivityComingSoonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and local field count are needed, as nothing else is exposed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters, and
    // root may then be null.
    return ViewDataBinding.<ActivityComingSoonBinding>inflateInternal(inflater, R.layout.activity_coming_soon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached layout.
    return ViewDataBinding.<ActivityComingSoonBinding>inflateInternal(inflater, R.layout.activity_coming_soon, null, false, component);
  }

  public static ActivityComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComingSoonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of an activity_coming_soon layout.
    return (ActivityComingSoonBinding)bind(component, view, R.layout.activity_coming_soon);
  }
}

/*
 * Declares the typed handle for the chat inbox screen: a progress bar, the inbox RecyclerView, a
 * top toolbar and two TextViews, all set once in the constructor. Callers obtain it through
 * inflate or bind. These pass the chat_inbox_fragment layout id to the data binding library and
 * use DataBindingUtil's default component unless one is given. The class has no bindable fields or
 * setters.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class ChatInboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNotifications;

  /**
   * The view parameters are in alphabetical field order. A subclass must pass each view in the
   * matching position, since tvNoData and tvNotifications share the TextView type and a swap would
   * still compile.
   */
  protected ChatInboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerView rvInbox,
      MaterialToolbar topAppBar,
      TextView tvNoData,
      TextView tvNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvInbox = rvInbox;
    this.topAppBar = topAppBar;
    this.tvNoData = tvNoData;
    this.tvNotifications = tvNotifications;
  }

  @NonNull
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ChatInboxFragmentBinding>inflateInternal(inflater, R.layout.chat_inbox_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ChatInboxFragmentBinding>inflateInternal(inflater, R.layout.chat_inbox_fragment, null, false, component);
  }

  public static ChatInboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatInboxFragmentBinding)bind(component, view, R.layout.chat_inbox_fragment);
  }
}

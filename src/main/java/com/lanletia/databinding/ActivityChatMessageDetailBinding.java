/*
 * Exposes the toolbar of activity_chat_message_detail and holds a single Inbox variable for a
 * concrete subclass to show. The variable lives in the protected @Bindable field and is read back
 * by getInbox, while setInbox is abstract, so each subclass decides how a new value marks the
 * views for a rebind. inflate builds the layout and bind wraps an existing view of it; the
 * overloads without a component pass DataBindingUtil's default component on.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;
import com.lanletia.models.Inbox;

/**
 * Message detail screen: the inbox entry fills the toolbar title, sender, date and text.
 */
public abstract class ActivityChatMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Written only through a subclass's setInbox; until then getInbox returns null.
   */
  @Bindable
  protected Inbox mInbox;

  protected ActivityChatMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text views stay private to the subclass; only the toolbar is public.
    this.topAppBar = topAppBar;
  }

  /**
   * Implementations must store the value in mInbox, or getInbox will not return it.
   */
  public abstract void setInbox(@Nullable Inbox Inbox);

  @Nullable
  public Inbox getInbox() {
    return mInbox;
  }

  @NonNull
  public static ActivityChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityChatMessageDetailBinding>inflateInternal(inflater, R.layout.activity_chat_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is unattached.
    return ViewDataBinding.<ActivityChatMessageDetailBinding>inflateInternal(inflater, R.layout.activity_chat_message_detail, null, false, component);
  }

  public static ActivityChatMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_chat_message_detail layout.
    return (ActivityChatMessageDetailBinding)bind(component, view, R.layout.activity_chat_message_detail);
  }
}

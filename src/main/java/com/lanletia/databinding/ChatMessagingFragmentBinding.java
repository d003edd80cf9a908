/*
 * Declares the typed handle for a chat conversation layout with a message input, a send icon, a
 * progress bar, the message list and a top toolbar, plus one bindable String. Views are set once
 * by the constructor. The string lives in mReceiverName; getReceiverName reads it, and it is
 * written only through the abstract setter, so the subclass can mark it dirty and trigger a
 * rebind. The inflate and bind overloads all resolve to the chat_messaging_fragment layout, using
 * DataBindingUtil's default component when none is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Chat conversation screen; the receiver name is the toolbar title.
 */
public abstract class ChatMessagingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Marked bindable so observers can be told of changes through its BR id; it stays null until the
   * setter runs.
   */
  @Bindable
  protected String mReceiverName;

  protected ChatMessagingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage,
      ImageView ivSend,
      ProgressBar progressBar,
      RecyclerView rvChat,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.ivSend = ivSend;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind; a null value is
   * accepted.
   */
  public abstract void setReceiverName(@Nullable String ReceiverName);

  @Nullable
  public String getReceiverName() {
    return mReceiverName;
  }

  @NonNull
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ChatMessagingFragmentBinding>inflateInternal(inflater, R.layout.chat_messaging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached anywhere until the caller adds it.
    return ViewDataBinding.<ChatMessagingFragmentBinding>inflateInternal(inflater, R.layout.chat_messaging_fragment, null, false, component);
  }

  public static ChatMessagingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessagingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatMessagingFragmentBinding)bind(component, view, R.layout.chat_messaging_fragment);
  }
}

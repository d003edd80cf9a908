/*
 * Declares the typed handle for the chat receiver item layout. It exposes the file list and
 * nickname views as final fields and holds message and date-time strings behind bindable
 * properties. A subclass supplies the setters, while the getters read the protected fields
 * directly. The static inflate and bind methods pass item_chat_receiver and DataBindingUtil's
 * default component to the library, which returns the concrete binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

public abstract class ItemChatReceiverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvNickName;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mDateTime;

  /**
   * The two views arrive already resolved from the subclass's bindings array and are stored once,
   * never reassigned.
   */
  protected ItemChatReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFile,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFile = rvFile;
    this.tvNickName = tvNickName;
  }

  /**
   * The Impl in this package stores the value, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setDateTime(@Nullable String DateTime);

  @Nullable
  public String getDateTime() {
    return mDateTime;
  }

  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so binding adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ItemChatReceiverBinding>inflateInternal(inflater, R.layout.item_chat_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<ItemChatReceiverBinding>inflateInternal(inflater, R.layout.item_chat_receiver, null, false, component);
  }

  public static ItemChatReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_chat_receiver.
    return (ItemChatReceiverBinding)bind(component, view, R.layout.item_chat_receiver);
  }
}

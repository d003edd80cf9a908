/*
 * Declares the typed data binding for the item_file_name layout. It exposes the card, image and
 * root views, holds two bindable strings for a file's name and type, and provides static factories
 * that either inflate that layout or attach to an already inflated view. Setting the strings is
 * left to a concrete subclass. The getters only return the stored fields. The factory overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public abstract class ItemFileNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final ImageView ivImageFile;

  @NonNull
  public final RelativeLayout rlParent;

  @Bindable
  protected String mFileName;

  @Bindable
  protected String mFileType;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding, then keeps
   * the three views that the subclass resolved from the inflated tree.
   */
  protected ItemFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardParent,
      ImageView ivImageFile,
      RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.ivImageFile = ivImageFile;
    this.rlParent = rlParent;
  }

  /**
   * An implementation must store the value in mFileName and schedule a rebind, because getFileName
   * reads only that field.
   */
  public abstract void setFileName(@Nullable String FileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  public abstract void setFileType(@Nullable String FileType);

  @Nullable
  public String getFileType() {
    return mFileType;
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_file_name under root. It attaches the result only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemFileNameBinding>inflateInternal(inflater, R.layout.item_file_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is detached, and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemFileNameBinding>inflateInternal(inflater, R.layout.item_file_name, null, false, component);
  }

  public static ItemFileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.item_file_name so the binding lookup creates the object for this layout. The
    // cast narrows the general ViewDataBinding result to this type.
    return (ItemFileNameBinding)bind(component, view, R.layout.item_file_name);
  }
}

/*
 * Holds the two LinearLayout references of the layout
 * R.layout.fragment_camera_storage_selection_bottom_sheet, together with static factories that
 * create or attach the binding. The inflate overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which call inflateInternal
 * with this layout id. bind follows the same path for a view that already exists. A subclass
 * supplies both references through the protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class FragmentCameraStorageSelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llTakePhoto;

  protected FragmentCameraStorageSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBrowse, LinearLayout llTakePhoto) {
    // Both references are final and are assigned once here, so they stay fixed to the views that
    // were found at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBrowse = llBrowse;
    this.llTakePhoto = llTakePhoto;
  }

  @NonNull
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view and
    // does not become its parent.
    return ViewDataBinding.<FragmentCameraStorageSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_camera_storage_selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentCameraStorageSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_camera_storage_selection_bottom_sheet, null, false, component);
  }

  public static FragmentCameraStorageSelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraStorageSelectionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view; the cast narrows
    // the returned ViewDataBinding to this type.
    return (FragmentCameraStorageSelectionBottomSheetBinding)bind(component, view, R.layout.fragment_camera_storage_selection_bottom_sheet);
  }
}

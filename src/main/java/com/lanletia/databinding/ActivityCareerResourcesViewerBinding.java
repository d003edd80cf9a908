/*
 * Gives typed access to the document image, progress bar, top app bar and web view of the
 * activity_career_resources_viewer layout. inflate creates a new instance of that layout and bind
 * wraps a view already inflated from it. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. The concrete subclass finds the
 * four views and supplies them once through the protected constructor.
 */
package com.lanletia.databinding;

import android.webkit.WebView;
import com.google.android.material.appbar.MaterialToolbar;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ActivityCareerResourcesViewerBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, as are the other three view fields.
   */
  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webView;

  protected ActivityCareerResourcesViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDocument, ProgressBar progressBar, MaterialToolbar topAppBar, WebView webView) {
    // Component, root and local field count pass to the base class as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; with false, root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCareerResourcesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned layout unattached.
    return ViewDataBinding.<ActivityCareerResourcesViewerBinding>inflateInternal(inflater, R.layout.activity_career_resources_viewer, null, false, component);
  }

  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCareerResourcesViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root view of an activity_career_resources_viewer layout.
    return (ActivityCareerResourcesViewerBinding)bind(component, view, R.layout.activity_career_resources_viewer);
  }
}

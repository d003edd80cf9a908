/*
 * Exposes four views with ids in activity_rapid_deployment_job_position_selection, namely a done
 * button, a back image, a RecyclerView and a title text, and declares no bindable variables. The
 * inflate overloads and bind all route to the base ViewDataBinding helpers with the fixed layout
 * id. Overloads without a component fill in DataBindingUtil's default one. The list contents,
 * title and click handling are set by callers through the public view fields, since this class
 * binds no data.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

public abstract class ActivityRapidDeploymentJobPositionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views located by the subclass; the local field count is forwarded unchanged.
   */
  protected ActivityRapidDeploymentJobPositionSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageView ivBack, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<ActivityRapidDeploymentJobPositionSelectionBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_position_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<ActivityRapidDeploymentJobPositionSelectionBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_position_selection, null, false, component);
  }

  public static ActivityRapidDeploymentJobPositionSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidDeploymentJobPositionSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view is the root of this layout.
    return (ActivityRapidDeploymentJobPositionSelectionBinding)bind(component, view, R.layout.activity_rapid_deployment_job_position_selection);
  }
}

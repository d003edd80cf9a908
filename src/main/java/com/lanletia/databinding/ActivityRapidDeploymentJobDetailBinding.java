/*
 * Declares the views of activity_rapid_deployment_job_detail that have ids, namely four
 * MaterialButtons, two ImageViews, two LinearLayouts and a Toolbar, plus a bindable Shift whose
 * values a subclass writes into text views. Callers get an instance through the inflate overloads,
 * which pass the fixed layout id to ViewDataBinding.inflateInternal, or through bind for a view
 * already inflated from this layout. getShift returns whatever setShift last stored. setShift is
 * abstract so that the concrete binding can flag the change and schedule a rebind.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.Shift;

public abstract class ActivityRapidDeploymentJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final MaterialButton btnImInterested;

  @NonNull
  public final MaterialButton btnTimeSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setShift is called, and is read back by getShift and by the subclass's
   * binding pass.
   */
  @Bindable
  protected Shift mShift;

  /**
   * The parameter order here differs from the slot order in the subclass, so any change to this
   * list must be matched in that class's super call.
   */
  protected ActivityRapidDeploymentJobDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAccept, MaterialButton btnDecline,
      MaterialButton btnImInterested, MaterialButton btnTimeSheet, ImageView ivBack,
      ImageView ivDirection, LinearLayout llButtons, LinearLayout llDistance, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnImInterested = btnImInterested;
    this.btnTimeSheet = btnTimeSheet;
    this.ivBack = ivBack;
    this.ivDirection = ivDirection;
    this.llButtons = llButtons;
    this.llDistance = llDistance;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the shift, mark it dirty and request a rebind, or the detail texts
   * keep their old values.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<ActivityRapidDeploymentJobDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<ActivityRapidDeploymentJobDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_deployment_job_detail, null, false, component);
  }

  public static ActivityRapidDeploymentJobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidDeploymentJobDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view is the root of this layout.
    return (ActivityRapidDeploymentJobDetailBinding)bind(component, view, R.layout.activity_rapid_deployment_job_detail);
  }
}

/*
 * Binds the shift card layout. It exposes the card, its two buttons, the time-keeping image, the
 * location and distance rows, the distance animation and six text views, and holds one Shift that
 * a subclass renders. Every inflate and bind overload ends on the same layout resource. The
 * overloads without a component argument pass DataBindingUtil's default component. The views are
 * stored once in the constructor and never replaced. A new Shift reaches the views through
 * setShift, which schedules a rebind, and getShift returns whatever was set last.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.Shift;

public abstract class ItemRapidDeploymentMyShiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAcceptJobOffer;

  @NonNull
  public final MaterialButton btnViewDetails;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final ImageView ivTimeKeeping;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LottieAnimationView lottieDistance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShortDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The shift last passed to setShift, or null; the text views show its values only after the
   * pending rebind has run.
   */
  @Bindable
  protected Shift mShift;

  /**
   * The view arguments match the field order. Several share a type, such as the two buttons and
   * the six text views, so swapping two of them would still compile but would wire the wrong view.
   */
  protected ItemRapidDeploymentMyShiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAcceptJobOffer, MaterialButton btnViewDetails,
      MaterialCardView cardParent, ImageView ivTimeKeeping, LinearLayout llDistance,
      LinearLayout llLocation, LottieAnimationView lottieDistance, TextView tvDate,
      TextView tvDistance, TextView tvRate, TextView tvShortDesc, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptJobOffer = btnAcceptJobOffer;
    this.btnViewDetails = btnViewDetails;
    this.cardParent = cardParent;
    this.ivTimeKeeping = ivTimeKeeping;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.lottieDistance = lottieDistance;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvRate = tvRate;
    this.tvShortDesc = tvShortDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setShift(@Nullable Shift Shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the shift card layout; when attachToRoot is false the root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRapidDeploymentMyShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_my_shift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated card gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemRapidDeploymentMyShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_my_shift, null, false, component);
  }

  public static ItemRapidDeploymentMyShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentMyShiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an inflated view; the cast assumes the view came from the shift card layout.
    return (ItemRapidDeploymentMyShiftBinding)bind(component, view, R.layout.item_rapid_deployment_my_shift);
  }
}

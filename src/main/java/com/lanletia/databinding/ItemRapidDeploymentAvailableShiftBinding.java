/*
 * Declares the binding for an available-shift card in rapid deployment. It exposes nine views: two
 * buttons, two cards, two layouts, a Lottie animation and two text views, along with a bindable
 * shift. Static factories inflate item_rapid_deployment_available_shift or attach to an existing
 * view of it, each ending in inflateInternal or bind with that layout id; the overloads without a
 * component use DataBindingUtil's default. Only the shift's text reaches the views through
 * binding. The buttons, cards, distance views and animation are exposed so caller code can set
 * listeners, visibility and content directly. The concrete subclass maps the views and implements
 * setShift.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemRapidDeploymentAvailableShiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final MaterialButton btnViewDetails;

  @NonNull
  public final MaterialCardView cardInterested;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LottieAnimationView lottieDistance;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRate;

  /**
   * Only the subclass's setShift writes this field, so getShift returns null until a shift is
   * bound.
   */
  @Bindable
  protected Shift mShift;

  /**
   * Parameter order fixes which mapped slot lands in which field; the subclass passes slots 12,
   * 13, 11, 0, 9, 7, 8, 10 and 4 in this order.
   */
  protected ItemRapidDeploymentAvailableShiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnInterested, MaterialButton btnViewDetails,
      MaterialCardView cardInterested, MaterialCardView cardParent, LinearLayout llDistance,
      LinearLayout llLocation, LottieAnimationView lottieDistance, TextView tvDistance,
      TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInterested = btnInterested;
    this.btnViewDetails = btnViewDetails;
    this.cardInterested = cardInterested;
    this.cardParent = cardParent;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.lottieDistance = lottieDistance;
    this.tvDistance = tvDistance;
    this.tvRate = tvRate;
  }

  /**
   * Implementations store the shift, mark it dirty and request a rebind, so the card's text
   * changes on the next binding pass rather than during this call.
   */
  public abstract void setShift(@Nullable Shift shift);

  @Nullable
  public Shift getShift() {
    return mShift;
  }

  @NonNull
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root right away; false, as a list adapter needs, uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRapidDeploymentAvailableShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_available_shift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is inflated detached and without container layout params.
    return ViewDataBinding.<ItemRapidDeploymentAvailableShiftBinding>inflateInternal(inflater, R.layout.item_rapid_deployment_available_shift, null, false, component);
  }

  /**
   * The view must be the root of this card layout so the nine view fields map to the right
   * children.
   */
  public static ItemRapidDeploymentAvailableShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRapidDeploymentAvailableShiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRapidDeploymentAvailableShiftBinding)bind(component, view, R.layout.item_rapid_deployment_available_shift);
  }
}

/*
 * Holds typed references to the six views of an OTP entry layout: a card, an input field, a resend
 * row and three text views. Static factories build the binding by inflating that layout or by
 * attaching to a view already inflated from it. Overloads without a component call deprecated
 * twins with DataBindingUtil's default component, so each route reaches ViewDataBinding with the
 * same layout id. A concrete subclass supplies the views through the protected constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanletia.R;

public abstract class FragmentRapidDeploymentOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardSendOtp;

  /**
   * A TextInputEditText; code that reads the entered value must handle getText returning null.
   */
  @NonNull
  public final TextInputEditText etOtp;

  /**
   * A LinearLayout, separate from the tvResend text view stored in its own field.
   */
  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDidNotReceiveOtp;

  @NonNull
  public final TextView tvResend;

  /**
   * Views arrive in field-name order and are stored unchecked, so a subclass passing them in a
   * different order binds the wrong fields.
   */
  protected FragmentRapidDeploymentOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardSendOtp, TextInputEditText etOtp,
      LinearLayout llResendOtp, TextView tvDesc, TextView tvDidNotReceiveOtp, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSendOtp = cardSendOtp;
    this.etOtp = etOtp;
    this.llResendOtp = llResendOtp;
    this.tvDesc = tvDesc;
    this.tvDidNotReceiveOtp = tvDidNotReceiveOtp;
    this.tvResend = tvResend;
  }

  @NonNull
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is accepted and means none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root at once; false only borrows its layout params.
    return ViewDataBinding.<FragmentRapidDeploymentOtpBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false returns a detached root without parent layout params.
    return ViewDataBinding.<FragmentRapidDeploymentOtpBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_otp, null, false, component);
  }

  public static FragmentRapidDeploymentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentOtpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, and the result is
    // cast to this type.
    return (FragmentRapidDeploymentOtpBinding)bind(component, view, R.layout.fragment_rapid_deployment_otp);
  }
}

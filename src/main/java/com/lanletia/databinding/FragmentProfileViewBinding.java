/*
 * Declares the abstract binding for the profile layout. It has one public final field per view
 * that callers can reach, plus two bindable variables: a user profile and an industry string. The
 * protected constructor only stores the views passed to it; the subclass in this document pulls
 * them from the inflated tree by slot index. Static inflate overloads build the tree from
 * R.layout.fragment_profile_view and return its binding, and bind overloads attach a binding to a
 * view already inflated from that layout. The setters are abstract, so changing a variable goes
 * through the subclass's dirty-bit and rebind logic.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;
import com.lanletia.models.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileViewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor. Of these, only etDay, etEmail,
   * etIndustry, etPhone, etTime and tvFullName receive text from the bindable variables; calling
   * code drives the rest directly.
   */
  @NonNull
  public final MaterialButton btnChangeLocation;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnResetPin;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardLocation;

  @NonNull
  public final MaterialCardView cardVerificationMessage;

  @NonNull
  public final CheckBox cbShowJobsState;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etIndustry;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPosition;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputLayout inputDay;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputGender;

  @NonNull
  public final TextInputLayout inputIndustry;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final TextInputLayout inputPosition;

  @NonNull
  public final TextInputLayout inputTime;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAlertVerification;

  @NonNull
  public final LinearLayout llProfileImage;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final RecyclerView rvCustomQuestion;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDeletingAccount;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected UserProfile mProfile;

  /**
   * Kept apart from the profile, so changing it refreshes only etIndustry and none of the profile
   * views.
   */
  @Bindable
  protected String mIndustry;

  protected FragmentProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChangeLocation, MaterialButton btnDeleteAccount,
      MaterialButton btnResetPin, MaterialCardView cardInfo, MaterialCardView cardLocation,
      MaterialCardView cardVerificationMessage, CheckBox cbShowJobsState,
      TextInputEditText etDay, TextInputEditText etEmail, TextInputEditText etGender,
      TextInputEditText etIndustry, TextInputEditText etPhone, TextInputEditText etPosition,
      TextInputEditText etTime, TextInputLayout inputDay, TextInputLayout inputEmail,
      TextInputLayout inputGender, TextInputLayout inputIndustry, TextInputLayout inputPhone,
      TextInputLayout inputPosition, TextInputLayout inputTime, CircleImageView ivAvatar,
      LinearLayout llAlertVerification, LinearLayout llProfileImage,
      MaterialCardView materialCardView, MaterialCardView materialCardView3,
      NestedScrollView parentView, RecyclerView rvCustomQuestion, TextView tvAvailability,
      TextView tvCity, TextView tvDeletingAccount, TextView tvFullName, TextView tvLocation) {
    // _localFieldCount is the number of observable objects the binding tracks; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLocation = btnChangeLocation;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnResetPin = btnResetPin;
    this.cardInfo = cardInfo;
    this.cardLocation = cardLocation;
    this.cardVerificationMessage = cardVerificationMessage;
    this.cbShowJobsState = cbShowJobsState;
    this.etDay = etDay;
    this.etEmail = etEmail;
    this.etGender = etGender;
    this.etIndustry = etIndustry;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.etTime = etTime;
    this.inputDay = inputDay;
    this.inputEmail = inputEmail;
    this.inputGender = inputGender;
    this.inputIndustry = inputIndustry;
    this.inputPhone = inputPhone;
    this.inputPosition = inputPosition;
    this.inputTime = inputTime;
    this.ivAvatar = ivAvatar;
    this.llAlertVerification = llAlertVerification;
    this.llProfileImage = llProfileImage;
    this.materialCardView = materialCardView;
    this.materialCardView3 = materialCardView3;
    this.parentView = parentView;
    this.rvCustomQuestion = rvCustomQuestion;
    this.tvAvailability = tvAvailability;
    this.tvCity = tvCity;
    this.tvDeletingAccount = tvDeletingAccount;
    this.tvFullName = tvFullName;
    this.tvLocation = tvLocation;
  }

  /**
   * The implementation in this document stores the value and schedules a rebind, so the views
   * change on the next binding pass, not during this call.
   */
  public abstract void setProfile(@Nullable UserProfile profile);

  @Nullable
  public UserProfile getProfile() {
    return mProfile;
  }

  public abstract void setIndustry(@Nullable String Industry);

  @Nullable
  public String getIndustry() {
    return mIndustry;
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for the new root. When
    // attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<FragmentProfileViewBinding>inflateInternal(inflater, R.layout.fragment_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileViewBinding>inflateInternal(inflater, R.layout.fragment_profile_view, null, false, component);
  }

  public static FragmentProfileViewBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_profile_view, or the cast below
    // cannot hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against the given layout id before the result is cast
    // to this type.
    return (FragmentProfileViewBinding)bind(component, view, R.layout.fragment_profile_view);
  }
}

/*
 * Declares the typed handles for the rapid-deployment profile layout and the static entry points
 * that create them. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.fragment_rapid_deployment_profile, and each bind overload funnels into
 * ViewDataBinding.bind with the same layout id. The data binding library uses that id to build the
 * concrete subclass that fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Every field is final and assigned once in the
 * constructor, so it stays fixed to the view found when the binding was built.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.lanletia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses must pass every view in the exact parameter order of the constructor. Swapping two
 * views of the same type, such as two Chips or two RecyclerViews, still compiles but puts each
 * view in the other's field.
 */
public abstract class FragmentRapidDeploymentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnEndTime;

  @NonNull
  public final MaterialButton btnJobIndustry;

  @NonNull
  public final MaterialButton btnStartTime;

  @NonNull
  public final MaterialCardView cardJobPosition;

  @NonNull
  public final MaterialCardView cardVerificationMessage;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ChipGroup chipDayGroup;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ProgressBar pbIndustry;

  @NonNull
  public final RecyclerView rvJobPosition;

  @NonNull
  public final RecyclerView rvOtherData;

  @NonNull
  public final TextView tvJobIndustry;

  @NonNull
  public final TextView tvJobPosition;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields; a
   * subclass that watches nothing passes 0. The remaining arguments are stored exactly as given,
   * with no null checks.
   */
  protected FragmentRapidDeploymentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnEndTime, MaterialButton btnJobIndustry,
      MaterialButton btnStartTime, MaterialCardView cardJobPosition,
      MaterialCardView cardVerificationMessage, CountryCodePicker ccp, ChipGroup chipDayGroup,
      Chip chipFriday, Chip chipMonday, Chip chipSaturday, Chip chipSunday, Chip chipThursday,
      Chip chipTuesday, Chip chipWednesday, TextInputEditText etEmail,
      TextInputEditText etFirstName, TextInputEditText etGender, TextInputEditText etLastName,
      TextInputEditText etPhone, TextInputLayout inputEmail, CircleImageView ivAvatar,
      ImageView ivCamera, ProgressBar pbIndustry, RecyclerView rvJobPosition,
      RecyclerView rvOtherData, TextView tvJobIndustry, TextView tvJobPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTime = btnEndTime;
    this.btnJobIndustry = btnJobIndustry;
    this.btnStartTime = btnStartTime;
    this.cardJobPosition = cardJobPosition;
    this.cardVerificationMessage = cardVerificationMessage;
    this.ccp = ccp;
    this.chipDayGroup = chipDayGroup;
    this.chipFriday = chipFriday;
    this.chipMonday = chipMonday;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.inputEmail = inputEmail;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.pbIndustry = pbIndustry;
    this.rvJobPosition = rvJobPosition;
    this.rvOtherData = rvOtherData;
    this.tvJobIndustry = tvJobIndustry;
    this.tvJobPosition = tvJobPosition;
  }

  @NonNull
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one. root
    // provides the parent for layout params, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout and returns the binding the library builds for it. It is typed
    // as this abstract class, so callers see only the fields declared here.
    return ViewDataBinding.<FragmentRapidDeploymentProfileBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRapidDeploymentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. Layout params that would come from a parent are
    // not applied, and the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentRapidDeploymentProfileBinding>inflateInternal(inflater, R.layout.fragment_rapid_deployment_profile, null, false, component);
  }

  public static FragmentRapidDeploymentProfileBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRapidDeploymentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, so the view must
    // have been inflated from fragment_rapid_deployment_profile.
    return (FragmentRapidDeploymentProfileBinding)bind(component, view, R.layout.fragment_rapid_deployment_profile);
  }
}

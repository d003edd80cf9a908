/*
 * Acts as the entry screen of the flow and may redirect at once, using flags and data held on
 * ShiftHostActivity.instance, which must be set before onViewCreated runs. A reset-PIN request
 * goes to OTP with the profile's phone number. Profile-only mode goes to the profile screen once a
 * user profile is loaded. Otherwise a known Profile goes to PIN setup when no PIN is stored, or
 * else to the dashboard. If it does not redirect, it prefills the email from the stored user,
 * checks the email on Continue, and routes by the presenter's answer.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentEnterEmailBinding;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

public class EmailVerificationFragment extends Fragment {

    private static final String TAG = "EmailVerification";
    private FragmentRapidDeploymentEnterEmailBinding b;
    private Context context;
    private NavController navController;
    private boolean isProfilePageOnly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_enter_email, container, false);
        // The context comes from the inflated root. It is later used for preferences, the
        // presenter and the dialogs.
        context = b.getRoot().getContext();
        // Inflate the layout for this fragment
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller must be found before the redirects below, since each of them navigates
        // through it.
        navController = Navigation.findNavController(view);

        ShiftHostActivity.instance.hideButtons();

        isProfilePageOnly = ShiftHostActivity.instance.isProfilePageOnly;

        // Navigate to OTP verification screen immediately to reset pin
        if (ShiftHostActivity.instance.isResetPin) {
            // The target bundle carries reset_pin true and the phone number from the observed
            // profile, so the OTP screen knows this is a PIN reset.
            LiveDataUtil.observeOnce(ShiftHostActivity.instance.profileViewModel.getUserProfile(), userProfile -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("reset_pin", true);
                bundle.putString("phone_number", userProfile.getPhoneNumber());
                navController.navigate(R.id.action_email_verification_fragment_to_OTPFragment, bundle);
            });
        } else {
            if (isProfilePageOnly) {
                // In profile-only mode with no loaded user profile, nothing navigates and the
                // email screen stays.
                if (ShiftHostActivity.instance.userProfile != null) {
                    navController.navigate(R.id.action_profile_only);
                }
            } else {
                Profile profile = ShiftHostActivity.instance.profile;
                // A missing PIN and an empty PIN are treated the same, as "no PIN set".
                String pin = PreferenceHelper.getInstance(context).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin");
                // With no Profile on the host activity, the email screen stays for manual entry.
                if (profile != null) {
                    if (pin == null || (pin.isEmpty())) {
                        // No PIN saved yet, go to PIN setup
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("profile", profile);
                        navController.navigate(R.id.action_email_verification_fragment_to_pin_fragment, bundle);
                    } else {
                        navController.navigate(R.id.action_email_verification_fragment_to_dashboard);
                    }
                }
            }
        }

        // This setup runs on every path, even after a redirect above, because navigate does not
        // end this method.
        b.tvDesc.setText("to " + getString(R.string.app_name));

        b.btnContinue.setOnClickListener(v -> checkUserProfile());
        // The email is prefilled only when a stored user has a non-empty email. Otherwise the
        // field is left as the layout sets it.
        if (AppController.getInstance().getDBAccess().getUser() != null) {
            User user = AppController.getInstance().getDBAccess().getUser();
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                b.etEmail.setText(user.getEmail());
            }
        }
    }

    /**
     * Validation runs in order: blank, then format. Each failure marks the field, focuses it and
     * returns before any request is made.
     */
    private void checkUserProfile() {
        if (b.etEmail.getText().toString().isEmpty()) {
            b.etEmail.setError(getString(R.string.cannot_be_blank));
            b.etEmail.requestFocus();
            return;
        }

        String email = b.etEmail.getText().toString();
        if (!BasicUtils.isValidEmail(email)) {
            b.etEmail.setError(getString(R.string.invalid_email));
            b.etEmail.requestFocus();
            return;
        }

        // The progress dialog opens before the request and is hidden in both callbacks. This keeps
        // a failure from leaving it on screen.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        ProfilePresenter profilePresenter = new ProfilePresenter(context);
        profilePresenter.checkProfile(email, new ProfilePresenter.OnCheckProfileListener() {
            @Override
            public void onProfileExist(boolean isExist, boolean isVerified, boolean isProfileComplete, Profile profile, String msg) {
                Commons.hideProgressDialog();

                Bundle bundle = new Bundle();
                bundle.putString("input_email", email);
                bundle.putSerializable("profile", profile);

                // OTP is reached only when all three flags are true. For example, exists true,
                // verified true and complete false goes to the profile screen without the flag.
                // Exists false also goes there without it.
                if (isExist && isProfileComplete && isVerified) {
                    navController.navigate(R.id.action_email_verification_fragment_to_OTPFragment, bundle);
                } else {
                    // The incomplete_registration flag is added only for an account that exists
                    // but is not yet verified.
                    if (isExist && !isVerified) {
                        bundle.putBoolean("incomplete_registration", true);
                    }

                    navController.navigate(R.id.action_email_verification_fragment_to_profile, bundle);
                }
            }

            @Override
            public void onFailedCheckingProfile(String msg) {
                Commons.hideProgressDialog();
                // The alert shows the presenter's message with an empty title. Its close action
                // does nothing, so the user stays on the email screen.
                Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {});
            }
        });
    }

}

/*
 * Runs a four-digit PIN set-up screen in which the user keys the PIN twice and both entries must
 * match before it is saved. Each key tap goes through appendPin, which fills the dots. After the
 * first four digits, a delayed step keeps them in mPinCode and clears the buffer for a second
 * entry. On a match, what happens depends on the reset_pin and change_pin arguments and on
 * ShiftHostActivity state, possibly via an account fetch with token refresh. On a mismatch,
 * animateErrorPinCode shakes the dots and clears the buffer.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentPinBinding;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.MyBounceInterpolator;
import com.lanletia.helpers.PreferenceHelper;

public class PinFragment extends Fragment {
    private static final String TAG = "PinFragment";
    /**
     * Binding set in onCreateView; every method here reads the pin dots and labels through it, so
     * none may run before the view is created.
     */
    private FragmentRapidDeploymentPinBinding b;
    private NavController navController;
    /**
     * Digits keyed in the current entry; the delayed runnables swap it for a new builder rather
     * than clearing it in place.
     */
    private StringBuilder pinCode;
    /**
     * First complete entry; null until four digits are keyed once, and not cleared here
     * afterwards, so after a mismatch the next four digits are again checked against it.
     */
    private String mPinCode;
    /**
     * Set only by whether the arguments contain the key; the stored value is never read.
     */
    private boolean isChangePin = false;
    private boolean isResetPin;
    /**
     * Context of the inflated root view, used for the bounce animation and the alert dialogs.
     */
    private Context context;
    private Profile profile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_pin, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // Requires non-null arguments, since getArguments() is dereferenced directly.
        profile = (Profile) getArguments().getSerializable("profile");
        isChangePin = getArguments().containsKey("change_pin");
        isResetPin = getArguments().containsKey("reset_pin");

        if (isChangePin || isResetPin) {
            b.tvEnterPin.setText(getString(R.string.enter_your_new_pin));
        }

        // Reaches the host through its static instance, so that activity must already be created
        // when this view appears.
        ShiftHostActivity.instance.hideButtons();


        pinCode = new StringBuilder();

        b.btn0.setOnClickListener(v -> appendPin("0"));
        b.btn1.setOnClickListener(v -> appendPin("1"));
        b.btn2.setOnClickListener(v -> appendPin("2"));
        b.btn3.setOnClickListener(v -> appendPin("3"));
        b.btn4.setOnClickListener(v -> appendPin("4"));
        b.btn5.setOnClickListener(v -> appendPin("5"));
        b.btn6.setOnClickListener(v -> appendPin("6"));
        b.btn7.setOnClickListener(v -> appendPin("7"));
        b.btn8.setOnClickListener(v -> appendPin("8"));
        b.btn9.setOnClickListener(v -> appendPin("9"));

        b.btnDelete.setOnClickListener(v -> {
            // Guards an empty buffer so delete on zero digits is a no-op and deletePin never sees
            // a negative length.
            if (pinCode.length() > 0) {
                pinCode.deleteCharAt(pinCode.length() - 1);
                deletePin();
            }
        });

    }

    /**
     * Appends one digit and lights the dot for the new length, for example length 3 highlights
     * pin3. Only length 4 triggers the first-entry capture or the compare step; lengths above 4
     * match no case and change nothing.
     */
    private void appendPin(String number) {
        pinCode.append(number);

        switch (pinCode.length()) {
            case 1:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 2:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 3:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 4:
                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));

                // An empty mPinCode means this was the first entry, so it is captured rather than
                // compared.
                if (mPinCode == null || mPinCode.isEmpty()) {
                    // The 100 ms delay lets the fourth dot show as highlighted before all dots
                    // reset and the prompt changes to ask for the PIN again.
                    new Handler().postDelayed(() -> {
                        mPinCode = pinCode.toString();
                        pinCode = new StringBuilder();
                        bounceAnimation(b.tvEnterPin);
                        b.tvEnterPin.setText(getString(R.string.re_enter_your_4_digit_pin_to_verify));
                        b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                        b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                    }, 100);
                } else {
                    // Here the buffer holds exactly the four second-entry digits, so substring(0,
                    // 4) below stores the whole PIN.
                    final String pin = pinCode.toString();
                    if (mPinCode.equals(pin)) {
                        // Reset is checked first, so if both flags are present the reset branch
                        // wins and the change-pin toast and navigation are skipped.
                        if (isResetPin) {
                            PreferenceHelper.getInstance(b.getRoot().getContext()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin", pinCode.substring(0, 4));
                            ShiftHostActivity.instance.successResetPin();
                        } else if (isChangePin) {
                            PreferenceHelper.getInstance(b.getRoot().getContext()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin", pinCode.substring(0, 4));
                            Toast.makeText(getContext(), "Successfully updated pin!", Toast.LENGTH_LONG).show();
                            navController.navigate(R.id.action_success_reset_pin);
                        } else {
                            // Outside profile-only mode the account is fetched before the PIN is
                            // saved, so a first-time PIN is only stored once the account loads.
                            if (ShiftHostActivity.instance.isProfilePageOnly) {
                                PreferenceHelper.getInstance(b.getRoot().getContext()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin", pinCode.substring(0, 4));
                                navController.navigate(R.id.action_pin_fragment_to_profile_view);
                            } else {
                                getUserAccount();
                            }
                        }
                    } else {
                        animateErrorPinCode();
                    }
                }
                break;
        }
    }

    /**
     * Plays the bounce animation on the given view with a custom interpolator to draw attention to
     * the changed prompt.
     */
    private void bounceAnimation(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);

        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Each dot gets its own 800 ms horizontal shake. The buffer and dots reset after 500 ms, while
     * the shake is still running, so the user can start retyping before it ends.
     */
    public void animateErrorPinCode() {

        new Handler().postDelayed(() -> {
            pinCode = new StringBuilder();
            b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
        }, 500);

        ObjectAnimator animation;
        // The keyframes are translationX offsets in pixels that swing by 25, then 15, then 6, and
        // finish at 0 so each dot ends at its resting position.
        animation = ObjectAnimator.ofFloat(b.pin1, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800);
        animation.start();
        animation = ObjectAnimator.ofFloat(b.pin2, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800);
        animation.start();
        animation = ObjectAnimator.ofFloat(b.pin3, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800);
        animation.start();
        animation = ObjectAnimator.ofFloat(b.pin4, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(800);
        animation.start();
    }


    /**
     * Runs after a digit is removed, so the length here is the new one and the dot to clear is the
     * next one up. For example, going from 3 digits to 2 gives case 2 and clears pin3.
     */
    private void deletePin() {
        switch (pinCode.length()) {
            case 0:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 1:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 2:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 3:
                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
        }
    }

    /**
     * Shows a progress dialog and asks ProfilePresenter for the account. Success saves the PIN and
     * navigates, failure shows the message, and an expired session refreshes the token and calls
     * this method again.
     */
    private void getUserAccount() {
        Commons.showProgressDialog(b.getRoot().getContext(), getString(R.string.please_wait));

        final ProfilePresenter presenter = new ProfilePresenter(b.getRoot().getContext());
        presenter.getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile profile) {
                // Every callback checks isAdded because the response can arrive after the fragment
                // has left the screen, when the binding, navController and getString would no
                // longer be usable.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The fetched profile is stored on the host activity so that later screens can
                    // read it from ShiftHostActivity.instance.
                    ShiftHostActivity.instance.profile = profile;
                    // The first-time PIN is saved only after the account loads, so a failed fetch
                    // leaves no PIN stored.
                    PreferenceHelper.getInstance(b.getRoot().getContext()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin", pinCode.substring(0, 4));
                    // A pending profile opens the profile screen in edit mode with the fetched
                    // profile; any other profile goes straight to the dashboard.
                    if (profile.isPending()) {
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("profile", profile);
                        bundle.putBoolean("is_edit", true);
                        navController.navigate(R.id.action_pin_fragment_to_profile, bundle);
                    } else {
                        navController.navigate(R.id.action_pin_fragment_to_dashboard);
                    }
                }
            }

            @Override
            public void onFailedGetAccountInfo(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();

                    Log.d(TAG, "Dashboard");
                    // The host activity is closed only when the message text is exactly "User not
                    // found"; any other message just dismisses the dialog and leaves the user on
                    // this screen.
                    Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
                        if (msg.equals("User not found")) {
                            ShiftHostActivity.instance.finish();
                        }
                    });
                }
            }

            @Override
            public void onSessionExpired() {
                // The progress dialog is not hidden here, since the refresh path either retries
                // the fetch or hides the dialog on failure.
                if (isAdded()) {
                    refreshToken();
                }
            }
        });


    }

    /**
     * Refreshes the session token and, on success, retries getUserAccount from the start, which
     * shows the progress dialog again.
     */
    private void refreshToken() {
        final ShiftPresenter presenter = new ShiftPresenter(context);
        presenter.refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    getUserAccount();
                }
            }

            @Override
            public void onFailedRefreshToken(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // A refresh failure is handled like a fetch failure, with the dialog dismissed
                    // and the host finished only when the message is "User not found".
                    Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
                        if (msg.equals("User not found")) {
                            ShiftHostActivity.instance.finish();
                        }
                    });
                }
            }
        });
    }
}

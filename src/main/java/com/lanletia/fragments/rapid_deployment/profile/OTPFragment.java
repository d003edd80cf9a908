/*
 * Confirms a phone number with a Firebase SMS code, then either returns to the PIN screen for a
 * PIN reset or finishes setting up the profile. onViewCreated reads the arguments, turns the
 * number into international form, hooks the host activity's submit button to verifySmsCode and
 * asks Firebase to send an SMS. The onCodeSent callback stores mVerificationId, which
 * verifySmsCode needs before it can sign in with the typed code. After sign-in, verifySmsOTP
 * passes the same code to ProfilePresenter.emailOTPVerification. On success it subscribes to
 * messaging topics, saves the user locally and to the server, and may upload an avatar. Every
 * avatar outcome ends in storeUserProfile, which navigates on.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentOtpBinding;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.FirebaseImageUploadUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class OTPFragment extends Fragment {

    /**
     * Tag used for every Log call in this fragment.
     */
    private static final String TAG = "OTPFragment";
    /**
     * Set in onCreateView; the callbacks and the countdown timer all reach the views through it.
     */
    private FragmentRapidDeploymentOtpBinding b;
    private Context context;
    /**
     * Found from the fragment's view in onViewCreated; used for every navigation out of this
     * screen.
     */
    private NavController navController;
    /**
     * Starts as the raw argument value and is replaced by the international form before any SMS is
     * requested.
     */
    private String phoneNumber;
    /**
     * Filled only by onCodeSent; verifySmsCode refuses to sign in while it is null, and the
     * auto-retrieval timeout leaves the screen only when it is still null.
     */
    private String mVerificationId;
    private FirebaseAuth mAuth;
    /**
     * Holds the last Firebase send error so submit shows it instead of trying to sign in;
     * onCodeSent and onVerificationCompleted set it back to null.
     */
    private String verificationFailureMsg = null;
    /**
     * Only logged when verification succeeds; the resend card sets it to true and a successful
     * email code request sets it to false.
     */
    private boolean isSms = true;
    /**
     * Read from the arguments only outside reset-PIN mode, so it stays null when isResetPin is
     * true.
     */
    private Profile profile;
    /**
     * Created after each successful send and cancelled on sign-in success and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True when the arguments contain a "reset_pin" key; it picks both where the phone number
     * comes from and where verifySmsOTP navigates.
     */
    private boolean isResetPin = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public OTPFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_otp, container, false);
        // This context is later cast to Activity for Firebase, so the inflater must come from the
        // hosting activity.
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // The key only has to be present; its value is never read.
        isResetPin = getArguments().containsKey("reset_pin");
        if (isResetPin) {
            phoneNumber = getArguments().getString("phone_number");
            Log.d(TAG, "reset pin phone number: " + phoneNumber);
            // In reset mode, back closes the whole host activity rather than going back one
            // navigation step.
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    ShiftHostActivity.instance.finish();
                }
            };
            // Registered against the view lifecycle, so the callback is removed when this
            // fragment's view is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        } else {
            // Outside reset mode the phone number comes from the serialized profile.
            profile = (Profile) getArguments().getSerializable("profile");
            phoneNumber = profile.getPhone();
        }
        // The number needs at least four characters; for "2015550123" the description shows
        // "0123".
        String lastFour = phoneNumber.substring(phoneNumber.length() - 4);
        b.tvDesc.setText(String.format(getString(R.string.rapid_deployment_otp_message), lastFour));
        Log.d(TAG, "phoneNumber: " + phoneNumber);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Numbers without a leading "+" are read with the "US" default region; a number that
            // starts with "+" keeps its own country code.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phoneNumber, "US");
            // An invalid number stops setup here, so no submit button, listener or SMS request is
            // set up.
            if (!phoneUtil.isValidNumber(numberProto)) {
                showMsg("Invalid phone number: " + phoneNumber);
                return;
            }
            // For "2015550123" the INTERNATIONAL format gives "+1 201-555-0123", and that string
            // is what sendOTPViaSms hands to Firebase.
            phoneNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            Log.d(TAG, "phone: " + phoneNumber);
        } catch (NumberParseException e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }
        // set the submit button in toolbar caller fragment
        ShiftHostActivity.instance.showSubmitBtn();
        // The host activity's submit button calls this listener; it is only assigned once the
        // number has parsed as valid.
        ShiftHostActivity.instance.otpFragmentListener = () -> {
            verifySmsCode();
        };
        // Only reveals the resend card; it sends nothing.
        b.tvDidNotReceiveOtp.setOnClickListener(view1 -> {
            b.cardSendOtp.setVisibility(View.VISIBLE);
        });
        // mAuth must be set before sendOTPViaSms runs on the next lines, because the options
        // builder reads it.
        mAuth = FirebaseAuth.getInstance();
        // A resend sets isSms back to true and asks for a new SMS; the card is disabled while the
        // countdown started by onCodeSent runs.
        b.cardSendOtp.setOnClickListener(view1 -> {
            isSms = true;
            sendOTPViaSms();
        });
        // The first SMS is requested as soon as the view is ready.
        sendOTPViaSms();
    }

    /**
     * Shows a progress dialog and starts Firebase phone verification with a 55-second timeout. The
     * context is cast to Activity for callback binding. Each callback returns early when the
     * fragment is no longer added, so none of them touches a detached view.
     */
    private void sendOTPViaSms() {
        Log.d(TAG, "phone number: " + phoneNumber);
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(55L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity((Activity) context)                 // Activity (for callback binding)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                                  // The credential Firebase passes here is not used; sign-in still
                                  // goes through verifySmsCode with the typed code.
                                  @Override
                                  public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                      if (isAdded()) {
                                          Commons.hideProgressDialog();
                                          verificationFailureMsg = null;
                                          Log.d(TAG, "onVerificationCompleted: ");
                                      }
                                  }

                                  @Override
                                  public void onVerificationFailed(@NonNull FirebaseException e) {
                                      // Keeping the message lets a later submit report this
                                      // failure instead of trying to sign in.
                                      if (isAdded()) {
                                          Commons.hideProgressDialog();
                                          verificationFailureMsg = e.getMessage();
                                          Log.d(TAG, "onVerificationFailed: " + verificationFailureMsg);
                                          showMsg(e.getMessage());
                                      }
                                  }

                                  @Override
                                  public void onCodeSent(@NonNull String verificationId,
                                                         @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                                      // From here on verifySmsCode can build a credential, because
                                      // mVerificationId is stored a few lines below.
                                      super.onCodeSent(verificationId, forceResendingToken);
                                      if (isAdded()) {
                                          Commons.hideProgressDialog();
                                          verificationFailureMsg = null;
                                          Log.d(TAG, "onCodeSent: ");
                                          Log.d(TAG, "VerificationID: " + verificationId);
                                          Log.d(TAG, "ResendToken: " + forceResendingToken.toString());
                                          mVerificationId = verificationId;
                                          showMsg("One-Time-Password sent to your mobile.");
                                          // Disables the resend card and greys it out;
                                          // DisableButtonCountdownTimer.onFinish undoes these
                                          // three changes.
                                          b.cardSendOtp.setEnabled(false);
                                          b.cardSendOtp.setCardElevation(1f);
                                          b.llResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light));
                                          // The timer is created on the main looper, so its onTick
                                          // and onFinish run on the UI thread and can update the
                                          // views.
                                          new Handler(Looper.getMainLooper()).post(() -> {
                                              // Sixty seconds with one-second ticks, so the label
                                              // counts down from about 59 to 0 before resend is
                                              // allowed again.
                                              countDownTimer = new DisableButtonCountdownTimer(60000, 1000);
                                              countDownTimer.start();
                                          });
                                      }
                                  }

                                  @Override
                                  public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                                      super.onCodeAutoRetrievalTimeOut(s);
                                      if (isAdded()) {
                                          Commons.hideProgressDialog();
                                          Log.d(TAG, "onCodeAutoRetrievalTimeOut: " + s);
                                          // Only the SMS auto-read timed out: a code that was sent
                                          // can still be typed, so the screen is left only when none
                                          // was.
                                          if (mVerificationId == null) {
                                              Toast.makeText(context, "OTP Code Request Timeout, please try to resend later.", Toast.LENGTH_LONG).show();
                                              // Leaves this screen through the host activity's
                                              // back handling.
                                              ShiftHostActivity.instance.onBackPressed();
                                          }
                                      }
                                  }
                              }
                )          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Checks run in order: a stored send error, then an empty code, then a missing verification
     * id. Only when all three pass does it show a progress dialog and sign in with a credential
     * built from the id and the code.
     */
    private void verifySmsCode() {
        if (verificationFailureMsg != null) {
            showMsg(verificationFailureMsg);
            return;
        }
        // Whitespace is not trimmed, so a code with spaces goes to Firebase as typed.
        String code = b.etOtp.getText().toString();
        if (code.isEmpty()) {
            b.etOtp.setError(context.getString(R.string.cannot_be_blank));
            b.etOtp.requestFocus();
            return;
        }
        if (mVerificationId == null) {
            showMsg("mVerificationId is null!!");
            return;
        }
        // Hidden again in the completion listener, whatever the outcome.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // Verify the code
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);

        // Use the credential to sign in
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    // finish progress bar
                    Commons.hideProgressDialog();
                    // A successful sign-in stops the resend countdown before the profile step
                    // starts.
                    if (task.isSuccessful()) { // success
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        verifySmsOTP();
                    } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        // invalid code
                        showMsg("Invalid verification code.");
                    } else { // failed
                        // Other failures show the exception's message, or a generic string when
                        // there is no exception.
                        if (task.getException() != null) {
                            task.getException().printStackTrace();
                            Log.d(TAG, "Task Exception: " + task.getException().getMessage());
                            showMsg(task.getException().getMessage());
                        } else {
                            showMsg(getString(R.string.something_went_wrong));
                        }
                    }
                });
    }

    /**
     * After sign-in it hides the keyboard. In reset mode it goes straight to the PIN screen.
     * Otherwise it checks the same code against the server through ProfilePresenter and, on
     * success, finishes the account setup.
     */
    private void verifySmsOTP() {
        // There are two ids here. firebaseUid is the Firebase Auth uid of the user who just signed in,
        // and userId further down comes from the profile. Both are passed to the email OTP check.
        String firebaseUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Reads the code the user typed, the same one that was just accepted by Firebase.
        String otp = b.etOtp.getText().toString();
        Log.d(TAG, "isSms: " + isSms);
        InputMethodManager imm = (InputMethodManager) b.getRoot().getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(b.getRoot().getWindowToken(), 0);
        // This branch must come before any use of profile, which is null in reset mode.
        if (isResetPin) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("reset_pin", true);
            navController.navigate(R.id.action_OTPFragment_to_pin_fragment, bundle);
            return;
        }
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // Falls back to getUserId when _userID is null or empty.
        String userId = profile.get_userID();
        if (userId == null || userId.isEmpty()) {
            userId = profile.getUserId();
        }
        new ProfilePresenter(context)
                .emailOTPVerification(userId, firebaseUid, otp, new ProfilePresenter.OnVerifyEmailOTPListener() {
                    @Override
                    public void onSuccessVerification(String msg) {
                        // Skipped when the fragment has detached while the request was pending.
                        if (isAdded()) {
                            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id", profile.getUserId());
                            // immediately subscribe the user to his topic
                            String userTopic = profile.getUserId() + "-android";
                            // subscribe the user to his industry
                            String industryTopic = profile.getIndustry() + "-android";
                            // One topic per job position, named from the job id, e.g. id 17
                            // becomes "17-android".
                            if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0) {
                                for (JobTitle job : profile.getJobPositions()) {
                                    String jobIdTopic = job.getJobId() + "-android";
                                    Log.d(TAG, "Subscribing to job position topic " + job.getTitle() + ": " + jobIdTopic);
                                    // Subscriptions are started without waiting for them; the
                                    // setup continues at once.
                                    FirebaseMessaging.getInstance().subscribeToTopic(jobIdTopic)
                                            .addOnCompleteListener(task -> {
                                            });
                                }
                            }
                            FirebaseMessaging.getInstance().subscribeToTopic(industryTopic)
                                    .addOnCompleteListener(task -> {
                                        Log.d(TAG, "Successfully subscribed to industry: " + industryTopic);
                                    });
                            FirebaseMessaging.getInstance().subscribeToTopic(userTopic)
                                    .addOnCompleteListener(task -> {
                                        Log.d(TAG, "Successfully subscribed to " + userTopic);
                                    });
                            // immediately save the profile in the DB access table without avatar path
                            saveProfileToDbAccess(profile);
                            // check if the avatar file path has a value which means that
                            // a user has selected an avatar image upon registration else redirect to create pin page
                            String avatarFilePath = ShiftHostActivity.instance.imageFilePathFromRegistration;
                            Log.d(TAG, "avatarFilePath: " + avatarFilePath);
                            // With an avatar, the upload result decides the next step; without
                            // one, the profile is stored at once.
                            if (avatarFilePath != null && !avatarFilePath.isEmpty()) {
                                uploadAvatarToFirebase(avatarFilePath);
                                // Runs right after the upload starts, so the local path is set
                                // first; a successful upload later replaces it with the download
                                // URL.
                                profile.setAvatar(avatarFilePath);
                            } else {
                                storeUserProfile(profile);
                            }
                        }
                    }

                    @Override
                    public void onFailedVerification(String msg) {
                        if (isAdded()) {
                            // Closes the dialog opened before the server call and leaves the user
                            // on this screen to try again.
                            Commons.hideProgressDialog();
                            showMsg(msg);
                        }
                    }
                });
    }

    /**
     * Copies the users-meta entries into a new map and hands it to the host activity's
     * storeLocalProfile with an empty third argument. When storing finishes, the callback hides
     * the progress dialog and redirects. Every path after a successful email check ends here.
     */
    private void storeUserProfile(Profile profile) {
        // get user meta and put it into a map
        HashMap<String, String> usersMetaMap = new HashMap<>();
        try {
            // A null meta map leaves usersMetaMap empty; a JSONException keeps whatever entries
            // were copied before it.
            if (profile.getUsersMeta() != null) {
                HashMap<String, String> usersMeta = profile.getUsersMeta();
                for (String key : usersMeta.keySet()) {
                    usersMetaMap.put(key, usersMeta.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShiftHostActivity.instance.storeLocalProfile(profile,
                usersMetaMap,
                "",
                profile.getIndustry(),
                () -> {
                    Commons.hideProgressDialog();
                    redirectToPinFragment(profile);
                });
    }

    /**
     * Sets a one-time flag for the welcome dashboard, then chooses the target. Apply/refer or
     * profile-only flows open the profile view after one second. Other flows request the current
     * location, mark the account as retrieved and open the PIN screen with the profile.
     */
    private void redirectToPinFragment(Profile profile) {
        // tag that will enable updating the user's headers and messages once on the welcome dashboard page
        AppController.getInstance().preferenceHelper.save("update_welcome_dashboard_once", true);
        if (ShiftHostActivity.instance.isFromApplyReferPage ||
                ShiftHostActivity.instance.isProfilePageOnly) {
            Log.d(TAG, "From apply refer page or viewing profile only...");
            // The one-second delay uses a Handler on the calling thread's looper.
            new Handler().postDelayed(() -> {
                navController.navigate(R.id.action_OTPFragment_to_profile_view);
            }, 1000);
        } else {
            ShiftHostActivity.instance.getCurrLocation();
            // tag that an existing account has been retrieved
            AppController.getInstance().preferenceHelper.save("retrieved_existing_account", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", profile);
            navController.navigate(R.id.action_OTPFragment_to_pin_fragment, bundle);
        }
    }

    /**
     * On a successful upload the profile gets the download URL and is sent to the server before it
     * is stored. On failure the server update is skipped and the profile is stored with the local
     * path set in verifySmsOTP.
     */
    private void uploadAvatarToFirebase(String avatarFilePath) {
        Log.d(TAG, "uploadAvatarToFirebase(): " + avatarFilePath);
        FirebaseImageUploadUtil.uploadImageToFirebase(context, avatarFilePath,
                new FirebaseImageUploadUtil.UploadListener() {
            @Override
            public void onSuccessUpload(String downloadable) {
                if (isAdded()) {
                    profile.setAvatar(downloadable);
                    updateOnDemandAvatarProfile(profile);
                }
            }

            @Override
            public void onFailedUpload(String msg) {
                if (isAdded()) {
                    storeUserProfile(profile);
                }
            }
        });
    }

    /**
     * Sends the profile, now with its uploaded avatar, through registerUpdateUser with true. Both
     * success and failure go on to storeUserProfile, so a failed server update does not block
     * navigation.
     */
    private void updateOnDemandAvatarProfile(Profile profile) {
        new ProfilePresenter(context)
                .registerUpdateUser(true, profile, new ProfilePresenter.OnRegisterUserListener() {
                    @Override
                    public void onSuccessRegistration(String userId, String msg) {
                        if (isAdded()) {
                            storeUserProfile(profile);
                        }
                    }

                    @Override
                    public void onFailedRegistration(String msg) {
                        if (isAdded()) {
                            storeUserProfile(profile);
                        }
                    }
                });
    }

    /**
     * Clears the stored user and then stores a new User built from the profile's id, names, email
     * and phone, so only this user remains. It also saves the id to preferences and finally sends
     * the user to the server through updateUser.
     */
    private void saveProfileToDbAccess(Profile profile) {
        Log.d(TAG, "clearing v1 - v3 data: ");
        // clear v1 - v3
        AppController.getInstance().getDBAccess().clearUser();
        Log.d(TAG, "updating v1 - v3 data to onDemand profile...");
        PreferenceHelper.getInstance(context).save("com.lanletia.helpers.USER_ID.careforpeople", profile.getUserId());
        // update v1 - v3 with onDemand user
        User user = new User();
        user.setUserID(profile.getUserId());
        user.setFirstName(profile.getFirstname());
        user.setLastName(profile.getLastname());
        user.setEmail(profile.getEmail());
        user.setPhone(profile.getPhone());
        AppController.getInstance().getDBAccess().storeUser(user);

        updateUser(user);
    }

    // update the v1 - v3 user info
    private void updateUser(User user) {
        // Builds the request parameters for ProfileInfoPresenter.callUpdateProfilePresenter. The
        // location id is empty when the "selected_nearest_office" preference is missing; latitude
        // and longitude come from the matching stored contact and default to empty strings.
        PreferenceHelper pref = PreferenceHelper.getInstance(context);
        String currentLocationID = "";
        if (pref.contains("selected_nearest_office")) {
            currentLocationID = pref.getString("selected_nearest_office");
        }
        String firebaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");
        Contact currentLocation = AppController.getInstance().getDBAccess().getSelectedContact(currentLocationID);
        String geoLong = "";
        if (currentLocation.getGeoLong() != null) {
            geoLong = currentLocation.getGeoLong();
        }
        String geoLat = "";
        if (currentLocation.getGeoLat() != null) {
            geoLat = currentLocation.getGeoLat();
        }
        // Keywords are joined with commas and the last comma is cut off, e.g. ["nurse", "icu"]
        // becomes "nurse,icu"; a null or empty list sends "".
        String commaKeywords = "";
        if (profile.getKeywords() != null && profile.getKeywords().size() > 0) {
            StringBuilder keywords = new StringBuilder();
            for (String keyword : profile.getKeywords()) {
                keywords.append(keyword).append(",");
            }
            commaKeywords = keywords.toString();
            if (!commaKeywords.isEmpty()) {
                commaKeywords = commaKeywords.substring(0, commaKeywords.length() - 1);
            }
        }
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("first_name", user.firstName);
        urlParams.put("last_name", user.lastName);
        urlParams.put("email", user.email);
        urlParams.put("phone", user.phone);
        // Password and profile image are always sent empty from here.
        urlParams.put("password", "");
        urlParams.put("profile_img", "");
        urlParams.put("resume", user.resume);
        urlParams.put("company_id", AppSettingsPresenter.COMPANY);
        urlParams.put("location_id", currentLocationID);
        urlParams.put("platform", "android");
        urlParams.put("firebase_token", firebaseToken);
        urlParams.put("keywords", commaKeywords);
        urlParams.put("user_id", user.userID);
        urlParams.put("latitude", geoLat);
        urlParams.put("longitude", geoLong);
        // If building the JSON throws, users_meta is left out of the request and the update still
        // goes ahead.
        try {
            urlParams.put("users_meta", profile.getUsersMetaJSON().toString()); // get users_meta value
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outcome is only logged; nothing in the flow waits for it.
        new ProfileInfoPresenter(context).callUpdateProfilePresenter(urlParams,
                new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                Log.d(TAG, "onSuccessUpdateProfile: ");
            }

            @Override
            public void onFailedUpdateProfile(String msg) {
                Log.d(TAG, "onFailedUpdateProfile: " + msg);
            }
        });
    }

    /**
     * Asks the server to email a code for the profile's user id; on success it sets isSms to false
     * and shows the server's message.
     */
    private void requestEmailOTP() {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ProfilePresenter(context)
                .requestEmailOTP(profile.getUserId(), new ProfilePresenter.OnRequestEmailOTPListener() {
                    @Override
                    public void onSuccessRequestOTP(String msg) {
                        if (isAdded()) {
                            isSms = false;
                            Commons.hideProgressDialog();
                            showMsg(msg);
                        }
                    }

                    @Override
                    public void onFailedRequestOTP(String msg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            showMsg(msg);
                        }
                    }
                });
    }

    /**
     * Every message on this screen appears in a dialog titled "OTP" whose callback does nothing.
     */
    private void showMsg(String msg) {
        Commons.displayMaterialAlertDialog(context, "OTP", msg, true,
                () -> {
                });
    }

    /**
     * Cancelling stops further ticks from writing to the views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Counts down the resend delay on the resend label and enables the resend card again when it
     * reaches zero.
     */
    private class DisableButtonCountdownTimer extends CountDownTimer {

        public DisableButtonCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown, e.g. 59400 ms left gives "Resend OTP (59)".
            b.tvResend.setText("Resend OTP (" + String.valueOf(millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            // Restores the label, enabled state, elevation 8 and white background that onCodeSent
            // changed.
            b.tvResend.setText(getString(R.string.resend_otp));
            b.cardSendOtp.setEnabled(true);
            b.cardSendOtp.setCardElevation(8f);
            b.llResendOtp.setBackgroundColor(ContextCompat.getColor(context, R.color.general_white));
        }
    }
}

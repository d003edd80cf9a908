/*
 * Shows the signed-in user's profile and lets them edit it, reset their PIN or delete their
 * account. The screen is filled from the host activity's shared view model, with each of profile,
 * industry, job positions and custom answers read once. Account info, profile settings and office
 * locations are fetched through presenters. Every async callback checks isAdded before it touches
 * views. Deletion runs as a chain: confirm dialog, delete API, cancel notifications, unsubscribe
 * the user, industry and position topics, show a success dialog, then clear stored data and
 * relaunch the app.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.PinActivity;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileViewBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.fragments.NearestOfficeActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.presenter.ProfileSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ProfileViewFragment extends Fragment {
    /**
     * Created in onCreateView and used by every later step; context below comes from its root
     * view.
     */
    private FragmentProfileViewBinding b;
    private Context context;
    private NavController navController;
    /**
     * Null until getAccount succeeds; the edit button listener and unSubscribeToTopics both check
     * for that.
     */
    private Profile profile;
    private PreferenceHelper preferenceHelper;
    /**
     * Backing list shared with the adapter: the settings callback appends to it and
     * setProfileCustomFieldAnswer fills answers in place, so initAdapter must run before either.
     */
    private List<ProfileSettingsField> profileSettingsFieldList;
    private CustomProfileFieldAdapter adapter;
    /**
     * Taken from the host activity in initData; setProfileCustomFieldAnswer and getIndustry rely
     * on it being set by then.
     */
    ProfileViewModel profileViewModel;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the result API requires. Only a RESULT_OK from PinActivity moves on to the in-app PIN screen
     * in change mode.
     */
    private final ActivityResultLauncher<Intent> resetPinLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("change_pin", true);
                    navController.navigate(R.id.action_profile_view_to_pin_fragment, bundle);
                }
            });


    private static final String TAG = "ProfileViewFragment";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_view, container, false);
        // This view context is used for presenters, dialogs and intents throughout the fragment.
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        preferenceHelper = PreferenceHelper.getInstance(context);

        // Thins the outlines of the read-only profile inputs.
        b.inputGender.setBoxStrokeWidth(1);
        b.inputEmail.setBoxStrokeWidth(1);
        b.inputPhone.setBoxStrokeWidth(1);
        b.inputDay.setBoxStrokeWidth(1);
        b.inputIndustry.setBoxStrokeWidth(1);

        // Hooks the host activity's edit button to this fragment; the lambda reads profile at
        // click time, and loads the account info again if it has not loaded.
        ShiftHostActivity.instance.showEditProfileBtn();
        ShiftHostActivity.instance.editProfileListener = () -> {
            if (profile == null) {
                getAccount();
                return;
            }
            // The fetched Profile is passed serialized, with is_edit marking the edit flow rather
            // than first-time setup.
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", profile);
            bundle.putBoolean("is_edit", true);
            navController.navigate(R.id.action_profile_view_to_edit_profile, bundle);
        };

        // The same two prefs are read again in onResume, so an office chosen in
        // NearestOfficeActivity shows on return.
        if (preferenceHelper.contains("state_office"))
            b.cbShowJobsState.setText(String.format(getString(R.string.show_job_state), preferenceHelper.getString("state_office")));
        if (preferenceHelper.contains("selected_office_city"))
            b.tvCity.setText(preferenceHelper.getString("selected_office_city"));

        // The order matters: initAdapter creates the list before the settings callback can append
        // to it, and initData sets profileViewModel before setProfileCustomFieldAnswer reads it.
        getAccount();
        initAdapter();
        initData();
        callProfileSettingPresenter();
        setOfficeLocationCheckBoxVisibility();

        b.btnDeleteAccount.setOnClickListener(view1 -> showDeleteAccountDialog());

        // PinActivity gets change_pin=true; its result is handled by resetPinLauncher.
        b.btnResetPin.setOnClickListener(v -> {
            Intent intent = new Intent(context, PinActivity.class);
            intent.putExtra("change_pin", true);
            resetPinLauncher.launch(intent);

        });

        DashboardNotificationController notificationController = new DashboardNotificationController();
        notificationController.initClearNotification("open_profile", null);

    }

    /**
     * Cancel only dismisses the dialog; Continue starts the delete request.
     */
    private void showDeleteAccountDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.delete_account))
                .setMessage(getString(R.string.delete_account_message_dialog))
                .setNeutralButton(getString(R.string._cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(getString(R.string._continue), (dialogInterface, i) -> {
                    callDeleteAccountPresenter();
                });

        dialogBuilder.show();
    }

    /**
     * Counts the position unsubscribes that finished while the fragment was added; with 3
     * positions, the third completion opens the success dialog.
     */
    int jobPositionCount = 0;
    /**
     * The second stage of deletion, reached after the user topic is done: it unsubscribes the
     * industry topic, then each selected position topic in parallel.
     */
    private void unSubscribeToTopics() {

        // Reads the profile set by getAccount; if account info has not arrived, only the user
        // topic was unsubscribed and the deletion still completes.
        if (profile == null) {
            showSuccessDeletionMsgDialog();
            return;
        }
        List<JobTitle> jobPositions = profile.getJobPositions();

        /*
        * Unsubscribes to firebase industry topic
        * */
        String industryTopic = profile.getIndustry() + "-android";
        FirebaseMessaging.getInstance().unsubscribeFromTopic(industryTopic).addOnCompleteListener(industryTask -> {
            Log.d(TAG, "unSubscribe industry topic: " + industryTopic);

            /*
             * Unsubscribes to firebase job position topics of the positions the user has selected
             * */
            if (jobPositions != null && jobPositions.size() > 0) {
                for (JobTitle jobTitle : jobPositions) {
                    String positionTopic = jobTitle.getJobId() + "-android";
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(positionTopic).addOnCompleteListener(task -> {
                        if (isAdded()) {
                            Log.d(TAG, "unSubscribeToTopics job position " + jobTitle.getTitle() + ": " + positionTopic);
                            jobPositionCount++;
                            Log.d(TAG, "jobPositionCount: "+jobPositionCount + " // jobPositionSize: "+ jobPositions.size());
                            // Only the call that brings the count up to the list size shows the
                            // success dialog.
                            if (jobPositionCount == jobPositions.size()) showSuccessDeletionMsgDialog();
                        }
                    });
                }
            } else {
                showSuccessDeletionMsgDialog();
            }
        });
    }

    /**
     * Call API to delete account
     */
    private void callDeleteAccountPresenter() {
        Log.d(TAG, "callDeleteAccountPresenter()");
        // This progress dialog stays up until the success dialog or the failure branch hides it.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // The same stored user id is sent to the delete API and used for the user topic name.
        String userId = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        new ProfileInfoPresenter(context).deleteAccount(userId, new ProfilePresenter.DeleteAccountListener() {
            @Override
            public void onSuccessDeleteAccount() {

                if (isAdded()) {
                    // Uses the application context, so it does not depend on this fragment's host.
                    NotificationManager notificationManager = (NotificationManager) AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll(); // clear all notifications in the drawer

                    // Unsubscribe from user topic (e.g. 123-android)

                    String userFormattedTopic = userId + "-android";
                    // The next stage starts whether the user-topic unsubscribe succeeds or fails.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(userFormattedTopic).addOnCompleteListener(userTopicTask -> {
                        Log.d(TAG, "un-subscribe to user topic: " + userFormattedTopic);
                        unSubscribeToTopics();
                    });
                }
            }

            @Override
            public void onFailedDeleteAccount(String msg) {
                // On failure nothing is unsubscribed or cleared, and the message is shown through
                // the host activity.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    ShiftHostActivity.instance.showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * After the user confirms, this wipes prefs, the main activity's view model and the local
     * database, then relaunches the launcher activity.
     */
    private void showSuccessDeletionMsgDialog() {
        if (isAdded()) {
            Commons.hideProgressDialog();

            Commons.displayMaterialAlertDialog(context, "", getString(R.string.success_delete_account), true, () -> {
                preferenceHelper.clearPrefs();
                MainActivityV4.instance.profileViewModel.clearData();
                AppController.getInstance().getDBAccess().clearUserData();
                // Saved after clearPrefs so the wipe does not erase it.
                preferenceHelper.save("com.lanletia.careforpeopleisUserRegisteredToPositionTopic", true);

                // restart the app
                Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // CLEAR_TASK with CLEAR_TOP drops the old activity stack, so the relaunch starts
                // from a fresh task.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
            });
        }
    }

    /**
     * Each LiveData is observed once. Job positions are requested only inside the industry
     * callback, so they always load after it.
     */
    private void initData() {
        profileViewModel = ShiftHostActivity.instance.profileViewModel;
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            // The image loads only for a non-empty URL; otherwise the layout's default avatar
            // stays.
            if (userProfile != null && userProfile.getProfileImageUrl() != null && !userProfile.getProfileImageUrl().isEmpty()) {
                Picasso.get()
                        .load(userProfile.getProfileImageUrl())
                        .placeholder(R.drawable.ic_ondemand_avatar_placeholder)
                        .into(b.ivAvatar, new Callback() {
                            @Override
                            public void onSuccess() {
                                Log.d(TAG, "success displaying image:");
                            }

                            @Override
                            public void onError(Exception ex) {
                                Log.d(TAG, "onError displaying image: " + ex.getMessage());

                            }
                        });
            }

            // Bound even when null, so the layout shows its empty state.
            b.setProfile(userProfile);
            if (userProfile != null) {
                Log.d(TAG, "USER PROFILE OBJECT: " + userProfile.getFullName());
            } else {
                Log.d(TAG, "NULL USER PROFILE OBJECT");
            }
        });

        LiveDataUtil.observeOnce(profileViewModel.getJobIndustry(), jobIndustry -> {
            Log.d(TAG, "Job industry: " + jobIndustry);
            // When the cached industry has an id but no name, getIndustry looks the name up
            // remotely; a null industry leaves the field blank.
            if (jobIndustry != null) {
                if (jobIndustry.getName() != null) {
                    b.setIndustry(jobIndustry.getName());
                } else {
                    getIndustry(jobIndustry);
                }
            }
            initJobPositions();
        });
    }

    /**
     * Joins titles as "-" lines. For example, positions A and B give "-A\n-B". A null or empty
     * list leaves the field as it was.
     */
    private void initJobPositions() {
        LiveDataUtil.observeOnce(profileViewModel.getJobPositions(), positions -> {
            StringBuilder builder = new StringBuilder();
            if (positions != null && positions.size() > 0) {
                int counter = 0;
                for (JobTitle position : positions) {
                    builder.append("-").append(position.getTitle());

                    // Skips the newline after the last title so there is no trailing blank line.
                    if (counter != positions.size() - 1)
                        builder.append("\n");
                    counter++;
                }
                b.etPosition.setText(builder.toString());
            }
        });
    }

    private void initAdapter() {
        profileSettingsFieldList = new ArrayList<>();
        adapter = new CustomProfileFieldAdapter(profileSettingsFieldList);
        b.rvCustomQuestion.setLayoutManager(new LinearLayoutManager(context));
        b.rvCustomQuestion.setAdapter(adapter);
    }

    /**
     * A failure is ignored, and an empty result never notifies the adapter, so the custom-question
     * list stays empty.
     */
    private void callProfileSettingPresenter() {
        new ProfileSettingsPresenter().getProfileSettings(new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> settingsList) {
                if (isAdded()) {
                    if (settingsList != null && settingsList.size() > 0) {
                        profileSettingsFieldList.addAll(settingsList);
                        setProfileCustomFieldAnswer();
                    }
                }
            }

            @Override
            public void onFailedGetProfileSettings(String errorMessage) {

            }
        });
    }

    /**
     * Copies each saved answer onto the setting with the same slug, taking the first match.
     * Settings with no match keep their answer. The adapter is notified even when there are no
     * answers, so the questions still show.
     */
    private void setProfileCustomFieldAnswer() {
        LiveDataUtil.observeOnce(profileViewModel.getCustomFieldAnswers(), customFieldAnswers -> {
            if (customFieldAnswers != null && customFieldAnswers.size() > 0) {

                for (ProfileSettingsField settingsField : profileSettingsFieldList) {
                    for (ProfileSettingsField fieldAnswer : customFieldAnswers) {
                        if (settingsField.getSlug().equals(fieldAnswer.getSlug())) {
                            settingsField.setAnswer(fieldAnswer.getAnswer());
                            break;
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Hides the location card when the company has no offices or one office. With more than one,
     * it shows unless IS_SHOW_NEAREST_JOB is stored as false. For example, 3 offices with the pref
     * absent shows the card. A failure leaves the layout's default visibility.
     */
    private void setOfficeLocationCheckBoxVisibility() {
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                if (isAdded()) {
                    List officeList = company.getContactList();
                    if (officeList != null && officeList.size() > 0) {
                        if (officeList.size() <= 1) {
                            hideLocation();
                        } else {
                            if (preferenceHelper.contains("IS_SHOW_NEAREST_JOB")) {
                                if (preferenceHelper.getBoolean("IS_SHOW_NEAREST_JOB")) {
                                    showLocation();
                                } else {
                                    hideLocation();
                                }
                            } else {
                                showLocation();
                            }
                        }
                    } else {
                        hideLocation();
                    }
                }
            }

            @Override
            public void onFailedGetLocation(String errorMessage) {

            }
        });
    }

    /**
     * Each call sets the listeners again. The checkbox listener is attached before the saved state
     * is restored, so restoring true saves true again.
     */
    private void showLocation() {
        b.tvLocation.setVisibility(View.VISIBLE);
        b.cardLocation.setVisibility(View.VISIBLE);

        b.btnChangeLocation.setOnClickListener(v -> startActivity(new Intent(context, NearestOfficeActivity.class)));

        // This stores the user's choice under nearest_office, not the IS_SHOW_NEAREST_JOB key that
        // decides visibility.
        b.cbShowJobsState.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.save("nearest_office", isChecked));

        if (preferenceHelper.contains("nearest_office") && preferenceHelper.getBoolean("nearest_office")) {
            b.cbShowJobsState.setChecked(true);
        }
    }

    private void hideLocation() {
        b.tvLocation.setVisibility(View.GONE);
        b.cardLocation.setVisibility(View.GONE);
    }

    /**
     * Finds the industry name by matching ids in the full remote list. It shows the name and
     * writes it back into the view model, so later reads get the name directly.
     */
    private void getIndustry(JobIndustry localJobIndustry) {
        new ProfilePresenter(context).getJobIndustry(new ProfilePresenter.OnGetJobIndustryListener() {
            @Override
            public void onSuccessGetJobIndustry(List<JobIndustry> industryList) {

                if (isAdded()) {
                    for (JobIndustry jobIndustry : industryList) {
                        if (jobIndustry.getId().equals(localJobIndustry.getId())) {
                            b.setIndustry(jobIndustry.getName());
                            localJobIndustry.setName(jobIndustry.getName());
                            profileViewModel.insertJobIndustry(localJobIndustry);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailedGetJobIndustry(String message) {
                if (isAdded())
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * On session expiry it refreshes the token, and a successful refresh calls this method again.
     * The progress dialog stays up through the refresh.
     */
    private void getAccount() {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ProfilePresenter(context).getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile p) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    profile = p;
                    try {
                        // getUsersMetaJSON can throw JSONException; it is used here only for
                        // logging, so the error is printed and the flow continues.
                        Log.d(TAG,"onSuccessGetAccountInfo: " + profile.getUsersMetaJSON());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The verification notice shows only while the account is unverified.
                    b.cardVerificationMessage.setVisibility(profile.isAccountVerified() ? View.GONE : View.VISIBLE);

                }
            }

            @Override
            public void onFailedGetAccountInfo(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The empty callback means confirming only closes the dialog.
                    Commons.displayMaterialAlertDialog(context, "", message, true, () -> {

                    });
                }
            }

            @Override
            public void onSessionExpired() {
                if (isAdded())
                    refreshTokenOpenOnDemand();
            }
        });
    }

    /**
     * Retries getAccount once the token is refreshed. If the refresh fails with "User not found",
     * confirming the dialog starts a new host activity and finishes the current instance.
     */
    private void refreshTokenOpenOnDemand() {
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    getAccount();
                }
            }

            @Override
            public void onFailedRefreshToken(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", message, true, () -> {
                        if (message.equals("User not found")) {
                            startActivity(new Intent(context, ShiftHostActivity.class));
                            ShiftHostActivity.instance.finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (preferenceHelper.contains("state_office"))
            b.cbShowJobsState.setText(String.format(getString(R.string.show_job_state), preferenceHelper.getString("state_office")));
        if (preferenceHelper.contains("selected_office_city"))
            b.tvCity.setText(preferenceHelper.getString("selected_office_city"));

    }
}

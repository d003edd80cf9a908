/*
 * Hosts the shift screens in a NavHostFragment and holds the state they share in public fields,
 * reached through the static instance: the profile and user profile from the extras, the
 * ProfileViewModel, the device position and the hooks for the toolbar buttons. onCreate reads the
 * extras, wires the buttons to the hooks and listens for destination changes. Each change resets
 * the buttons, sets the title and shows the bottom bar only on tab destinations. Screens pick
 * which single button shows with the show methods, and storeLocalProfile writes a profile to the
 * view model and reports back once the writes are done.
 */
package com.lanletia.fragments.rapid_deployment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentHostBinding;
import com.lanletia.fragments.rapid_deployment.model.Availability;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.DeviceCoordinate;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the shift screens (nav graph nav_shift): sign-in, profile, SMS code and PIN, then the shift
 * lists behind a bottom bar. Its toolbar buttons call the hooks the current screen sets. Extras:
 * profile, user_profile, is_profile_page, reset_pin, shift_id, is_new_shift, my_shift, assign_shift.
 */
public class ShiftHostActivity extends AppCompatActivity {
    private static final String TAG = "ShiftHostActivity";
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Set to the most recently created host in onCreate; screens use it to reach the fields and
     * methods here.
     */
    public static ShiftHostActivity instance;

    public interface AcceptShiftOfferListener {
        void onAcceptShiftOffer();
    }

    public Profile profile;
    public UserProfile userProfile;
    public ProfileViewModel profileViewModel;
    public LatLng deviceLatLng;
    public int shiftOfferCount;
    public String shiftId;
    public boolean isNewShift, isAssignShift, isProfilePageOnly, isFromApplyReferPage, isResetPin;
    public String imageFilePathFromRegistration;
    /** My shifts reloads through this when an offer is accepted; nothing to do until it is shown. */
    public AcceptShiftOfferListener acceptShiftOfferListener = () -> {};
    /**
     * Null until a screen sets them. The toolbar buttons run them on click, so a screen must set
     * its hook before it shows the button.
     */
    public Runnable saveProfileListener, otpFragmentListener, editProfileListener;

    private FragmentRapidDeploymentHostBinding b;
    private NavController navController;
    /**
     * One-shot flag from the my_shift extra, cleared the first time the dashboard is reached.
     */
    private boolean openMyShift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        Intent i = getIntent();
        profile = (Profile) i.getSerializableExtra("profile");
        userProfile = (UserProfile) i.getSerializableExtra("user_profile");
        isProfilePageOnly = i.getBooleanExtra("is_profile_page", false);
        isResetPin = i.getBooleanExtra("reset_pin", false);
        shiftId = i.getStringExtra("shift_id");
        isNewShift = i.getBooleanExtra("is_new_shift", false);
        isAssignShift = i.getBooleanExtra("assign_shift", false);
        openMyShift = i.getBooleanExtra("my_shift", false);

        b = DataBindingUtil.setContentView(this, R.layout.fragment_rapid_deployment_host);
        b.ivBack.setOnClickListener(v -> onBackPressed());
        b.btnSave.setOnClickListener(v -> saveProfileListener.run());
        b.btnSubmit.setOnClickListener(v -> otpFragmentListener.run());
        b.btnEditProfile.setOnClickListener(v -> editProfileListener.run());

        // Runs after setContentView, so the nav host fragment from the layout already exists; the
        // cast assumes nav_host_shift is a NavHostFragment.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_shift)).getNavController();
        navController.addOnDestinationChangedListener((controller, destination, args) -> {
            // Every change starts with no toolbar button, so a button from the previous screen
            // never carries over.
            hideButtons();
            b.tvTitle.setText(destination.getLabel());
            int id = destination.getId();
            // A destination counts as a tab when the bottom menu has an item with its id.
            boolean tab = b.bottomNavigation.getMenu().findItem(id) != null;
            // In profile-only mode the bottom bar stays hidden even on tabs.
            b.bottomNavigation.setVisibility(tab && !isProfilePageOnly ? View.VISIBLE : View.GONE);
            if (tab) {
                b.bottomNavigation.getMenu().findItem(id).setChecked(true);
            }
            // An accepted_shift push opens my shifts once the lists are reached.
            if (id == R.id.dashboard && openMyShift) {
                openMyShift = false;
                // Posted so the tab opens after this destination change has finished, not from
                // inside the listener.
                b.getRoot().post(() -> openTab(R.id.my_shifts));
            }
        });
        b.bottomNavigation.setOnItemSelectedListener(item -> {
            openTab(item.getItemId());
            // Returning true marks the item as selected.
            return true;
        });

        // The position is fetched only when a profile was passed in.
        if (profile != null) {
            getCurrLocation();
        }
    }

    /** The shifts list stays at the bottom of the stack; the other tabs go on top of it. */
    private void openTab(int id) {
        // Does nothing when there is no current destination or when the tab is already shown.
        if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() == id) {
            return;
        }
        if (id == R.id.dashboard) {
            // Pops back to the dashboard and keeps it on the stack.
            navController.popBackStack(R.id.dashboard, false);
        } else {
            // popUpTo the dashboard, non-inclusive, clears any other tab before pushing the new
            // one, so the stack holds at most the dashboard plus one tab. For example, going from
            // dashboard to my_shifts and then to another tab leaves only the dashboard and that
            // last tab.
            navController.navigate(id, null, new NavOptions.Builder().setPopUpTo(R.id.dashboard, false).build());
        }
    }

    public void hideButtons() {
        b.btnSave.setVisibility(View.GONE);
        b.btnSubmit.setVisibility(View.GONE);
        b.btnEditProfile.setVisibility(View.GONE);
    }

    public void showSaveBtn() {
        // Each show method hides the others first, so at most one of the three buttons is visible.
        hideButtons();
        b.btnSave.setVisibility(View.VISIBLE);
    }

    public void showSubmitBtn() {
        hideButtons();
        b.btnSubmit.setVisibility(View.VISIBLE);
    }

    public void showEditProfileBtn() {
        hideButtons();
        b.btnEditProfile.setVisibility(View.VISIBLE);
    }

    public void showMsgDialog(String msg) {
        Commons.displayMaterialAlertDialog(this, "", msg, true, () -> {
        });
    }

    /** The PIN was reset from PinActivity: it gets RESULT_OK. */
    public void successResetPin() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps the profile on the device (ProfileViewModel): the profile row, the custom question
     * answers, the industry (an empty name is looked up later) and the positions; then runs done.
     */
    public void storeLocalProfile(Profile p, HashMap<String, String> answers, String industryName, String industryId, Runnable done) {
        // Each day is followed by a comma, so ["mon","tue"] gives "mon,tue,"; no availability or
        // no days gives "".
        StringBuilder days = new StringBuilder();
        String time = "";
        Availability availability = p.getAvailability();
        if (availability != null) {
            if (availability.getDays() != null) {
                for (String day : availability.getDays()) {
                    days.append(day).append(",");
                }
            }
            if (availability.getStartTime() != null) {
                // Start and end are joined as "start,end", so "09:00" and "17:00" give
                // "09:00,17:00"; time stays "" when there is no start time.
                time = availability.getStartTime() + "," + availability.getEndTime();
            }
        }
        // pending is stored as 1 or 0.
        profileViewModel.updateUserProfile(new UserProfile(p.getUserId(), p.getFirstname(), p.getLastname(), p.getEmail(),
                p.getPhone(), days.toString(), time, p.getAvatar(), p.isPending() ? 1 : 0));
        // Old answers are deleted first, so the stored answers match the answers map exactly
        // instead of merging with earlier ones.
        profileViewModel.deleteProfileCustomField();
        for (String slug : answers.keySet()) {
            ProfileSettingsField field = new ProfileSettingsField();
            field.setSlug(slug);
            field.setAnswer(answers.get(slug));
            profileViewModel.insertProfileCustomField(field);
        }
        profileViewModel.deleteJobIndustry();
        // The old industry is always removed; a new one is stored only when an id is given, and an
        // empty name is stored as null.
        if (industryId != null) {
            JobIndustry industry = new JobIndustry();
            industry.setId(industryId);
            industry.setName(industryName == null || industryName.isEmpty() ? null : industryName);
            profileViewModel.insertJobIndustry(industry);
        }
        // A profile without positions stores an empty list rather than passing null.
        profileViewModel.insertJobPositions(p.getJobPositions() != null ? p.getJobPositions() : new ArrayList<>());
        // The writes run in order on one thread, so this read answers after they are done.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), stored -> done.run());
    }

    /** Asks for the location permission when needed, then keeps the device position. */
    public void getCurrLocation() {
        // Without the permission it asks for it and returns; the permission result calls this
        // again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        new DeviceCoordinate().init(this, new DeviceCoordinate.DeviceCoordinateListener() {
            @Override
            public void onSuccessGetLongLat(LatLng coordinate) {
                // deviceLatLng stays null until a position arrives; a failure is only logged.
                deviceLatLng = coordinate;
            }

            @Override
            public void onFailureGetLongLat(String msg) {
                Log.d(TAG, "getCurrLocation: " + msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is requested; a denial
        // leaves the position unset.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrLocation();
        }
    }
}

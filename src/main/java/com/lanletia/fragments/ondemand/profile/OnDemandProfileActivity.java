/*
 * Runs a two-step wizard in profile_container. The category step is shown without a back-stack
 * entry and the requirement step on top of it with one, so the back-stack count tells which step
 * is showing and drives both the button text and what Next does. Both fragments write into the two
 * id sets held here, and save copies them into a ProfileBody with the stored user's email and id,
 * then posts it through ProfilePresenter. In edit mode the sets are first filled from the saved
 * profile, and only then is the first step shown.
 */
package com.lanletia.fragments.ondemand.profile;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityOndemandProfileBinding;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.fragments.ondemand.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Creates or (extra "is_edit") edits the on-demand profile in two steps: the job categories, then
 * the requirements (certifications, qualifications, experience). Finishes with RESULT_OK once saved.
 */
public class OnDemandProfileActivity extends AppCompatActivity {
    /**
     * Sub-category ids ticked in step one. LinkedHashSet keeps click order and drops duplicates;
     * the field is package-private so the step fragments can reach it through their activity.
     */
    final Set<String> selectedCategories = new LinkedHashSet<>();
    /**
     * Requirement ids ticked in step two, kept the same way.
     */
    final Set<String> selectedRequirements = new LinkedHashSet<>();
    private ActivityOndemandProfileBinding b;
    private ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityOndemandProfileBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        presenter = new ProfilePresenter();
        // Zero entries means step one is showing, so the button reads Next. Once the requirement
        // step is stacked it reads Save, and pressing back switches it again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> b.btnNext.setText(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? R.string.od_next : R.string.od_save));
        b.btnNext.setOnClickListener(v -> next());
        // On recreation the fragment manager restores the shown step itself; showing another one
        // here would replace it.
        if (savedInstanceState != null) {
            return;
        }
        if (!getIntent().getBooleanExtra("is_edit", false)) {
            show(new CategorySelectionFragment(), false);
            return;
        }
        // Editing starts from the saved choices.
        presenter.getProfile(new ProfilePresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(ProfileBody profile) {
                // A missing profile or missing list leaves the sets empty, so the user starts with
                // nothing ticked.
                if (profile != null) {
                    if (profile.getCategories() != null) selectedCategories.addAll(profile.getCategories());
                    if (profile.getRequirements() != null) selectedRequirements.addAll(profile.getRequirements());
                }
                // Shown only after the sets are filled, so the first step opens with the saved
                // ticks.
                show(new CategorySelectionFragment(), false);
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                // Editing cannot start without the saved profile, so dismissing the dialog closes
                // the screen.
                Commons.displayMaterialAlertDialog(OnDemandProfileActivity.this, "", errorMsg, true, () -> finish());
            }
        });
    }

    private void show(Fragment step, boolean stacked) {
        // show can run from a network callback, so it does nothing once the activity is closing.
        if (isFinishing() || isDestroyed()) return;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction().replace(R.id.profile_container, step);
        // Only the requirement step is stacked; this lets back return to the category step and
        // lets the back-stack count mark which step is showing.
        if (stacked) t.addToBackStack(null);
        t.commit();
    }

    private void next() {
        // A stacked entry means the requirement step is showing, so Next acts as Save.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            save();
        } else if (selectedCategories.isEmpty()) {
            Commons.displayMaterialAlertDialog(this, "", getString(R.string.od_select_one_category), true, () -> {
            });
        } else if (getSupportFragmentManager().findFragmentById(R.id.profile_container) != null) {
            show(new IndustryExperienceLevelFragment(), true);
        }
    }

    private void save() {
        // Reads the signed-in user from the local database, because the body needs their email and
        // id.
        User user = AppController.getInstance().getDBAccess().getUser();
        // The sets are copied to lists in insertion order, so later ticks cannot change the body
        // being sent.
        ProfileBody body = new ProfileBody(user.getEmail(), user.getUserID(),
                new ArrayList<>(selectedCategories), new ArrayList<>(selectedRequirements));
        // The progress dialog is hidden in both outcomes below.
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        presenter.createProfile(body, new ProfilePresenter.OnCreateProfileListener() {
            @Override
            public void onSuccessCreateProfile(String message) {
                Commons.hideProgressDialog();
                // Falls back to the local saved text when the server sends no message.
                Toast.makeText(OnDemandProfileActivity.this, message != null ? message : getString(R.string.od_profile_saved), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailedCreateProfile(String errorMsg) {
                Commons.hideProgressDialog();
                Commons.displayMaterialAlertDialog(OnDemandProfileActivity.this, "", errorMsg, true, () -> {
                });
            }
        });
    }
}

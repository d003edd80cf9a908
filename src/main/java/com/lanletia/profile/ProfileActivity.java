/*
 * onCreate shows the locally stored user at once and then fetches the member from the server. On
 * success it overwrites the four contact fields and collects the saved users_meta answers. On
 * either outcome, unless the screen is finishing, it then loads the company's questions, so the
 * question request always follows the profile request. Each question is prefilled from the answers
 * map by slug, and the adapter callbacks write back into the same map, which save() validates and
 * sends as JSON. Edits to name, e-mail and phone change only the in-memory user until the update
 * succeeds.
 */
package com.lanletia.profile;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityProfileV4Binding;
import com.lanletia.databinding.DialogEditProfileBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.MemberItem;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.presenter.ProfileSettingsPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's profile: name, e-mail and phone (a tap edits one in dialog_edit_profile) and the
 * company's custom questions. Save checks the required and URL answers, updates the member with
 * the answers as users_meta and returns RESULT_OK. With is_helper a walkthrough tip is shown.
 */
public class ProfileActivity extends AppCompatActivity {
    private static final String TAG = "ProfileActivity";
    /**
     * Binding of activity_profile_v4, set in onCreate before any other use.
     */
    ActivityProfileV4Binding b;
    /**
     * Changed in place by the edit dialogs; written back to the local store only after a
     * successful update.
     */
    private User user;
    /**
     * Filled once by loadQuestions and shared with the adapter, which writes answers into its
     * items.
     */
    private final List<ProfileSettingsField> questions = new ArrayList<>();
    /** Answers by question slug, as sent in users_meta. */
    private final HashMap<String, String> answers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_profile_v4);
        // Shown immediately so the screen has content while the server profile loads.
        user = AppController.getInstance().getDBAccess().getUser();
        showUser();
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        // Without the is_helper extra, the default false keeps the tip hidden.
        b.tvHelper.setVisibility(getIntent().getBooleanExtra("is_helper", false) ? View.VISIBLE : View.GONE);
        b.tvHelper.setOnClickListener(v -> b.tvHelper.setVisibility(View.GONE));
        // Each contact field opens the same dialog with its current value and a setter method
        // reference that applies the result to the user.
        b.tvFirstName.setOnClickListener(v -> edit(R.string.sd_first_name, user.getFirstName(), user::setFirstName));
        b.tvLastName.setOnClickListener(v -> edit(R.string.sd_last_name, user.getLastName(), user::setLastName));
        b.tvEmail.setOnClickListener(v -> edit(R.string.sd_email, user.getEmail(), user::setEmail));
        b.tvPhone.setOnClickListener(v -> edit(R.string.sd_phone, user.getPhone(), user::setPhone));
        b.btnSave.setOnClickListener(v -> save());
        // Disabled until the question request finishes. Otherwise save() could run over an empty
        // question list and skip the required and URL checks.
        b.btnSave.setEnabled(false);
        b.rvCustomQuestions.setLayoutManager(new LinearLayoutManager(this));

        // the saved answers come with the member, then the questions are shown with them
        new ProfileInfoPresenter(this).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                // Results can arrive after the user has left; a finishing screen is not updated.
                if (isFinishing()) {
                    return;
                }
                // the stored user keeps "" for a missing value, as the screens that read it expect
                user.setFirstName(orEmpty(memberItem.getFirstName()));
                user.setLastName(orEmpty(memberItem.getLastName()));
                user.setEmail(orEmpty(memberItem.getEmail()));
                user.setPhone(orEmpty(memberItem.getPhone()));
                showUser();
                try {
                    // If users_meta cannot be parsed, the map stays as it was and the questions
                    // load without saved answers.
                    answers.putAll(memberItem.getUsersMeta());
                } catch (JSONException e) {
                    Log.d(TAG, "users_meta: " + e.getMessage());
                }
                // Started only after the saved answers are in the map, so each question can be
                // prefilled.
                loadQuestions();
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                if (!isFinishing()) {
                    // A failed profile fetch still shows the questions, unanswered, so the screen
                    // stays usable.
                    loadQuestions();
                }
            }
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void showUser() {
        b.setUser(user);
        b.tvPhone.setText(user.getPhone());
    }

    private void loadQuestions() {
        new ProfileSettingsPresenter().getProfileSettings(new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> settingsList) {
                if (isFinishing()) {
                    return;
                }
                // The progress bar goes and Save is enabled on both outcomes of the question
                // request.
                b.progressBar.setVisibility(View.GONE);
                b.btnSave.setEnabled(true);
                // A null list leaves no questions, but the adapter is still set with the empty
                // list.
                if (settingsList != null) {
                    for (ProfileSettingsField field : settingsList) {
                        // A slug with no saved answer gives null, which the adapter shows as
                        // unanswered.
                        field.setAnswer(answers.get(field.getSlug()));
                        questions.add(field);
                    }
                }
                // The adapter shares the questions list, so answers it writes into the items and
                // entries written to the map below stay in step.
                b.rvCustomQuestions.setAdapter(new CustomQuestionAdapter(questions, new CustomQuestionAdapter.OnCustomQuestionAdapterListener() {
                    @Override
                    public void onRadioAction(ProfileSettingsField field, int position, boolean yes) {
                        // The adapter has already set the question's answer; the same value is
                        // mirrored into the map that save() reads.
                        answers.put(field.getSlug(), yes ? "Yes" : "No");
                    }

                    @Override
                    public void inputFieldAction(ProfileSettingsField field, int position, String characters) {
                        answers.put(field.getSlug(), characters);
                    }

                    @Override
                    public void listAction(ProfileSettingsField field, int position, String characters) {
                        answers.put(field.getSlug(), characters);
                    }

                    @Override
                    public void onShowCalendar(ProfileSettingsField field, int position, String characters) {
                        // A new picker is built on each tap.
                        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setTitleText(field.getName()).build();
                        picker.addOnPositiveButtonClickListener(selection -> {
                            // The picked day arrives as milliseconds and is converted to text by
                            // Commons.millisToDate before it is stored.
                            String date = Commons.millisToDate(selection);
                            answers.put(field.getSlug(), date);
                            field.setAnswer(date);
                            // The date row does not update itself, so the activity sets the answer
                            // and refreshes the row at the position given at tap time.
                            b.rvCustomQuestions.getAdapter().notifyItemChanged(position);
                        });
                        picker.show(getSupportFragmentManager(), "date_picker");
                    }
                }));
            }

            @Override
            public void onFailedGetProfileSettings(String errorMessage) {
                if (!isFinishing()) {
                    // Even after the question request fails, Save is enabled so the contact fields
                    // can still be saved.
                    b.progressBar.setVisibility(View.GONE);
                    b.btnSave.setEnabled(true);
                }
            }
        });
    }

    /**
     * Opens an edit dialog prefilled with the value. Done trims the text and passes it to the
     * setter, e.g. "  Ann " becomes "Ann", then refreshes the screen. Cancel leaves the user
     * unchanged.
     */
    private void edit(int hint, String value, Consumer<String> setter) {
        DialogEditProfileBinding d = DialogEditProfileBinding.inflate(getLayoutInflater());
        d.setTextHint(getString(hint));
        d.etValue.setText(value);
        new MaterialAlertDialogBuilder(this)
                .setView(d.getRoot())
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    setter.accept(d.etValue.getText().toString().trim());
                    showUser();
                })
                .setNegativeButton(R.string._cancel, null)
                .show();
    }

    private void save() {
        // An empty or null e-mail is accepted; only a non-empty address must be valid.
        if (user.getEmail() != null && !user.getEmail().isEmpty() && !BasicUtils.isValidEmail(user.getEmail())) {
            message(getString(R.string.invalid_email));
            return;
        }
        // Questions are checked in list order, and the first failing one stops the save with its
        // own message.
        for (ProfileSettingsField field : questions) {
            String answer = answers.get(field.getSlug());
            // "Required" is a string flag, so only the exact value "true" makes a question
            // mandatory.
            if ("true".equals(field.getRequired()) && (answer == null || answer.isEmpty())) {
                message(String.format(getString(R.string.is_required), field.getName()));
                return;
            }
            // A URL answer is checked only when it is non-empty; e.g. "not a url" fails
            // Patterns.WEB_URL and blocks the save.
            if ("URL".equals(field.getType()) && answer != null && !answer.isEmpty()
                    && !Patterns.WEB_URL.matcher(answer).matches()) {
                message(String.format(getString(R.string.invalid_url), answer));
                return;
            }
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("first_name", user.getFirstName());
        body.put("last_name", user.getLastName());
        body.put("email", user.getEmail());
        body.put("phone", user.getPhone());
        body.put("company_id", AppSettingsPresenter.COMPANY);
        body.put("user_id", user.userID);
        body.put("platform", "android");
        // The whole map is sent, including slugs loaded from users_meta that match no current
        // question, as one JSON string such as {"size":"M"}.
        body.put("users_meta", new JSONObject(answers).toString());
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        new ProfileInfoPresenter(this).callUpdateProfilePresenter(body, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                // Hidden before the isFinishing check, so the dialog is closed even when the
                // screen is going away.
                Commons.hideProgressDialog();
                if (!isFinishing()) {
                    // the store keeps one user: the old record goes first, as elsewhere
                    AppController.getInstance().getDBAccess().clearUser();
                    AppController.getInstance().getDBAccess().storeUser(user);
                    Toast.makeText(ProfileActivity.this, R.string.sd_profile_saved, Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller the profile was saved.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailedUpdateProfile(String errorMsg) {
                Commons.hideProgressDialog();
                if (!isFinishing()) {
                    message(errorMsg);
                }
            }
        });
    }

    /**
     * Shows the text in a Material alert with an empty title and no action on dismiss.
     */
    private void message(String text) {
        Commons.displayMaterialAlertDialog(this, "", text, true, () -> {});
    }
}

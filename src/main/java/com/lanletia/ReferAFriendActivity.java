/*
 * onCreate binds the form, prefills the member's own name from the stored user, shows the contact
 * field for the checked channel and requests the config so the title can be redrawn. send
 * validates the required fields, builds one of two Retrofit calls with the same arguments and
 * passes it to AppSettingsPresenter.enqueue behind a progress dialog. bySms reads the radio group
 * on every call, so field visibility, validation and the chosen endpoint all follow the current
 * selection.
 */
package com.lanletia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.User;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ReferAFriendResponse;

import retrofit2.Call;

/**
 * Refers the company to a friend: the member's and the friend's names, sent by e-mail
 * (v2/api/refer-now) or by SMS (v2/api/refer-now/sms). The title is the company's refer_us_menu
 * label from the config settings.
 */
public class ReferAFriendActivity extends AppCompatActivity {
    private EditText etFirstName, etLastName, etFriendFirstName, etFriendLastName, etFriendEmail, etFriendPhone;
    private RadioGroup rgSendBy;
    private MaterialToolbar topAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_a_friend);
        topAppBar = findViewById(R.id.top_app_bar);
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etFriendFirstName = findViewById(R.id.et_friend_first_name);
        etFriendLastName = findViewById(R.id.et_friend_last_name);
        etFriendEmail = findViewById(R.id.et_friend_email);
        etFriendPhone = findViewById(R.id.et_friend_phone);
        rgSendBy = findViewById(R.id.rg_send_by);
        topAppBar.setNavigationOnClickListener(v -> finish());
        // The help text shows only when the launching intent sets is_help to true; a missing extra
        // hides it.
        findViewById(R.id.tv_refer_help).setVisibility(getIntent().getBooleanExtra("is_help", false) ? View.VISIBLE : View.GONE);
        rgSendBy.setOnCheckedChangeListener((group, id) -> showSendBy());
        findViewById(R.id.btn_send).setOnClickListener(v -> send());

        User user = AppController.getInstance().getDBAccess().getUser();
        etFirstName.setText(user.getFirstName());
        etLastName.setText(user.getLastName());
        // The listener reacts only to later changes, so the fields are set once here for the
        // selection already checked.
        showSendBy();
        // Shows any label already stored now, and again after the config request succeeds.
        showTitle();
        new AppSettingsPresenter().getApplyNowReferAFriendConfig(new AppSettingsPresenter.ApplyNowReferAFriendConfigListener() {
            @Override
            public void onSuccessGetApplyNowReferAFriendConfig() {
                if (!isFinishing()) {
                    showTitle();
                }
            }

            @Override
            public void onFailedGetApplyNowReferAFriendConfig(String errorMessage) {
            }
        });
    }

    private void showTitle() {
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        // Falls back to the bundled refer_a_friend string when no refer_us_menu key is stored.
        topAppBar.setTitle(pref.contains("refer_us_menu") ? pref.getString("refer_us_menu") : getString(R.string.refer_a_friend));
    }

    private boolean bySms() {
        return rgSendBy.getCheckedRadioButtonId() == R.id.rb_sms;
    }

    private void showSendBy() {
        etFriendPhone.setVisibility(bySms() ? View.VISIBLE : View.GONE);
        etFriendEmail.setVisibility(bySms() ? View.GONE : View.VISIBLE);
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    /** The first empty field of these gets the error; true when all are filled. */
    private boolean filled(EditText... fields) {
        // Fields are checked in the order passed, so with both names blank only the first name
        // gets the error and focus; after trimming, a field of spaces counts as empty.
        for (EditText et : fields) {
            if (text(et).isEmpty()) {
                et.setError(getString(R.string.cannot_be_blank));
                et.requestFocus();
                return false;
            }
        }
        return true;
    }

    private void send() {
        // Only the selected channel's contact field is required: with SMS checked, the hidden
        // email field may stay blank.
        if (!filled(etFirstName, etLastName, etFriendFirstName, etFriendLastName, bySms() ? etFriendPhone : etFriendEmail)) {
            return;
        }
        // Format is checked only for e-mail; any non-blank phone text passes.
        if (!bySms() && !BasicUtils.isValidEmail(text(etFriendEmail))) {
            etFriendEmail.setError(getString(R.string.invalid_email));
            return;
        }
        User user = AppController.getInstance().getDBAccess().getUser();
        ApiEndpoint api = RetrofitRequest.getInstance(this).getApi();
        // The other channel's field is sent empty, so text typed there before switching is not
        // sent.
        String email = bySms() ? "" : text(etFriendEmail);
        String phone = bySms() ? text(etFriendPhone) : "";
        // The names come from the form, which the user may have edited, while the user id and
        // account e-mail come from the stored user.
        Call<ReferAFriendResponse> call = bySms()
                ? api.referAFriendSms(text(etFirstName), text(etLastName), text(etFriendFirstName), text(etFriendLastName),
                email, phone, "", AppSettingsPresenter.COMPANY, user.userID, user.getEmail(), 0)
                : api.referAFriendEmail(text(etFirstName), text(etLastName), text(etFriendFirstName), text(etFriendLastName),
                email, phone, "", AppSettingsPresenter.COMPANY, user.userID, user.getEmail(), 0);
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        AppSettingsPresenter.enqueue(this, call, new AppSettingsPresenter.Result<ReferAFriendResponse>() {
            @Override
            public void onSuccess(ReferAFriendResponse body) {
                Commons.hideProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // A reply with success false goes through onFailed, so it shows the same alert as
                // a failed request, with the server message when present.
                if (body.getSuccess()) {
                    Toast.makeText(ReferAFriendActivity.this, body.getMessage() != null ? body.getMessage()
                            : getString(R.string.sd_referral_sent), Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    onFailed(body.getMessage() != null ? body.getMessage() : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                Commons.hideProgressDialog();
                if (!isFinishing()) {
                    // The alert's action does nothing, so the form stays open for another try.
                    Commons.displayMaterialAlertDialog(ReferAFriendActivity.this, "", error, true, () -> {});
                }
            }
        });
    }
}

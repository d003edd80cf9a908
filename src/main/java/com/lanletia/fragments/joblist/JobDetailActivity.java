/*
 * Shows one Job passed as an intent extra, reports it as read on open, and runs the apply flow.
 * apply fetches the apply-link config and chooses one route: open the job's external link, require
 * a resume, offer one, or apply at once. Every route other than the external link ends in
 * sendApplication. That method posts the member and job fields either as a plain map or as a
 * multipart body carrying the picked file. The member record is read again in apply, so profile
 * changes made in ProfileActivity count.
 */
package com.lanletia.fragments.joblist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.ReferAFriendActivity;
import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.databinding.ActivityJobDetailBinding;
import com.lanletia.fragments.ContactsActivity;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ApplyLinkConfigSettingsPresenter;
import com.lanletia.profile.ProfileActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * One job (extra "job"): marks it read, and applies for it through the company's apply link or by
 * mail to the recruiter, with a resume the member picks (v2/mail/attachment/send) or without
 * (v2/mail/send).
 */
public class JobDetailActivity extends AppCompatActivity {
    private static final String TAG = "JobDetailActivity";
    private ActivityJobDetailBinding b;
    private Job job;
    private User user;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; a cancelled pick returns a null uri and sends nothing.
     */
    private final ActivityResultLauncher<String> resumeLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    sendApplication(uri);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityJobDetailBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // The launcher must put a Job under job; without it the title line below throws.
        job = (Job) getIntent().getSerializableExtra("job");
        user = AppController.getInstance().getDBAccess().getUser();
        b.toolbar.setNavigationIcon(R.drawable.mn_ic_back);
        b.toolbar.setNavigationOnClickListener(v -> finish());
        b.tvJobTitle.setText(job.getJobTitle());
        b.tvJobId.setText(getString(R.string.jb_job_id, job.getId()));
        b.tvJobCategory.setText(job.getCategory());
        b.tvJobType.setText(job.getJobType());
        b.tvJobLocation.setText(job.getJobLocation());
        // A missing salary leaves the field blank instead of formatting null into jb_salary.
        b.tvSalary.setText(job.getSalary() == null ? "" : getString(R.string.jb_salary, job.getSalary()));
        b.llWorkFromHome.setVisibility(job.isWorkFromHome() ? View.VISIBLE : View.GONE);
        b.rlVideo.setVisibility(View.GONE);
        // The description is HTML loaded with no base URL; a null description gives an empty page.
        b.wvJobDesc.loadDataWithBaseURL(null, job.getJobDesc() == null ? "" : job.getJobDesc(), "text/html", "utf-8", null);
        b.btnApplyNow.setOnClickListener(v -> apply());
        b.btnReferFriend.setOnClickListener(v -> startActivity(new Intent(this, ReferAFriendActivity.class)));
        b.btnContactUs.setOnClickListener(v -> startActivity(new Intent(this, ContactsActivity.class)));
        // Runs on every onCreate, so a recreated activity reports the read again; the result is
        // only logged.
        markAsRead();
    }

    private void markAsRead() {
        AppSettingsPresenter.enqueue(this, RetrofitRequest.getInstance(this).getApi().setJobAsRead(user.userID, job.getId()),
                new AppSettingsPresenter.Result<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse body) {
                        Log.d(TAG, "read: " + job.getId());
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.d(TAG, "markAsRead failed: " + error);
                    }
                });
    }

    private void apply() {
        // Read again so an email added on the profile screen since onCreate is seen.
        user = AppController.getInstance().getDBAccess().getUser();
        // Applications need an email; without one the dialog offers the profile screen and nothing
        // is sent.
        if (user.getEmail() == null || user.getEmail().isEmpty()) {
            Commons.displayMaterialAlertDialog(this, "", getString(R.string.jb_complete_profile_to_apply), false,
                    () -> startActivity(new Intent(this, ProfileActivity.class)));
            return;
        }
        b.pbLoading.setVisibility(View.VISIBLE);
        new ApplyLinkConfigSettingsPresenter(this).callApplyLinkConfig(new ApplyLinkConfigSettingsPresenter.OnApplyLinkConfigSettingsListener() {
            @Override
            public void onSuccessGetApplyLinkConfigSettings(boolean isUseApplyLink, boolean isRequiredResume, boolean isDisplayResumeReminder) {
                b.pbLoading.setVisibility(View.GONE);
                // Order decides: the link wins only when enabled and non-empty. With
                // isUseApplyLink true, an empty link and isRequiredResume true, the resume picker
                // opens instead.
                if (isUseApplyLink && job.getApplyLink() != null && !job.getApplyLink().isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(job.getApplyLink())));
                } else if (isRequiredResume) {
                    resumeLauncher.launch("*/*");
                } else if (isDisplayResumeReminder) {
                    new MaterialAlertDialogBuilder(JobDetailActivity.this)
                            .setMessage(R.string.jb_resume_reminder)
                            .setPositiveButton(R.string.jb_attach_resume, (d, w) -> resumeLauncher.launch("*/*"))
                            .setNegativeButton(R.string.jb_apply_without_resume, (d, w) -> sendApplication(null))
                            .show();
                } else {
                    // No setting asks for a resume, so the application goes out without one.
                    sendApplication(null);
                }
            }

            @Override
            public void onFailedGetApplyLinkConfigSettings(String error) {
                b.pbLoading.setVisibility(View.GONE);
                Commons.displayMaterialAlertDialog(JobDetailActivity.this, "", error, true, () -> {
                });
            }
        });
    }

    /** Mails the application to the recruiter, with the resume at this uri when there is one. */
    private void sendApplication(Uri resume) {
        // Values come straight from the user and job and may be null; only the multipart branch
        // replaces nulls.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("first_name", user.getFirstName());
        fields.put("last_name", user.getLastName());
        fields.put("email", user.getEmail());
        fields.put("phone", user.getPhone());
        fields.put("user_id", user.userID);
        fields.put("company_id", AppSettingsPresenter.COMPANY);
        fields.put("job_id", job.getId());
        fields.put("job_title", job.getJobTitle());
        ApiEndpoint api = RetrofitRequest.getInstance(this).getApi();
        String lang = AppSettingsPresenter.language(this);
        Call<ApplyJobResponse> call;
        // Without a file the fields go to the no-resume endpoint as a plain map.
        if (resume == null) {
            call = api.applyJobNoResume(lang, fields);
        } else {
            Map<String, RequestBody> parts = new HashMap<>();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                // Each field becomes a text/plain part, and null values become empty strings
                // because RequestBody.create needs a non-null string.
                parts.put(e.getKey(), RequestBody.create(e.getValue() == null ? "" : e.getValue(), MediaType.parse("text/plain")));
            }
            // The whole file is read into memory; try-with-resources closes the stream. A null
            // stream from the resolver throws at readAllBytes, and the RuntimeException branch
            // turns that into a toast.
            try (InputStream in = getContentResolver().openInputStream(resume)) {
                RequestBody file = RequestBody.create(in.readAllBytes(), MediaType.parse("application/octet-stream"));
                // The form part is named file and takes the uri's last path segment as its file
                // name.
                call = api.applyJobWithResume(lang, parts, MultipartBody.Part.createFormData("file", resume.getLastPathSegment(), file));
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The spinner shows only once a call exists, so a failed file read returns without showing
        // it.
        b.pbLoading.setVisibility(View.VISIBLE);
        AppSettingsPresenter.enqueue(this, call, new AppSettingsPresenter.Result<ApplyJobResponse>() {
            @Override
            public void onSuccess(ApplyJobResponse res) {
                b.pbLoading.setVisibility(View.GONE);
                if (res.getSuccess()) {
                    Toast.makeText(JobDetailActivity.this, R.string.jb_application_sent, Toast.LENGTH_LONG).show();
                } else {
                    // A reply with success false goes through onFailed, so it shows the same
                    // dialog as a network error, with a generic message when the server sends
                    // none.
                    onFailed(res.getMessage() != null ? res.getMessage() : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                b.pbLoading.setVisibility(View.GONE);
                Commons.displayMaterialAlertDialog(JobDetailActivity.this, "", error, true, () -> {
                });
            }
        });
    }
}

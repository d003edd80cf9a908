/*
 * Lets a manager approve a worker's pending clock-in or clock-out by drawing a signature, uploads
 * it, and returns the result to the launching screen. The launch intent chooses one of two modes:
 * a WorkerPendingTime extra under FROM_NOTIFICATION, or separate extras for time card, timesheet
 * and manager. onCreate reads the extras and builds the prompt text, and initSignaturePad keeps
 * isSigned in step with the pad. approve validates the input, saves the signature bitmap to a file
 * and hands it to ManagerSelectionPresenter. On success it returns RESULT_OK with the launching
 * intent plus type, position and manager name.
 */
package com.lanletia.timesheet.manager_selection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.R;
import com.lanletia.databinding.ActivityManagerSignatureBinding;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;

public class ManagerSignatureActivity extends AppCompatActivity {

    public final static String TIME_SHEET_DATA = "time_sheet_data";
    public final static String TIME_CARD_ID = "time_card_id";
    public final static String MANAGER_ID = "manager_id";
    public final static String MANAGER_NAME = "manager_name";
    public final static String TYPE = "type";
    public final static String TIME_CARD = "time_card";
    public final static String TIME = "time";
    public final static String POSITION = "position";

    public final static String FROM_NOTIFICATION = "worker_pending_time";

    // Bindings
    private ActivityManagerSignatureBinding b;
    // Models
    private TimeCard timeCard;
    private GetTimeSheetData timeSheetData;
    private String timeCardId, managerId, managerName, type;
    private WorkerPendingTime workerPendingTime;

    private boolean isFromNotification = true;
    private boolean isDisplayManagerFieldName = false;
    private int position = -1;

    boolean isSigned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityManagerSignatureBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        Intent intent = getIntent();
        // The mode depends only on whether the FROM_NOTIFICATION extra is present, not on its
        // value.
        isFromNotification = intent.hasExtra(FROM_NOTIFICATION);

        if (isFromNotification) {
            this.workerPendingTime = (WorkerPendingTime) intent.getSerializableExtra(FROM_NOTIFICATION);
            this.timeCardId = workerPendingTime.getTimeCardId();
            this.type = workerPendingTime.getSignatureType();
            // The manager id comes from stored preferences, and the second key is read only when
            // the first gives null or an empty string.
            managerId = PreferenceHelper.getInstance(this).getString("com.lanletia.helpers.USER_ID.careforpeople");
            if (managerId == null || managerId.isEmpty())
                managerId = PreferenceHelper.getInstance(this).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
            // -1 means no position was passed, and onSuccessApprove puts POSITION back into the
            // result only when it is not -1.
            this.position = intent.getIntExtra(POSITION, -1);

            String fullName = workerPendingTime.getWorkerName() == null ? "" : workerPendingTime.getWorkerName();
            // Date and time-of-day are both formatted in the pending time's own time zone and
            // joined by one space.
            String time = Commons.millisToFullDate(workerPendingTime.getDate(), workerPendingTime.getTimeZone())
                    + " " + Commons.millisToTimeAmPm(workerPendingTime.getTime(), workerPendingTime.getTimeZone());
            initDisplays(time, fullName);
        } else {
            this.timeCardId = intent.getStringExtra(TIME_CARD_ID);
            this.type = intent.getStringExtra(TYPE);
            this.managerId = intent.getStringExtra(MANAGER_ID);
            this.managerName = intent.getStringExtra(MANAGER_NAME);
            this.timeCard = (TimeCard) intent.getSerializableExtra(TIME_CARD);
            this.timeSheetData = (GetTimeSheetData) intent.getSerializableExtra(TIME_SHEET_DATA);

            // An empty manager id shows the name fields, and approve then requires a first and
            // last name in place of a chosen manager.
            isDisplayManagerFieldName = managerId.isEmpty();
            b.llManagerNameField.setVisibility(isDisplayManagerFieldName ? View.VISIBLE : View.GONE);

            // The date comes from the time card and the time-of-day from the TIME extra (default
            // -1), both formatted in the timesheet location's time zone.
            String time = Commons.millisToFullDate(timeCard.getDate(), timeSheetData.getLocation().getTimeZone())
                    + " " + Commons.millisToTimeAmPm(intent.getLongExtra(TIME, -1), timeSheetData.getLocation().getTimeZone());

            ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
            // The message is set only inside this callback, so it stays blank until the profile
            // arrives, and a null profile gives an empty name.
            LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
                initDisplays(time, userProfile == null ? "" : userProfile.getFullName());
            });
        }

        b.ivBack.setOnClickListener(view -> finish());

        b.tvApprove.setOnClickListener(view -> approve());

        initSignaturePad();
    }

    private void initDisplays(String time, String fullName) {
        // Any type other than "time_out", including a clock-in value, is shown as clock in.
        String status = type.equals("time_out") ? b.getRoot().getContext().getString(R.string.clock_out) :
                b.getRoot().getContext().getString(R.string.clock_in);
        // The approve_time format receives the time, then the status, then the name, in that
        // order.
        String message = String.format(
                b.getRoot().getContext().getString(R.string.approve_time),
                time, status, fullName);
        b.tvMessage.setText(message);
    }

    /**
     * The pad listener keeps isSigned and the Clear/Sign-here views in step, and approve checks
     * isSigned before sending.
     */
    private void initSignaturePad() {
        b.btnClear.setOnClickListener(view -> b.signaturePad.clear());

        b.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // The flag is set when a stroke starts, so any touch on the pad counts as signed
                // until it is cleared.
                ManagerSignatureActivity.this.isSigned = true;
                b.btnClear.setVisibility(View.VISIBLE);
                b.tvSignHere.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                ManagerSignatureActivity.this.isSigned = false;
                b.btnClear.setVisibility(View.GONE);
                b.tvSignHere.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Name checks and the signature check come before the progress dialog is shown, so their early
     * returns leave no dialog to hide.
     */
    private void approve() {
        String firstName = "", lastName = "";
        if (isDisplayManagerFieldName) {
            firstName = b.etFirstName.getText().toString();
            lastName = b.etLastName.getText().toString();

            if (firstName.isEmpty()) {
                b.etFirstName.setError(getString(R.string.cannot_be_blank));
                b.etFirstName.requestFocus();
                return;
            } else if (lastName.isEmpty()) {
                b.etLastName.setError(getString(R.string.cannot_be_blank));
                b.etLastName.requestFocus();
                return;
            }

            // Typed names replace any manager id, and managerName becomes the initials, e.g. "Ann"
            // and "Lee" give "AL". charAt(0) cannot fail because both names were checked
            // non-empty.
            managerId = "";
            managerName = firstName.charAt(0) + "" + lastName.charAt(0);
        }

        if (!isSigned) {
            Toast.makeText(this, getString(R.string.signature_required), Toast.LENGTH_LONG).show();
            return;
        }

        Commons.showProgressDialog(ManagerSignatureActivity.this, getString(R.string.please_wait));
        // The signature is written to a file, and its path is what the presenter reads for the
        // multipart upload.
        String imagePath = Commons.storeBitMapImage(this, b.signaturePad.getSignatureBitmap(),
                "signature.png");

        // In notification mode, member and timesheet ids are sent as empty strings, and only the
        // direct mode fills them.
        String memberId = "";
        String timesheetId = "";

        if (!isFromNotification) {
            memberId = PreferenceHelper.getInstance(this).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
            timesheetId = timeSheetData.getId();
        }
        new ManagerSelectionPresenter(ManagerSignatureActivity.this).approvePendingTime(memberId,
                firstName, lastName, managerId, timesheetId, timeCardId, type, imagePath,
                new ManagerSelectionPresenter.ApprovePendingTimeListener() {
                    @Override
                    public void onSuccessApprove(String msg) {
                        // Callbacks can arrive after the screen is closing, so the dialog, toast
                        // and result are skipped then.
                        if (!isFinishing()) {
                            Commons.hideProgressDialog();
                            Toast.makeText(ManagerSignatureActivity.this, msg, Toast.LENGTH_LONG).show();
                            // The launching intent is reused as the result, so its original extras
                            // go back to the caller along with the added ones.
                            Intent intent = getIntent();
                            intent.putExtra(TYPE, type);
                            if (position != -1)
                                intent.putExtra(POSITION, position);
                            // managerName is non-null only when it came from the MANAGER_NAME
                            // extra or was built from typed initials.
                            if (managerName != null)
                                intent.putExtra(MANAGER_NAME, managerName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailedApprove(String errorMsg) {
                        if (!isFinishing()) {
                            Commons.hideProgressDialog();
                            // On failure the screen stays open with the signature intact, so the
                            // manager can retry.
                            Toast.makeText(ManagerSignatureActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}

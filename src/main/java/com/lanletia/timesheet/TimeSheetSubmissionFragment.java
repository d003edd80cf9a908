/*
 * Shows a timesheet's summary and a signature pad, then sends the timesheet with a status. A
 * worker submits it; a manager, chosen by whether the argument is_approve is present, approves or
 * rejects it. submit checks the reject reason and the signature, writes the signature to an image
 * file and shows a progress dialog. A worker's day notes go out through TimeKeepingProcessor
 * before send; a manager's request goes straight to send. On success the local bulk timekeeping
 * note is deleted and navigation returns to timeSheetFragment. Both the user id and the error
 * dialogs come from TimeSheetActivity.getInstance.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.R;
import com.lanletia.databinding.FragmentTsSubmissionBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.timesheet.bulk_timekeeping.TimeKeepingProcessor;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

/**
 * Signs and sends a timesheet: the worker submits it; a manager (argument is_approve) approves or
 * rejects it, a rejection with its reason in the comment.
 */
public class TimeSheetSubmissionFragment extends Fragment {
    private FragmentTsSubmissionBinding b;
    private GetTimeSheetData data;
    /**
     * isSigned turns true when a stroke starts and false when the pad is cleared; submit refuses
     * to go on while it is false.
     */
    private boolean isManager, isApprove, isSigned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentTsSubmissionBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
        // The presence of the key alone selects manager mode; its value then chooses approve
        // (true) or reject (false).
        isManager = getArguments().containsKey("is_approve");
        isApprove = getArguments().getBoolean("is_approve");
        String tz = data.getLocation().getTimeZone();

        b.tvCompanyName.setText(data.getLocation().getLocationName());
        int minutes = 0;
        // Start values for the date span: with no cards, first stays above last and the date line
        // is left blank.
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (TimeCard card : data.getTimecards()) {
            // Work hours are summed as minutes and used only when the location shows working
            // hours.
            minutes += card.getWorkHours();
            first = Math.min(first, card.getDate());
            last = Math.max(last, card.getDate());
        }
        b.tvDate.setText(first > last ? "" : Commons.millisToMMMdd(first, tz) + " - " + Commons.millisToMMMdd(last, tz));
        // Working-hour locations total the summed minutes; other locations total the clock times
        // of all the cards.
        String total = data.getLocation().isWorkingHourDisplay() ? Commons.getTotalWorkingHours(minutes) : Commons.getTotalWorkingHours(data.getTimecards());
        b.tvTotalHour.setText(String.format(getString(R.string.total_hours), total));
        b.tvManager.setText(data.getTimeSheetUser() == null ? "" : data.getTimeSheetUser().getFullName());
        b.tvComment.setText(data.getCommentDisplay("denied".equals(data.getStatus())));
        // The hours-worked comment wins over the bulk timekeeping note when both are present.
        if (data.getHoursWorkedComment() != null) {
            b.etComment.setText(data.getHoursWorkedComment());
        } else if (data.getBulkTimeKeepingComment() != null) {
            b.etComment.setText(data.getBulkTimeKeepingComment().getComment());
        }
        b.tvSubmit.setText(!isManager ? R.string.ts_submit : isApprove ? R.string.ts_approve : R.string.ts_reject);

        b.ivBack.setOnClickListener(v -> TimeSheetActivity.getInstance().onBackPressed());
        b.tvClear.setOnClickListener(v -> b.signaturePad.clear());
        b.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
                b.tvSignHere.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                isSigned = false;
                b.tvSignHere.setVisibility(View.VISIBLE);
            }
        });
        b.tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String comment = b.etComment.getText().toString();
        // A rejection needs a reason; a comment of only spaces counts as blank. This check runs
        // before the signature check.
        if (isManager && !isApprove && comment.trim().isEmpty()) {
            b.etComment.setError(getString(R.string.cannot_be_blank));
            return;
        }
        if (!isSigned) {
            Toast.makeText(getContext(), R.string.signature_required, Toast.LENGTH_LONG).show();
            return;
        }
        // The signature image is written before the progress dialog, and its path goes with the
        // request.
        String imagePath = Commons.storeBitMapImage(requireContext(), b.signaturePad.getSignatureBitmap(), "signature.png");
        String status = !isManager ? "submitted" : isApprove ? "approved" : "denied";
        // One id serves both roles: send passes it as the worker's id when submitting and as the
        // manager's id when approving or rejecting.
        String id = TimeSheetActivity.getInstance().timeSheet.getTimesheetUserId();
        Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
        if (isManager) {
            send(comment, status, id, imagePath);
            return;
        }
        // The day notes kept on the device go before the timesheet.
        new TimeKeepingProcessor().sendNotes(data.getId(), new TimeKeepingProcessor.TimeKeepingProcessorListener() {
            @Override
            public void onSuccessUpdatingTime() {
                send(comment, status, id, imagePath);
            }

            @Override
            public void onFailedAddingTime(String errorMsg) {
                // If the notes fail to send, the timesheet is not sent and the error is shown.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                }
            }
        });
    }

    private void send(String comment, String status, String id, String imagePath) {
        // The id fills the worker slot for a submission and the manager slot otherwise; the other
        // slot gets an empty string.
        new TimeSheetPresenter(requireContext()).submitTimeSheet(data, comment, status, isManager ? "" : id, isManager ? id : "",
                imagePath, new TimeSheetPresenter.OnSubmitTimeSheetListener() {
                    @Override
                    public void onSuccessSubmitTimeSheet(String msg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                            // Deletes the stored note only after success, so a failed attempt
                            // keeps it for the next try.
                            TimeSheetActivity.getInstance().timeSheetViewModel.deleteBulkTimeKeepingNote(data.getId());
                            // Pops back to timeSheetFragment and leaves it on top (inclusive is
                            // false), skipping any screens in between.
                            NavHostFragment.findNavController(TimeSheetSubmissionFragment.this).popBackStack(R.id.timeSheetFragment, false);
                        }
                    }

                    @Override
                    public void onFailedSubmitTimeSheet(String errorMsg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                        }
                    }
                });
    }
}

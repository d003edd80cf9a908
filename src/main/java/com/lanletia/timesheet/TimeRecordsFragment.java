/*
 * Shows one timesheet's time cards for a location. A worker can add or delete days, record clock
 * and break times, write notes and submit; a manager goes on to approve or reject. onViewCreated
 * reads the GetTimeSheetData from the arguments and shared state from
 * TimeSheetActivity.getInstance(). It then sets up one of three list modes: bulk entry with inline
 * time pickers, working hours fed by fresh work-hour data, or the plain date list. Every mode
 * changes timeSheetData.getTimecards() in place and tells the active adapter which position
 * changed. Submitting checks how complete the cards are, syncs stored local entries through the
 * activity, and only then navigates to the submission screen.
 */
package com.lanletia.timesheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.WebViewActivity;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOptions;
import com.lanletia.models.BreakOut;
import com.lanletia.models.Comment;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.User;
import com.lanletia.models.WorkWeek;
import com.lanletia.timesheet.adapter.DatesAdapter;
import com.lanletia.timesheet.bulk_timekeeping.BulkTimeKeepingAdapter;
import com.lanletia.timesheet.bulk_timekeeping.MaterialTimePickerDialog;
import com.lanletia.timesheet.bulk_timekeeping.TimeKeepingProcessor;
import com.lanletia.timesheet.dao.BulkTimeKeepingNote;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.dialog.BreakTimeChoicesDialog;
import com.lanletia.timesheet.dialog.DatePickerDialog;
import com.lanletia.timesheet.dialog.EditDeleteTimeDialog;
import com.lanletia.timesheet.dialog.WriteCommentDialog;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.working_hour.presenter.WorkingHoursPresenter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Most state lives on the shared timeSheetData object and on TimeSheetActivity.getInstance(), so
 * the activity instance must exist whenever a callback here runs. Adapter notifications use
 * indexes into timeSheetData.getTimecards(). Any code that adds, removes or reorders cards must
 * keep that list and the active adapter in step, or rows and positions stop matching.
 */
public class TimeRecordsFragment extends Fragment {

    public static final String FRAG_TAG = "com.lanletia.timesheet.TimeRecordsFragment";
    private static final String TAG = "TimeRecordsFragment";
    /**
     * Copied from timeSheetData in onViewCreated. It turns off bulk mode, hides worker controls in
     * initData and is passed to both adapters.
     */
    boolean isManager;
    DatePickerDialog datePickerDialog;
    WriteCommentDialog writeCommentDialog;
    private RecyclerView rvDateTime, rvHelperDateTime;
    private View v;
    private DatesAdapter datesAdapter;
    private ImageView ivAdd, ivBack;
    private Button btnSubmit, btnApprove, btnReject, btnUploadTimeSlip;
    private TextView tvRejectTitle, tvCompanyName, tvHelperCompanyName, tvTotalHour, tvHelperTotalHour, tvWorkerEmail, tvWorkerName,
            tvHelperWorkerEmail, tvHelperWorkerName, tvComment, tvPreviousComment, tvWeeklyTimeSlipText;
    private LinearLayout llApproveReject, llRejectionMessage, llCompanyDetail, llUserDetail, llUploadWeeklyTimeSlip;
    private TimeSheet timeSheet;
    private NavController navController;
    private EditText etComment;
    private boolean isWorkingHoursDisplay;
    private RelativeLayout llHelperParent;
    private GetTimeSheetData timeSheetData;
    private NestedScrollView parentView;
    /**
     * isHelper is copied from the activity's isHelp flag at start-up and picks the helper list in
     * initAdapter. isBulkTimeKeeping picks the bulk adapter in the add, delete and submit paths.
     * isApplyTimeToAll holds the last time picker's every-day choice.
     */
    private boolean isHelper = false, isBulkTimeKeeping = false, isApplyTimeToAll = false;
    private Button btnAddNotes;
    private BulkTimeKeepingAdapter bulkTimeKeepingAdapter;
    private List<BulkTimeKeepingNote> bulkTimeKeepingNoteList;
    /**
     * dialogComment is the general bulk note, either loaded from storage or typed in
     * showWriteGeneralCommentDialog. totalHours is the last formatted total and stays empty until
     * initData sets it.
     */
    String dialogComment, totalHours = "";
    /**
     * submit resets these three at the start of each call and fills them in its per-card loop.
     * isAllDataClockedOut and a positive completeCounter are always set together, so either one
     * means at least one card counted as complete.
     */
    private boolean isAllDataClockedOut;
    private int completeCounter = 0;
    private boolean hasIncompleteTime = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The inflated root is kept in v. Every findViewById and most context lookups in this
        // class go through it, so nothing that touches views may run before this returns.
        return v = inflater.inflate(R.layout.fragment_ts_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        // The argument bundle must carry the GetTimeSheetData under time_sheet_data; every later
        // step reads it.
        timeSheetData = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
        isHelper = TimeSheetActivity.getInstance().isHelp;
        timeSheet = TimeSheetActivity.getInstance().timeSheet;

        isManager = timeSheetData.isManager();
        // Sharing this object with the activity lets initTimeKeepingProcessor's success callback
        // read an updated card back from currentTsData at the same position.
        TimeSheetActivity.getInstance().currentTsData = timeSheetData;

        // Views are bound first because the mode setup and initData below set their visibility,
        // text and listeners.
        initView();
        initHelper();

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(v.getContext());

        isBulkTimeKeeping = timeSheetData.getLocation().isAllowBulkEntries();
        isWorkingHoursDisplay = timeSheetData.getLocation().isWorkingHourDisplay();
        // The stored bulk flag from before is read only for the log line; the next save overwrites
        // it with this location's setting.
        boolean isFromBulkTimeKeeping = preferenceHelper.getBoolean("com.lanletia.careforpeople_bulk_time_keeping");
        Log.d(TAG, "timesheet id: " + timeSheetData.getId());
        Log.d(TAG, "timeSheet Allow Bulk: " + isBulkTimeKeeping);
        Log.d(TAG, "isFromBulkTimeKeeping: " + isFromBulkTimeKeeping);

        preferenceHelper.save("com.lanletia.careforpeople_bulk_time_keeping", isBulkTimeKeeping);

        String timeSheetFormat = timeSheetData.getLocation().getTimeSheetFormat();
        Log.d(TAG, "TimeSheet Format: " + timeSheetFormat);

        // Manual-upload locations show the weekly time slip section. Its text comes from the
        // activity's timeSheet and replaces the layout's text only when it is non-null and
        // non-empty.
        if (timeSheetData.getLocation().isManualUpload()) {
            String weeklyTimeSlipText = TimeSheetActivity.getInstance().timeSheet != null ? TimeSheetActivity.getInstance().timeSheet.getWeeklyTimeSlipText() : null;
            if (weeklyTimeSlipText != null && !weeklyTimeSlipText.isEmpty()) {
                tvWeeklyTimeSlipText.setText(weeklyTimeSlipText);
            }

            btnUploadTimeSlip.setOnClickListener(view1 -> {
                // The user record and stored token are read on each tap, not when the view is
                // built. The full address goes to WebViewActivity under the web_url extra.
                User user = AppController.getInstance().getDBAccess().getUser();
                Intent intent = new Intent(view1.getContext(), WebViewActivity.class);
                String authToken = PreferenceHelper.getInstance(getContext()).getString("user_auth_token");
                String baseUrl = "https://timesheet-api.example/v2/api/timesheet/weekly-time-slip/" + user.userID;
                String webUrl = baseUrl + "?token=" + authToken;
                // the auth token is kept out of the log
                Log.d(TAG, "webUrl: " + baseUrl);
                intent.putExtra("web_url", webUrl);
                startActivity(intent);
            });

            llUploadWeeklyTimeSlip.setVisibility(View.VISIBLE);
        }
        // Bulk entry is used only by non-managers at locations that allow bulk entries. A manager
        // at such a location falls through to working hours or the plain date list.
        if (isBulkTimeKeeping && !isManager) {
            btnAddNotes.setVisibility(View.VISIBLE);
            initBulkTimeKeepingAdapter();
            // Stored notes are read once. A note with no card id is the general note: it fills
            // dialogComment, sets the bulk comment on timeSheetData and relabels the button. Any
            // other note is copied onto the card with the same id, and a note whose id matches no
            // card is dropped. Example: notes {null: late start, card7: rain} with cards [card3,
            // card7] give card7 the comment rain and make late start the general note.
            LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getBulkTimeKeepingNote(timeSheetData.getId()), bulkTimeKeepingNotes -> {
                if (bulkTimeKeepingNotes != null && bulkTimeKeepingNotes.size() > 0) {
                    if (timeSheetData.getTimecards() != null && timeSheetData.getTimecards().size() > 0) {
                        for (BulkTimeKeepingNote note : bulkTimeKeepingNotes) {
                            if (note.getTimeCardId() == null) {
                                btnAddNotes.setText(getString(R.string.edit_notes));
                                dialogComment = note.getNote();
                                Comment comment = new Comment();
                                comment.setComment(dialogComment);
                                timeSheetData.setBulkTimeKeepingComment(comment);
                            } else {
                                for (TimeCard timeCard : timeSheetData.getTimecards()) {
                                    Log.d(TAG, "timeCardId: " + timeCard.getId());
                                    if (note.getTimeCardId().equals(timeCard.getId())) {
                                        timeCard.setComment(note.getNote());
                                        break;
                                    }
                                }
                            }
                        }
                        // The adapter is refreshed once, after all notes are applied, and only
                        // when the timesheet has cards.
                        bulkTimeKeepingAdapter.notifyDataSetChanged();
                    }
                    // Runs when at least one note was stored, whether or not the timesheet has
                    // cards.
                    TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
                }

                // The listener is attached inside the callback, so the notes button does nothing
                // until stored notes have loaded and dialogComment holds its starting text.
                btnAddNotes.setOnClickListener(v -> showWriteGeneralCommentDialog());
            });

            // Bulk mode has no helper list. The activity's isHelp flag is cleared, but this
            // fragment's isHelper, copied earlier, keeps its value.
            llHelperParent.setVisibility(View.GONE);
            TimeSheetActivity._instance.isHelp = false;
        } else if (isWorkingHoursDisplay) {

            etComment.setVisibility(View.VISIBLE);

            // The working hours adapter is built only in this callback, after the fresh work hours
            // are merged in. Until then datesAdapter is null.
            TimeSheetActivity.getInstance().timeSheetViewModel.getWorkHours(timeSheetData.getId(), false, timeCards -> initAdapter(timeCards));
        } else {
            initAdapter(null);
        }
        // initData runs straight after the mode setup and does not wait for the loads started
        // above.
        initData();

        // Unsynced local entries are merged into the cards only when the activity's
        // isTimeCardFragmentBackPress flag is false.
        if (!TimeSheetActivity.getInstance().isTimeCardFragmentBackPress) {
            addTimeSheetLocalEntryToTimeSheetData();
        }
    }

    /**
     * The helper block repeats the header and list in a second layout. initData fills both sets of
     * header views, and initAdapter puts the list in rvHelperDateTime instead of rvDateTime when
     * isHelper is true.
     */
    private void initHelper() {
        llHelperParent = v.findViewById(R.id.ll_helper_parent);
        rvHelperDateTime = v.findViewById(R.id.rv_helper_date_time);
        tvHelperCompanyName = v.findViewById(R.id.tv_helper_company_name);
        tvHelperWorkerName = v.findViewById(R.id.tv_helper_worker_name);
        tvHelperWorkerEmail = v.findViewById(R.id.tv_helper_worker_email);
        tvHelperTotalHour = v.findViewById(R.id.tv_helper_total_hour);

        if (isHelper) {
            llHelperParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Local entries for this timesheet are read once. If any entry is unsynced, local cards are
     * rebuilt from all the entries. A server card is then swapped for the local card of the same
     * day when that local card has no clock out yet. Example: a local card with only a clock in
     * replaces the list card whose day string matches it; a local card that already has a clock
     * out is not swapped in here.
     */
    private void addTimeSheetLocalEntryToTimeSheetData() {
        String timeSheetId = timeSheetData.getId();
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getTimeSheetEntryList(timeSheetId), localEntries -> {
            for (TimeSheetEntry localEntry : localEntries) {
                if (localEntry.getIsSynced() == 0) {
                    List<TimeCard> localTimeCardList = getLocalTimeCardList(localEntries);
                    for (TimeCard localTimeCard : localTimeCardList) {
                        // Days are matched by the strings Commons.millisToMMMdd gives in the
                        // location time zone, so two instants on the same local day match even
                        // when their times differ.
                        String localEntryDate = Commons.millisToMMMdd(localTimeCard.getDate(), timeSheetData.getLocation().getTimeZone());
                        for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
                            String timeCardDate = Commons.millisToMMMdd(timeSheetData.getTimecards().get(i).getDate(), timeSheetData.getLocation().getTimeZone());
                            Log.d(TAG, "position: " + i +
                                    "\nlocalEntryDate: " + timeCardDate +
                                    "\nlocalTimeCardTimeOut: " + localTimeCard.getTimeOut());

                            if (localEntryDate.equals(timeCardDate) && localTimeCard.getTimeOut() == null) {
                                timeSheetData.getTimecards().set(i, localTimeCard);
                            }
                        }
                    }
                    // Bulk mode lists the cards through the bulk adapter; datesAdapter is null there.
                    (bulkTimeKeepingAdapter != null ? bulkTimeKeepingAdapter : datesAdapter).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The buttons call submit(isUser, isApprove): Submit sends (true, false), Approve sends
     * (false, true) and Reject sends (false, false). Only the isUser path can be stopped by
     * missing manager signatures.
     */
    private void initView() {
        btnUploadTimeSlip = v.findViewById(R.id.btn_upload);
        parentView = v.findViewById(R.id.parent_view);
        llUploadWeeklyTimeSlip = v.findViewById(R.id.ll_upload_weekly_time_slip);
        tvWeeklyTimeSlipText = v.findViewById(R.id.tv_weekly_time_slip_text);
        etComment = v.findViewById(R.id.et_comment);
        tvRejectTitle = v.findViewById(R.id.tv_reject_title);
        ivAdd = v.findViewById(R.id.iv_add);
        ivBack = v.findViewById(R.id.iv_back);
        tvCompanyName = v.findViewById(R.id.tv_company_name);
        tvTotalHour = v.findViewById(R.id.tv_total_hour);
        rvDateTime = v.findViewById(R.id.rv_date_time);
        btnSubmit = v.findViewById(R.id.btn_submit);
        btnApprove = v.findViewById(R.id.btn_approve);
        btnReject = v.findViewById(R.id.btn_reject);
        llApproveReject = v.findViewById(R.id.ll_approve_reject);
        tvWorkerEmail = v.findViewById(R.id.tv_worker_email);
        tvWorkerName = v.findViewById(R.id.tv_worker_name);
        tvComment = v.findViewById(R.id.tv_comment);
        tvPreviousComment = v.findViewById(R.id.tv_previous_comment);
        llRejectionMessage = v.findViewById(R.id.ll_rejection_message);
        btnAddNotes = v.findViewById(R.id.btn_add_notes);

        ivAdd.setOnClickListener(view -> showDatePicker());
        ivBack.setOnClickListener(view -> TimeSheetActivity.getInstance().onBackPressed());
        btnReject.setOnClickListener(view -> submit(false, false));
        btnApprove.setOnClickListener(view -> submit(false, true));
        btnSubmit.setOnClickListener(view -> {
            submit(true, false);
        });
    }

    /**
     * Each fresh card replaces the card with the same id in place. A fresh card whose id matches
     * none is dropped, and null or empty input changes nothing. The adapter then lists
     * timeSheetData.getTimecards(), and its select and delete callbacks return positions in that
     * list.
     */
    private void initAdapter(List<TimeCard> freshList) {
        if (freshList != null && freshList.size() > 0) {
            for (TimeCard freshTimeCard : freshList) {
                for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
                    TimeCard timeCard = timeSheetData.getTimecards().get(i);

                    if (freshTimeCard.getId().equals(timeCard.getId())) {
                        timeSheetData.getTimecards().set(i, freshTimeCard);
                        break;
                    }
                }
            }
        }
        // Cards are sorted oldest first by date: dates 300, 100, 200 become 100, 200, 300.
        // showDatePicker later preselects the date of the last card in this order.
        Collections.sort(timeSheetData.getTimecards(), (first, second) -> Long.compare(first.getDate(), second.getDate()));

        datesAdapter = new DatesAdapter(v.getContext(), timeSheetData.getLocation(), isManager, timeSheetData.getStatus(), timeSheetData.getTimecards(), new DatesAdapter.OnSelectDateListener() {
            @Override
            public void onSelectDate(TimeCard timeCard, List<TimeRecord> timeRecords, int timeCardPosition) {
                // At working hour locations a manager's tap on a card is ignored.
                if (isManager) {
                    if (timeSheetData.getLocation().isWorkingHourDisplay()) {
                        return;
                    }
                }

                Log.d(TAG, "TIMESHEET STATUS: " + timeSheetData.getStatus());

                // Cards open for new and denied timesheets, and for submitted ones only when the
                // card has a clock in. Any other status, such as approved, ignores the tap.
                if (timeSheetData.getStatus().equals("new") || timeSheetData.getStatus().equals("denied") || (timeSheetData.getStatus().equals("submitted") && timeCard.getTimeIn() != null)) {
                    openTimeCardsFrag(timeCard, timeRecords, timeCardPosition);
                }
            }

            @Override
            public void onDeleteItem(TimeCard timeCard, int timeCardPosition) {
                // The last remaining card cannot be deleted: the user gets a message and the
                // presenter is never called.
                if (timeSheetData.getTimecards().size() == 1) {
                    TimeSheetActivity.getInstance().showMsgDialog(getString(R.string.time_sheet_must_have_at_least_one_time_entry));
                    return;
                }
                callDeleteTimeCardPresenter(timeCard.getId(), timeCardPosition);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());

        //HELPER DATE LIST
        if (isHelper) {
            rvHelperDateTime.setLayoutManager(layoutManager);
            rvHelperDateTime.setAdapter(datesAdapter);
        } else {
            rvDateTime.setLayoutManager(layoutManager);
            rvDateTime.setAdapter(datesAdapter);
        }
    }

    /**
     * Actions 0 to 3 are clock in, start break, end break and clock out. When the card already has
     * that value, the edit/delete dialog opens; otherwise the time picker adds it. Breaks are
     * checked on the first break only: a card whose first break has a break out opens the
     * edit/delete dialog for start break. Action 4 deletes the card and action 5 edits its note.
     */
    private void initBulkTimeKeepingAdapter() {
        // Set here as well, so the bulk paths in add, delete and submit treat the sheet as bulk
        // whenever this adapter exists.
        isBulkTimeKeeping = true;
        bulkTimeKeepingAdapter = new BulkTimeKeepingAdapter(timeSheetData.getTimecards(), timeSheetData.getStatus(), timeSheetData.getLocation().getTimeZone(), timeSheetData.isManager(), (timeCard, timeCardPosition, action) -> {
            switch (action) {
                case 0: //CLOCK IN
                    if (timeCard.getTimeIn() != null) {
                        showEditDeleteDialog(getString(R.string.clock_in), timeCard, true, timeCardPosition, action);
                    } else {
                        initTimePicker(timeCard, false, timeCardPosition, action);
                    }
                    break;
                case 1: //START BREAK
                    if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0 && timeCard.getBreaks().get(0).getBreakOut() != null) {
                        showEditDeleteDialog(getString(R.string.start_break), timeCard, true, timeCardPosition, action);
                    } else {
                        initTimePicker(timeCard, false, timeCardPosition, action);
                    }
                    break;
                case 2: //END BREAK
                    if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0 && timeCard.getBreaks().get(0).getBreakIn() != null) {
                        showEditDeleteDialog(getString(R.string.end_break), timeCard, true, timeCardPosition, action);
                    } else {
                        initTimePicker(timeCard, false, timeCardPosition, action);
                    }
                    break;
                case 3: //CLOCK OUT
                    if (timeCard.getTimeOut() != null) {
                        showEditDeleteDialog(getString(R.string.clock_out), timeCard, true, timeCardPosition, action);
                    } else {
                        initTimePicker(timeCard, false, timeCardPosition, action);
                    }
                    break;
                case 4: //DELETE
                    // Same one-card rule as in the date list: the last card stays.
                    if (timeSheetData.getTimecards().size() == 1) {
                        TimeSheetActivity.getInstance().showMsgDialog(getString(R.string.time_sheet_must_have_at_least_one_time_entry));
                        return;
                    }
                    callDeleteTimeCardPresenter(timeCard.getId(), timeCardPosition);
                    break;
                case 5: //COMMENT PER DAY
                    showWriteCommentPerDayDialog(timeCard, timeCardPosition);
                    break;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());

        rvDateTime.setLayoutManager(layoutManager);
        rvDateTime.setAdapter(bulkTimeKeepingAdapter);
    }

    /**
     * Any comment dialog already showing is closed first, so only one is open. Saving stores the
     * note under this timesheet and card id, which onViewCreated reads back on the next visit,
     * then redraws only that row.
     */
    private void showWriteCommentPerDayDialog(TimeCard timeCard, int timeCardPosition) {
        if (writeCommentDialog != null && writeCommentDialog.getDialog() != null && writeCommentDialog.getDialog().isShowing()) {
            writeCommentDialog.dismiss();
        }
        writeCommentDialog = new WriteCommentDialog();
        writeCommentDialog.setWriteCommentDialogListener(timeCard.getComment(), comment -> {
            timeCard.setComment(comment);
            TimeSheetActivity.getInstance().timeSheetViewModel.insertUpdateBulkTimeKeepingNote(timeSheetData.getId(), timeCard.getId(), comment);

            timeSheetData.getTimecards().set(timeCardPosition, timeCard);
            bulkTimeKeepingAdapter.notifyItemChanged(timeCardPosition, timeCard);

            writeCommentDialog.dismiss();
        });
        writeCommentDialog.show(getChildFragmentManager(), "write_comment_dialog");
    }

    /**
     * Only start break with a non-empty fixed-minutes list goes through the break choices dialog.
     * Every other action, and start break with no fixed minutes, opens the time picker with break
     * time -1, the same value an open break passes.
     */
    private void initTimePicker(TimeCard timeCard, boolean isUpdate, int timeCardPosition, int action) {

        BreakOptions breakOptions = timeSheetData.getLocation().getBreakOptions();
        if (action == 1) {
            List<Integer> fixedMinList = breakOptions.getFixedMinutes();
            if (fixedMinList.size() > 0) {
                showBreakTimeChoicesDialog(timeCard, isUpdate, timeCardPosition, action, breakOptions);
            } else {
                showTimePicker(timeCard, isUpdate, timeCardPosition, action, -1);
            }
        } else {
            showTimePicker(timeCard, isUpdate, timeCardPosition, action, -1);
        }
    }

    /**
     * Edit reopens the time picker for the same action with isUpdate true and skips the break
     * choices dialog. Delete hands the card to TimeKeepingProcessor, which calls back with the
     * updated card and its position; these are stored into the list and the row is redrawn.
     */
    private void showEditDeleteDialog(String title, TimeCard timeCard, boolean isUpdate, int timeCardPosition, int action) {
        new EditDeleteTimeDialog(title, new EditDeleteTimeDialog.EditDeleteTimeDialogListener() {
            @Override
            public void onEdit() {
                showTimePicker(timeCard, isUpdate, timeCardPosition, action, -1);
            }

            @Override
            public void onDelete() {
                TimeKeepingProcessor timeKeepingProcessor = new TimeKeepingProcessor();
                timeKeepingProcessor.deleteTime(timeSheetData, timeCard, timeCardPosition, action, (updatedCard, position) -> {
                    timeSheetData.getTimecards().set(position, updatedCard);
                    bulkTimeKeepingAdapter.notifyItemChanged(position, updatedCard);
                });
            }
        }).show(getChildFragmentManager(), "edit_delete_time_dialog");
    }

    /**
     * A chosen duration is passed on in minutes. An open break passes -1, so the time picker
     * callback carries no fixed length.
     */
    private void showBreakTimeChoicesDialog(TimeCard timeCard, boolean isUpdate, int timeCardPosition, int action, BreakOptions breakOptions) {
        BreakTimeChoicesDialog breakTimeChoicesDialog = new BreakTimeChoicesDialog(v.getContext(), breakOptions, new BreakTimeChoicesDialog.OnBreakTimeDialogListener() {
            @Override
            public void breakTime(Integer breakMinute) {
                showTimePicker(timeCard, isUpdate, timeCardPosition, action, breakMinute);
            }

            @Override
            public void onOpenBreak() {
                showTimePicker(timeCard, isUpdate, timeCardPosition, action, -1);
            }
        });
        breakTimeChoicesDialog.show(getChildFragmentManager(), "break_time_choice_dialog");
    }

    /**
     * Actions outside 0 to 3 keep an empty title. The picker starts at the current time in the
     * location zone, read from Commons as hour:minute text: 14:05 gives hour 14 and minute 5.
     */
    private void showTimePicker(TimeCard timeCard, boolean isUpdate, int timeCardPosition, int action, int breakTime) {
        String title = "";
        switch (action) {
            case 0://CLOCK IN
                title = getString(R.string.clock_in);
                break;
            case 1://START BREAK
                title = getString(R.string.start_break);
                break;
            case 2://END BREAK
                title = getString(R.string.end_break);
                break;
            case 3://CLOCK OUT
                title = getString(R.string.clock_out);
                break;
        }
        String currentTimeFormat = Commons.getCurrentTime24HrFormat(timeSheetData.getLocation().getTimeZone());
        Log.d(TAG, "TIME: " + currentTimeFormat);
        Log.d(TAG, "cardPosition: " + timeCardPosition);
        String[] split = currentTimeFormat.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        MaterialTimePickerDialog materialTimePickerDialog = new MaterialTimePickerDialog(action, title, hour, minute, (pickedHour, pickedMinute, isEveryDay) -> {
            // The picked time is rebuilt as unpadded text (9 and 5 give 9:5) and converted to
            // 12-hour text. That text is joined to the card's full date in the location zone, and
            // Commons parses the result to millis.
            String selectedTimezoneTime = pickedHour + ":" + pickedMinute;
            Log.d(TAG, "Selected Time: " + selectedTimezoneTime);
            Commons.getDate(pickedHour, pickedMinute);

            String timeToString12HrsFormat = Commons.time24HrsTo12HrsFormatter(selectedTimezoneTime);
            String timeCardDate = Commons.millisToFullDate(timeCard.getDate(), timeSheetData.getLocation().getTimeZone()) + " " + timeToString12HrsFormat;
            long dateTimeToMillis = Commons.fullDateTimeToMillisWith12HrTimeFormat(timeCardDate, timeSheetData.getLocation().getTimeZone());

            Log.d(TAG, "selected date time: " + timeCardDate);
            isApplyTimeToAll = isEveryDay;
            Log.d(TAG, "isApplyTimeToAll: " + isApplyTimeToAll);
            // With every day chosen, the same clock time goes to each card on that card's own
            // date. Each card decides update versus add by whether it already has that value, not
            // by the isUpdate argument. The default case treats any other action like clock out,
            // and one processor runs per card with that card's index as its position.
            if (isApplyTimeToAll) {
                List<TimeCard> timecards = timeSheetData.getTimecards();
                for (int i = 0; i < timecards.size(); i++) {
                    TimeCard card = timecards.get(i);
                    boolean isCardUpdate = false;
                    switch (action) {
                        case 0://CLOCK IN
                            isCardUpdate = card.getTimeIn() != null;
                            break;
                        case 1://START BREAK
                            isCardUpdate = card.getBreaks() != null && card.getBreaks().size() > 0 && card.getBreaks().get(0).getBreakOut() != null;
                            break;
                        case 2://END BREAK
                            isCardUpdate = card.getBreaks() != null && card.getBreaks().size() > 0 && card.getBreaks().get(0).getBreakIn() != null;
                            break;
                        case 3://CLOCK OUT
                        default:
                            isCardUpdate = card.getTimeOut() != null;
                            break;
                    }
                    String dayTime = Commons.millisToFullDate(card.getDate(), timeSheetData.getLocation().getTimeZone()) + " " + timeToString12HrsFormat;
                    initTimeKeepingProcessor(Commons.fullDateTimeToMillisWith12HrTimeFormat(dayTime, timeSheetData.getLocation().getTimeZone()), isCardUpdate, timecards.get(i), i, action, breakTime);
                }
            } else {
                // Otherwise only the tapped card changes, with the isUpdate the caller gave.
                initTimeKeepingProcessor(dateTimeToMillis, isUpdate, timeCard, timeCardPosition, action, breakTime);
            }
        });
        materialTimePickerDialog.show(getChildFragmentManager(), "material_time_picker");
    }

    /**
     * A new TimeKeepingProcessor receives the time, action, card, position and break time, plus
     * whether the account type is 2. On success the updated card is read from the activity's
     * currentTsData at the same position, stored into timeSheetData, its row redrawn and the total
     * recomputed from all cards. On failure only the error message is shown.
     */
    private void initTimeKeepingProcessor(long timeToMillis, boolean isUpdate, TimeCard timeCard, int timeCardPosition, int action, int breakTime) {
        Log.d(TAG, "Timekeeping position: " + timeCardPosition);

        TimeKeepingProcessor timeKeepingProcessor = new TimeKeepingProcessor(v.getContext(), isUpdate, timeCardPosition, getViewLifecycleOwner(), timeSheetData.getAccountType() == 2, timeSheetData, timeCard, action, timeToMillis, breakTime, new TimeKeepingProcessor.TimeKeepingProcessorListener() {
            @Override
            public void onSuccessUpdatingTime() {
                switch (action) {
                    case 0://CLOCK IN
                        Log.d(TAG, "SUCCESS CLOCK IN POSITION: " + timeCardPosition);
                        break;
                    case 1://START BREAK
                        Log.d(TAG, "SUCCESS START_BREAK:");
                        break;
                    case 2://END BREAK
                        Log.d(TAG, "SUCCESS END_BREAK:");
                        break;
                    case 3://CLOCK OUT
                        Log.d(TAG, "SUCCESS CLOCK_OUT POSITION: " + timeCardPosition);
                        break;
                }
                TimeCard timeCard = TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition);
                timeSheetData.getTimecards().set(timeCardPosition, timeCard);
                bulkTimeKeepingAdapter.notifyItemChanged(timeCardPosition);
                String totalHours = String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(timeSheetData.getTimecards()));
                tvTotalHour.setText(totalHours);
            }

            @Override
            public void onFailedAddingTime(String errorMsg) {
                TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(errorMsg);
            }
        });
    }

    /**
     * In working hours mode, fresh cards are merged by id and their work minutes are summed in the
     * callback, which then writes tvTotalHour. The header lines below use totalHours as it stands
     * when they run, which is empty on the first view if the callback has not run yet. Other modes
     * compute the total from the cards' times at once.
     */
    private void initData() {
        String locationName = timeSheetData.getLocation().getLocationName();
        if (isWorkingHoursDisplay) {
            TimeSheetActivity.getInstance().timeSheetViewModel.getWorkHours(timeSheetData.getId(), false, timeCards -> {
                if (timeCards.size() > 0) {
                    for (TimeCard freshTimeCard : timeCards) {
                        for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
                            TimeCard timeCard = timeSheetData.getTimecards().get(i);

                            if (freshTimeCard.getId().equals(timeCard.getId())) {
                                timeSheetData.getTimecards().set(i, freshTimeCard);
                                break;
                            }
                        }
                    }
                }
                int totalMinutes = 0;
                for (TimeCard timeCard : timeSheetData.getTimecards()) {
                    // getWorkHours values are summed as minutes, e.g. 480 + 450 = 930, and
                    // Commons.getTotalWorkingHours formats that sum.
                    totalMinutes += timeCard.getWorkHours();
                }
                Log.d(TAG, "Total Minutes: " + totalMinutes);
                totalHours = String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(totalMinutes));
                tvTotalHour.setText(totalHours);
            });
        } else {
            totalHours = String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(timeSheetData.getTimecards()));
        }
        Log.d(TAG, "total Hours: " + totalHours);

        tvCompanyName.setText(locationName);
        tvTotalHour.setText(totalHours);

        tvHelperCompanyName.setText(locationName);
        tvHelperTotalHour.setText(totalHours);

        if (timeSheetData.getTimeSheetUser() != null) {
            tvWorkerName.setVisibility(View.VISIBLE);
            tvWorkerEmail.setVisibility(View.VISIBLE);
            tvHelperWorkerName.setVisibility(View.VISIBLE);
            tvHelperWorkerEmail.setVisibility(View.VISIBLE);

            String fullName = timeSheetData.getTimeSheetUser().getFullName();
            String email = timeSheetData.getTimeSheetUser().getEmail();
            tvWorkerName.setText(fullName);
            tvWorkerEmail.setText(email);
            tvHelperWorkerName.setText(fullName);
            tvHelperWorkerEmail.setText(email);
        }

        // Earlier comments are shown whenever the list is non-empty. getCommentDisplay is asked
        // for the manager's comment when the status is denied.
        if (timeSheetData.getComments() != null) {
            if (timeSheetData.getComments().size() > 0) {
                llRejectionMessage.setVisibility(View.VISIBLE);
                boolean isManagerComment = timeSheetData.getStatus().equals("denied");

                String commentDisplay = timeSheetData.getCommentDisplay(isManagerComment);
                tvPreviousComment.setText(commentDisplay);
            }
        }

        // Worker view: Submit is shown, then hidden again for submitted and approved sheets
        // together with add, notes and the comment box. Denied shows the newest comment (the last
        // in the list) under the reject title. Sheets with other statuses, such as new, keep the
        // defaults.
        if (!timeSheetData.isManager()) {
            btnSubmit.setVisibility(View.VISIBLE);

            switch (timeSheetData.getStatus()) {
                case "denied":
                    if (timeSheetData.getComments() != null && timeSheetData.getComments().size() > 0) {

                        String comment = timeSheetData.getComments().get(timeSheetData.getComments().size() - 1).getComment();
                        tvComment.setText(comment);
                    }
                    tvRejectTitle.setVisibility(View.VISIBLE);
                    break;
                case "submitted":
                case "approved":
                    ivAdd.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);
                    btnAddNotes.setVisibility(View.GONE);
                    etComment.setVisibility(View.GONE);
                    break;
            }
        } else {
            //MANAGER
            etComment.setVisibility(View.GONE);
            // Managers get no comment box, no submit and a greyed, disabled add button. Approve
            // and Reject show only while the sheet is submitted.
            btnSubmit.setVisibility(View.GONE);
            ivAdd.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
            ivAdd.setEnabled(false);

            if (timeSheetData.getStatus().equals("submitted")) {
                llApproveReject.setVisibility(View.VISIBLE);
            } else {
                llApproveReject.setVisibility(View.GONE);
            }
        }

        // A strict work week set to anything other than user-defined hides add for both roles.
        // With no strict work week, add keeps the state set above.
        StrictWorkWeek strictWorkWeek = timeSheetData.getLocation().getStrict().getStrictWorkWeek();
        if (strictWorkWeek != null) {
            if (!strictWorkWeek.getEnabled().equals("user-defined")) {
                ivAdd.setVisibility(View.GONE);
            }
        }
    }

    private void showDatePicker() {
        // A picker already showing is closed before a new one opens, so only one is on screen.
        if (datePickerDialog != null && datePickerDialog.getDialog() != null && datePickerDialog.getDialog().isShowing()) {
            datePickerDialog.dismiss();
        }

        // The picker starts on the day of the last card in list order, reduced to midnight in the
        // location zone, or -1 when there are no cards.
        long selectedDateMillis = -1;
        if (timeSheetData.getTimecards() != null && timeSheetData.getTimecards().size() > 0) {
            long lastTimeCardDate = timeSheetData.getTimecards().get(timeSheetData.getTimecards().size() - 1).getDate();
            selectedDateMillis = millisToDateOnlyMillis(lastTimeCardDate);

        }
        datePickerDialog = new DatePickerDialog(timeSheetData.getLocation().getTimeZone(), selectedDateMillis, date -> {
            WorkWeek workWeek = timeSheetData.getLocation().getWorkWeek();
            boolean isWorkingDay = true;

            // The location's weekday flags decide whether the picked day can be added. A day name
            // outside these cases leaves it allowed.
            switch (millisToDay(date)) {
                case "Sunday":
                    isWorkingDay = workWeek.getSu();
                    break;
                case "Monday":
                    isWorkingDay = workWeek.getM();
                    break;
                case "Tuesday":
                    isWorkingDay = workWeek.getTu();
                    break;
                case "Wednesday":
                    isWorkingDay = workWeek.getW();
                    break;
                case "Thursday":
                    isWorkingDay = workWeek.getTh();
                    break;
                case "Friday":
                    isWorkingDay = workWeek.getF();
                    break;
                case "Saturday":
                    isWorkingDay = workWeek.getSa();
                    break;
            }

            if (!isWorkingDay) {
                TimeSheetActivity.getInstance().showMaterialDialog(getString(R.string.selected_date_is_not_working_day));
                return;
            }


            // Days already on a card are refused by comparing midnight values. A card at 09:00 and
            // a pick at 17:30 on the same local day both reduce to that midnight and match.
            if (timeSheetData.getTimecards() != null && timeSheetData.getTimecards().size() > 0) {
                for (TimeCard timeCard : timeSheetData.getTimecards()) {
                    long timeCardDateOnly = millisToDateOnlyMillis(timeCard.getDate());
                    long selectedDateOnly = millisToDateOnlyMillis(date);

                    if (timeCardDateOnly == selectedDateOnly) {
                        TimeSheetActivity.getInstance().showMsgDialog(getString(R.string.timesheet_already_contain_selected_date));
                        return;
                    }
                }
            }

            // The picker closes only after both checks pass, so a refused date leaves it open for
            // another choice.
            datePickerDialog.dismiss();
            callAddTimePresenter(date);
        });
        datePickerDialog.show(getChildFragmentManager(), "date_picker_dialog");
    }

    /**
     * Formatting to dd/MM/yy and parsing back in the location zone drops the time of day, giving
     * that day's midnight there. If parsing fails, the input millis are returned unchanged.
     * SimpleDateFormat places the two-digit year within 80 years before and 20 years after the
     * time the formatter was created.
     */
    private long millisToDateOnlyMillis(long timeInMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone()));
        Date date = new Date(timeInMillis);
        String content = sdf.format(date);

        try {
            date = sdf.parse(content);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    private void callAddTimePresenter(long timeMillis) {
        // The progress dialog stays up until the presenter calls back. Either callback does
        // nothing once the fragment is no longer added.
        Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));

        TimeSheetPresenter timePresenter = new TimeSheetPresenter(v.getContext());
        timePresenter.addTimeCardPresenter(timeSheetData.getId(), timeMillis, new TimeSheetPresenter.OnAddTimeCardListener() {
            @Override
            public void onSuccessAddTimeCard(String timeCardId) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The new card holds only the returned id, the timesheet id and the picked
                    // date, and is appended at the end without re-sorting. In date list mode its
                    // screen opens straight away; in bulk mode only the new row is shown.
                    TimeCard timeCard = new TimeCard();
                    timeCard.setId(timeCardId);
                    timeCard.setTimesheetId(timeSheetData.getId());
                    timeCard.setDate(timeMillis);
                    timeSheetData.getTimecards().add(timeCard);
                    if (!isBulkTimeKeeping) {
                        datesAdapter.notifyItemInserted(timeSheetData.getTimecards().size() - 1);
                        for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
                            if (timeSheetData.getTimecards().get(i).getId().equals(timeCardId)) {
                                openTimeCardsFrag(timeSheetData.getTimecards().get(i), null, i);
                                break;
                            }
                        }
                    } else {
                        bulkTimeKeepingAdapter.notifyItemInserted(timeSheetData.getTimecards().size() - 1);
                    }
                }
            }

            @Override
            public void onFailedAddTimeCard(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(errorMessage);
                }
            }
        });
    }

    private void callDeleteTimeCardPresenter(String timeCardId, int timeCardPosition) {
        // Once the presenter confirms, the card and its working hour rows are deleted from local
        // storage and the card is removed at the adapter's position. The total is then recomputed
        // the same way initData does for the current mode.
        Log.d(TAG, "Deleting time record with TimeCardId: " + timeCardId);

        Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
        TimeSheetPresenter timePresenter = new TimeSheetPresenter(v.getContext());
        timePresenter.deleteTimeCardPresenter(timeCardId, new TimeSheetPresenter.OnDeleteTimeCardListener() {
            @Override
            public void onSuccessDeletingTimeCard() {
                if (isAdded()) {
                    TimeSheetActivity.getInstance().timeSheetViewModel.deleteTimeCard(timeCardId);
                    TimeSheetActivity.getInstance().timeSheetViewModel.deleteWorkingHourByDate(timeCardId);
                    Commons.hideProgressDialog();
                    timeSheetData.getTimecards().remove(timeCardPosition);
                    if (isBulkTimeKeeping) {
                        bulkTimeKeepingAdapter.notifyItemRemoved(timeCardPosition);
                        // The range change rebinds the rows after the removed one, so the
                        // positions they hold match the shorter list.
                        bulkTimeKeepingAdapter.notifyItemRangeChanged(timeCardPosition, timeSheetData.getTimecards().size());
                    } else {
                        datesAdapter.notifyItemRemoved(timeCardPosition);
                        datesAdapter.notifyItemRangeChanged(timeCardPosition, timeSheetData.getTimecards().size());
                    }

                    if (isWorkingHoursDisplay) {
                        int totalMinutes = 0;
                        for (TimeCard timeCard : timeSheetData.getTimecards()) {
                            totalMinutes += timeCard.getWorkHours();
                        }
                        String totalHours = String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(totalMinutes));
                        tvTotalHour.setText(totalHours);
                    } else {
                        String totalHours = String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(timeSheetData.getTimecards()));
                        tvTotalHour.setText(totalHours);
                    }
                }
            }

            @Override
            public void onFailedDeletingTimeCard(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(errorMessage);
                }
            }
        });
    }


    private void submit(boolean isUser, boolean isApprove) {

        // Submitting needs a connection. Without one, a timeout message is shown and no card is
        // checked.
        if (!BasicUtils.isNetworkAvailable(v.getContext())) {
            String submitRequestTimeoutErrorMsg = getString(R.string.submit_request_timeout_error_msg);
            TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(submitRequestTimeoutErrorMsg);
            return;
        }

        // The counters restart on each call so an earlier attempt cannot carry into this one.
        hasIncompleteTime = false;
        isAllDataClockedOut = false;
        completeCounter = 0;
        boolean allDataSigned = true;
        for (TimeCard timeCard : timeSheetData.getTimecards()) {
            String timeCardId = timeCard.getId();
            Log.d(TAG, "timeCardId: " + timeCardId);
            boolean hasBreaks = timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0;
            boolean isCompleteClockInClockOut = timeCard.getTimeIn() != null && timeCard.getTimeOut() != null;
            boolean isClockInNoClockOut = timeCard.getTimeIn() != null && timeCard.getTimeOut() == null;
            boolean isNoClockInWithClockOut = timeCard.getTimeIn() == null && timeCard.getTimeOut() != null;
            // Only the first break is checked: a break that was started but not ended marks the
            // card incomplete in bulk mode.
            boolean isBreakOutNoBreakIn = hasBreaks && timeCard.getBreaks().get(0).getBreakOut() != null && timeCard.getBreaks().get(0).getBreakIn() == null;

            // Bulk mode stops at the first card that has only one of clock in and clock out, or an
            // open first break. A complete card counts and an empty card passes. Example: cards
            // [complete, empty] give completeCounter 1 and no incomplete time, so the sheet goes
            // on to submitTimeSheet.
            if (isBulkTimeKeeping) {
                if (isClockInNoClockOut || isNoClockInWithClockOut) {
                    hasIncompleteTime = true;
                    break;
                } else if (isBreakOutNoBreakIn) {
                    hasIncompleteTime = true;
                    break;
                } else {
                    if (isCompleteClockInClockOut) {
                        completeCounter++;
                        isAllDataClockedOut = true;
                    } else if (timeCard.getTimeIn() == null && timeCard.getTimeOut() == null) {
                        hasIncompleteTime = false;
                    } else {
                        hasIncompleteTime = true;
                        break;
                    }
                }
            } else {
                if (isWorkingHoursDisplay) {
                    // working hours are checked by their total minutes below
                    continue;
                } else {
                    // In the date list only a clock in without a clock out stops the loop; breaks
                    // are not checked here.
                    if (isClockInNoClockOut) {
                        hasIncompleteTime = true;
                        break;
                    } else if (timeCard.getTimeIn() == null && timeCard.getTimeOut() == null) {
                        hasIncompleteTime = false;
                    } else {
                        // In date list mode a card with a clock out but no clock in lands here and
                        // counts as complete; it has no clock in to be signed.
                        completeCounter++;
                        isAllDataClockedOut = true;

                        boolean isLocationRequireClockInSig = timeSheetData.getLocation().isManagerSignatureClockIn();
                        boolean isLocationRequireClockOutSig = timeSheetData.getLocation().isManagerSignatureClockOut();
                        boolean isClockInNoSig = isLocationRequireClockInSig && timeCard.getTimeIn() != null && !timeCard.getTimeIn().isSigned();
                        // getTimeOut is never null here, since this branch is reached only with a
                        // clock out. A required clock-in signature is checked only when a clock in
                        // exists.
                        boolean isClockOutNoSig = isLocationRequireClockOutSig && !timeCard.getTimeOut().isSigned();

                        // Only the worker's submit is blocked by missing signatures; approve and
                        // reject skip this check.
                        if (isUser && (isClockInNoSig || isClockOutNoSig)) {
                            allDataSigned = false;
                        }
                    }
                }
            }
        }

        // Working hours mode judges the sheet by its total minutes. Zero opens the incomplete
        // dialog; otherwise the typed comment is stored on the data and work hours are synced
        // before submitting.
        if (isWorkingHoursDisplay) {
            int totalMinutes = 0;
            for (TimeCard timeCard : timeSheetData.getTimecards()) {
                totalMinutes += timeCard.getWorkHours();
            }
            if (totalMinutes == 0) {
                showTimeKeepingMsgDialog(true, isUser, isApprove);
                return;
            }

            timeSheetData.setHoursWorkedComment(etComment.getText().toString());
            submitWorkingHour(isUser, isApprove);
        } else {
            // && binds before ||, so this reads (no complete card) or (an incomplete card was
            // found). With no complete card at all, the dialog is forced to the incomplete
            // message. Example: cards [empty, empty] give completeCounter 0, so hasIncompleteTime
            // becomes true.
            if (!isAllDataClockedOut && completeCounter <= 0 || hasIncompleteTime) {
                if (completeCounter == 0) {
                    hasIncompleteTime = true;
                }
                showTimeKeepingMsgDialog(hasIncompleteTime, isUser, isApprove);
            } else if(allDataSigned) {
                submitTimeSheet(isUser, isApprove);
            } else {
                String msg = "There's a clock in/out that is not yet signed by manager";
                Commons.displayMaterialAlertDialog(v.getContext(), "", msg, true, () -> {

                });
            }
        }
    }

    private void showTimeKeepingMsgDialog(boolean hasIncompleteTime, boolean isUser, boolean isApprove) {
        // The message is the second incomplete text when hasIncompleteTime is true, otherwise the
        // title. The callback handed to Commons submits the sheet anyway with the same flags.
        String title = getString(R.string.incomplete_timesheet);
        String incompleteMsg = hasIncompleteTime ? getString(R.string.incomplete_timesheet_2) : title;
        Commons.getTimesheetNoClockOut(v.getContext(), incompleteMsg, hasIncompleteTime, () -> {
            submitTimeSheet(isUser, isApprove);
        });
    }

    private boolean isHideSubmitAnyWay(TimeCard timeCard) {
        boolean isCompleteClockInClockOut = timeCard.getTimeIn() != null && timeCard.getTimeOut() != null;
        boolean isCompleteBreakOutBreakIn = (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) && timeCard.getBreaks().get(0).getBreakOut() != null && timeCard.getBreaks().get(0).getBreakIn() != null;
        boolean isClockInNoClockOut = timeCard.getTimeIn() != null && timeCard.getTimeOut() == null;
        boolean isNoClockInWithClockOut = timeCard.getTimeIn() == null && timeCard.getTimeOut() != null;
        boolean isNoBreakOutWithBreakIn = (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) && timeCard.getBreaks().get(0).getBreakOut() == null && timeCard.getBreaks().get(0).getBreakIn() != null;
        boolean isBreakOutNoBreakIn = (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) && timeCard.getBreaks().get(0).getBreakOut() != null && timeCard.getBreaks().get(0).getBreakIn() == null;

        Log.d(TAG, "hasCompleteClockInOut: " + isCompleteClockInClockOut);
        Log.d(TAG, "hasCompleteBreakTime: " + isCompleteBreakOutBreakIn);
        Log.d(TAG, "hasClockInOnly: " + isClockInNoClockOut);
        Log.d(TAG, "hasClockOutOnly: " + isNoClockInWithClockOut);
        Log.d(TAG, "hasBreakOutOnly: " + isBreakOutNoBreakIn);
        Log.d(TAG, "hasBreakInOnly: " + isNoBreakOutWithBreakIn);

        if(isNoBreakOutWithBreakIn && isBreakOutNoBreakIn){
            return true;
        } else if (isClockInNoClockOut || isNoClockInWithClockOut) {
            return true;
        } else if (isBreakOutNoBreakIn) {
            return true;
        } else if ((isCompleteClockInClockOut || isCompleteBreakOutBreakIn) && (!isCompleteClockInClockOut || !isCompleteBreakOutBreakIn)) {
            return !isCompleteClockInClockOut;
        }
        return false;
    }

    private boolean hasCompleteTimeCard() {
        for (TimeCard timeCard : timeSheetData.getTimecards()) {
            boolean hasCompleteClockInOut = timeCard.getTimeIn() != null && timeCard.getTimeOut() != null;
            boolean isEmptyClockInOut = timeCard.getTimeIn() == null && timeCard.getTimeOut() == null;
            boolean hasNoBreakTime = timeCard.getBreaks() == null || timeCard.getBreaks().size() <= 0 || (timeCard.getBreaks().get(0).getBreakOut() == null && timeCard.getBreaks().get(0).getBreakIn() == null);

            if (!isEmptyClockInOut && !hasCompleteClockInOut) {
                return false;
            } else if (!hasNoBreakTime && !hasCompleteClockInOut) {
                return false;
            }
        }
        return true;
    }

    private void submitWorkingHour(boolean isUser, boolean isApprove) {
        // Fresh work hours are requested with true. When some come back they are synced before
        // submitting; otherwise the sheet is submitted at once.
        TimeSheetActivity.getInstance().timeSheetViewModel.getWorkHours(timeSheetData.getId(), true, freshTimeCardList -> {
            if (freshTimeCardList.size() > 0) {
                syncWorkingHours(freshTimeCardList);
            } else {
                submitTimeSheet(isUser, isApprove);
            }
        });
    }

    private void syncWorkingHours(List<TimeCard> freshTimeCardList) {
        Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
        WorkingHoursPresenter workingHoursPresenter = new WorkingHoursPresenter(v.getContext());

        // On success the local working hour status for this sheet is set to new, and the sheet is
        // submitted as a worker's submit whatever flags the caller had, which leads to
        // openNextPage.
        workingHoursPresenter.syncWorkHours(freshTimeCardList, new WorkingHoursPresenter.SyncWorkingHourListener() {
            @Override
            public void onSuccessSyncing(String successMsg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().timeSheetViewModel.setWorkingHourStatus(timeSheetData.getId(), "new");
                    submitTimeSheet(true, false);
                }
            }

            @Override
            public void onFailedSyncing(String errorMsg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                }
            }
        });
    }

    private void submitTimeSheet(boolean isUser, boolean isApprove) {
        // All stored entries are read once. Unsynced entries with action 2 are removed; synced
        // action 2 entries stay and are also passed as a separate list. Example: [A action 2
        // synced, B action 2 unsynced, C action 1 unsynced] sends [A, C] with [A] as the synced
        // list.
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getAllTimeSheetEntries(), timeSheetEntries -> {

            List<TimeSheetEntry> syncedTempList = new ArrayList<>();
            List<TimeSheetEntry> unSyncedTempList = new ArrayList<>();
            for (TimeSheetEntry entry : timeSheetEntries) {

                if (entry.getAction() == 2) {
                    boolean isSynced = entry.getIsSynced() == 1;
                    if (isSynced) {
                        syncedTempList.add(entry);
                    } else {
                        unSyncedTempList.add(entry);
                    }
                }
            }
            timeSheetEntries.removeAll(unSyncedTempList);

            Log.d(TAG, "time entries: " + timeSheetEntries.size());

            if (timeSheetEntries.size() > 0) {
                TimeSheetActivity.getInstance().syncTimeSheet(timeSheetEntries, syncedTempList, false);
                // A new LiveData is put on the activity before it is observed, so only a response
                // posted to this instance reaches the callback below.
                TimeSheetActivity.getInstance().syncingTimeResponse = new MutableLiveData<>();
                LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().syncingTimeResponse, response -> {
                    if (isAdded()) {
                        // The response maps true to success and false to an error text. Each key
                        // present is handled: true navigates, and false shows the text stored
                        // under false.
                        for (Boolean key : response.keySet()) {
                            if (key) {
                                if (isUser) {
                                    openNextPage();
                                } else {
                                    managerApproveReject(isApprove);
                                }
                            } else {
                                String value = response.get(false);
                                TimeSheetActivity.getInstance().showMaterialDialog(value);
                            }
                        }
                    }
                });
            } else {
                // With nothing to sync, the next step runs at once.
                if (isUser) {
                    openNextPage();
                } else {
                    managerApproveReject(isApprove);
                }
            }
        });
    }

    private void openNextPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_sheet_data", timeSheetData);
        navController.navigate(R.id.action_timeRecordsFragment_to_timeSheetSubmissionFragment, bundle);
    }

    /**
     * Same destination as openNextPage, plus is_approve so the submission screen can tell approve
     * from reject.
     */
    private void managerApproveReject(boolean isApprove) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_approve", isApprove);
        bundle.putSerializable("time_sheet_data", timeSheetData);
        navController.navigate(R.id.action_timeRecordsFragment_to_timeSheetSubmissionFragment, bundle);
    }

    /**
     * The whole sheet, the card and its position always go in the bundle. The record list goes in
     * only when the caller has one, since new cards pass null. Working hours locations open the
     * working hours screen; others open the time card screen.
     */
    private void openTimeCardsFrag(TimeCard timeCard, List<TimeRecord> timeRecordList, int timeCardPosition) {
        Bundle bundle = new Bundle();
        Log.d(TAG, "timecard id: " + timeCard.getId());
        bundle.putSerializable("time_sheet_data", timeSheetData);
        bundle.putSerializable("time_card", timeCard);
        bundle.putInt("time_card_position", timeCardPosition);
        if (timeRecordList != null) {
            bundle.putSerializable("time_record_list", (Serializable) timeRecordList);
        }
        bundle.putBoolean("is_helper", isHelper);
        if (isWorkingHoursDisplay) {
            navController.navigate(R.id.action_timeRecordsFragment_to_working_hours_fragment, bundle);
        } else {
            navController.navigate(R.id.action_timeRecordsFragment_to_timeCardFragment, bundle);
        }
    }

    /**
     * @return full day name in the location's time zone, e.g. Sunday
     */
    private String millisToDay(long timeInMillis) {
        // Locale.US keeps day names in English whatever the device language, which the switch in
        // showDatePicker matches.
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone()));

        Date date = new Date(timeInMillis);
        return format.format(date);
    }

    /**
     * Server cards are walked in order, and each card's entries are applied to the card object
     * itself, so clock and break values also show up in timeSheetData. break_out opens a new Break
     * and break_in fills the last one. A break_in therefore needs an earlier break_out for that
     * card in the entry list; otherwise localBreaks is empty and get throws
     * IndexOutOfBoundsException.
     */
    private List<TimeCard> getLocalTimeCardList(List<TimeSheetEntry> localTimeSheetEntry) {
        List<TimeCard> localTimeCardList = new ArrayList<>();
        List<Break> localBreaks;
        for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
            TimeCard onlineTimeCard = timeSheetData.getTimecards().get(i);
            localBreaks = new ArrayList<>();

            for (TimeSheetEntry entry : localTimeSheetEntry) {
                if (onlineTimeCard.getId().equals(entry.getTimeCardId())) {
                    TimeCard localTimeCard = null;

                    // A card already in the result list continues from its existing breaks, so
                    // several break entries add to one list instead of starting over.
                    for (TimeCard timeCard : localTimeCardList) {
                        if (timeCard.getId().equals(onlineTimeCard.getId())) {
                            localTimeCard = timeCard;
                            if (localTimeCard.getBreaks() != null) {
                                localBreaks = localTimeCard.getBreaks();
                            } else {
                                localBreaks = new ArrayList<>();
                            }
                            break;
                        }
                    }

                    if (localTimeCard == null) {
                        localTimeCard = onlineTimeCard;
                    }

                    BodyCoordinate bodyCoordinate = new BodyCoordinate(entry.getLatitude(), entry.getLongitude());
                    Break localBreak = new Break();
                    switch (entry.getType()) {
                        case "time_in":
                            TimeIn timeIn = new TimeIn();
                            timeIn.setTime(entry.getTime());
                            timeIn.setCoordinate(bodyCoordinate);
                            localTimeCard.setTimeIn(timeIn);
                            break;
                        case "time_out":
                            TimeOut timeOut = new TimeOut();
                            timeOut.setTime(entry.getTime());
                            timeOut.setCoordinate(bodyCoordinate);
                            localTimeCard.setTimeOut(timeOut);
                            // Only time_out also writes the card back into timeSheetData at its
                            // index.
                            timeSheetData.getTimecards().set(i, localTimeCard);
                            break;
                        case "break_in":
                            BreakIn breakIn = new BreakIn();
                            breakIn.setTime(entry.getTime());
                            breakIn.setCoordinate(bodyCoordinate);
                            localBreaks.get(localBreaks.size() - 1).setBreakIn(breakIn);
                            localTimeCard.setBreaks(localBreaks);
                            break;
                        case "break_out":
                            BreakOut breakOut = new BreakOut();
                            breakOut.setTime(entry.getTime());
                            breakOut.setCoordinate(bodyCoordinate);
                            localBreak.setBreakOut(breakOut);
                            localBreaks.add(localBreak);
                            localTimeCard.setBreaks(localBreaks);
                            break;
                        default:
                            break;
                    }

                    // The last slot is replaced when its card has a clock in; otherwise a new slot
                    // is added. Example: entries time_in then break_out for card A give [A] after
                    // the first, and the second replaces A with itself, leaving [A].
                    if (localTimeCardList.size() > 0) {
                        if (localTimeCardList.get(localTimeCardList.size() - 1).getTimeIn() == null) {
                            localTimeCardList.add(localTimeCard);
                        } else {
                            localTimeCardList.set(localTimeCardList.size() - 1, localTimeCard);
                        }
                    } else {
                        localTimeCardList.add(localTimeCard);
                    }
                }

            }
        }
        return localTimeCardList;
    }

    private void showWriteGeneralCommentDialog() {
        if (writeCommentDialog != null && writeCommentDialog.getDialog() != null && writeCommentDialog.getDialog().isShowing()) {
            writeCommentDialog.dismiss();
        }
        writeCommentDialog = new WriteCommentDialog();
        // The dialog opens with the current general note. Saving stores it with a null card id,
        // the form onViewCreated reads back as the general note, puts it on timeSheetData and
        // relabels the button.
        writeCommentDialog.setWriteCommentDialogListener(dialogComment, comment -> {
            dialogComment = comment;
            Comment bulkComment = new Comment();
            bulkComment.setComment(dialogComment);

            TimeSheetActivity.getInstance().timeSheetViewModel.insertUpdateBulkTimeKeepingNote(timeSheetData.getId(), null, comment);
            timeSheetData.setBulkTimeKeepingComment(bulkComment);
            writeCommentDialog.dismiss();

            btnAddNotes.setText(getString(R.string.edit_notes));
        });
        writeCommentDialog.show(getChildFragmentManager(), "write_comment_dialog");
    }
}

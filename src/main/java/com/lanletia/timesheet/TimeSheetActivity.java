/*
 * Hosts the timesheet screens and holds the state they share; fragments reach it through the
 * static getInstance. A fragment registers onRefreshTimeSheetLocation, and
 * refreshTimeSheetLocation then loads the member's TimeSheet and, for a worker or a manager, calls
 * getTimeSheets. getTimeSheets fetches the timesheets and, in a separate request, archives, which
 * are used only to say whether any exist. Results are stored in timeSheetData and the view model
 * before the listener is told, so the data stays current even when no listener is set.
 * syncTimeSheet sends offline entries with TimeKeepingService's builders and copies the view
 * model's reply into syncingTimeResponse.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the timekeeping screens (nav_timesheet). Extras: time_sheet (the member's TimeSheet, may be
 * null), time_sheet_id (a timesheet to open once loaded), is_help (the walkthrough). Holds the
 * state the fragments share.
 */
public class TimeSheetActivity extends AppCompatActivity {
    private static final String TAG = "TimeSheetActivity";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer instance is not wiped by an older one being destroyed; it is null while no activity is
     * alive.
     */
    public static TimeSheetActivity _instance;

    public List<GetTimeSheetData> timeSheetData = new ArrayList<>();
    public TimeSheet timeSheet;
    public GetTimeSheetData currentTsData;
    public TimeSheetViewModel timeSheetViewModel;
    public MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse = new MutableLiveData<>();
    /**
     * Of these flags, this class sets isHelp from the intent and isTimeCardFragmentBackPress in
     * onBackPressed; it never clears the latter.
     */
    public boolean isHelp, isShowSync, isShowAddBtn, isShowArchive, isTimeCardFragmentBackPress;
    public OnRefreshTimeSheetLocation onRefreshTimeSheetLocation;
    private String timeSheetIdToOpen;

    public interface OnRefreshTimeSheetLocation {
        void onGetTimeSheetData(List<GetTimeSheetData> timeSheetData);

        void onFailedGetTimeSheetData(String msg);

        void hasArchives(boolean isEnable);

        void onEnableAddTimeSheet(boolean isEnable);

        void onOpenTimeCardFragment(GetTimeSheetData getTimeSheetData, int position);

        void showAlertOverlayAndTvNoData();

        void isShowLoading(boolean isShow);

        void showUploadWeeklyTimeSheetButton();
    }

    public static TimeSheetActivity getInstance() {
        return _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        timeSheet = (TimeSheet) getIntent().getSerializableExtra("time_sheet");
        timeSheetIdToOpen = getIntent().getStringExtra("time_sheet_id");
        isHelp = getIntent().getBooleanExtra("is_help", false);
        timeSheetViewModel = new ViewModelProvider(this).get(TimeSheetViewModel.class);
        // When the view model reports that working hours have synced, the data reloads; false
        // means it is not a swipe, so the loading indicator is shown.
        timeSheetViewModel.syncWorkingHourListener = () -> refreshTimeSheetLocation(false);
        setContentView(R.layout.activity_time_sheet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (_instance == this) {
            _instance = null;
        }
    }

    private OnRefreshTimeSheetLocation listener() {
        // Returns null once the activity is finishing, so late network replies leave the
        // fragment's views alone.
        return isFinishing() ? null : onRefreshTimeSheetLocation;
    }

    /** Reloads the member's timekeeping settings, then the timesheets; the fragment hears the result. */
    public void refreshTimeSheetLocation(boolean isSwipe) {
        // A swipe refresh shows its own indicator, so the loading indicator is shown only for
        // other refreshes.
        if (!isSwipe && listener() != null) {
            listener().isShowLoading(true);
        }
        new TimeSheetPresenter(this).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet result) {
                // A null result keeps the earlier TimeSheet, which may be the one from the intent
                // extra.
                if (result != null) {
                    timeSheet = result;
                }
                // timeSheet is stored before this check, so it is updated even when no fragment
                // listens.
                if (listener() == null) {
                    return;
                }
                // A member who is neither worker nor manager sees the no-data overlay, cannot add
                // timesheets, and no timesheets are fetched.
                if (timeSheet == null || (!timeSheet.isUser() && !timeSheet.isManager())) {
                    listener().isShowLoading(false);
                    listener().onEnableAddTimeSheet(false);
                    listener().showAlertOverlayAndTvNoData();
                    return;
                }
                // Only a worker may add timesheets; a manager only sees the list.
                listener().onEnableAddTimeSheet(timeSheet.isUser());
                listener().showUploadWeeklyTimeSheetButton();
                getTimeSheets();
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (listener() != null) {
                    listener().onFailedGetTimeSheetData(errorMsg);
                }
            }
        });
    }

    private void getTimeSheets() {
        TimeSheetPresenter presenter = new TimeSheetPresenter(this);
        presenter.getTimeSheets(timeSheet, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(List<GetTimeSheetData> list) {
                for (GetTimeSheetData data : list) {
                    // Each location's format is set up before the list is stored or shown, so
                    // fragments and adapters read it ready.
                    data.getLocation().initTimeSheetFormat();
                }
                // The list is cleared and refilled rather than replaced, so any adapter that holds
                // this same list object sees the new rows.
                timeSheetData.clear();
                timeSheetData.addAll(list);
                timeSheetViewModel.setWorkingHoursData(list);
                if (listener() == null) {
                    return;
                }
                listener().isShowLoading(false);
                listener().onGetTimeSheetData(list);
                // Opens every timesheet whose id matches. The id is then cleared, so a timesheet
                // from the intent opens only after the first load that reaches a listener.
                for (int i = 0; timeSheetIdToOpen != null && i < list.size(); i++) {
                    if (timeSheetIdToOpen.equals(list.get(i).getId())) {
                        listener().onOpenTimeCardFragment(list.get(i), i);
                    }
                }
                timeSheetIdToOpen = null;
            }

            @Override
            public void onFailedGetTimeSheets(String errorMessage) {
                if (listener() != null) {
                    listener().onFailedGetTimeSheetData(errorMessage);
                }
            }
        });
        // Only whether the result is empty is used: it turns the archive entry on or off.
        presenter.getArchives(timeSheet.getTimesheetUserId(), 1, 1, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(List<GetTimeSheetData> list) {
                if (listener() != null) {
                    listener().hasArchives(!list.isEmpty());
                }
            }

            @Override
            public void onFailedGetTimeSheets(String errorMessage) {
                // On failure only a log line is written, and the archive state stays as it was.
                Log.d(TAG, "archives: " + errorMessage);
            }
        });
    }

    /**
     * Sends the entries kept offline: new and edited times (action 0/1) as the update body, the
     * times deleted offline that the server has (offlineDeletes: action 2, synced) as resets. The
     * result goes to syncingTimeResponse as read when it arrives.
     */
    public void syncTimeSheet(List<TimeSheetEntry> entries, List<TimeSheetEntry> offlineDeletes, boolean isShowProgress) {
        if (isShowProgress) {
            Commons.showProgressDialog(this, getString(R.string.please_wait));
        }
        // The entries are sent before the reply is observed; the progress dialog, when shown,
        // stays up until the reply arrives.
        timeSheetViewModel.syncTimeSheets(new SyncTimeCardsBody(TimeKeepingService.updates(entries)), TimeKeepingService.resets(offlineDeletes));
        LiveDataUtil.observeOnce(timeSheetViewModel.syncingTimeResponse, response -> {
            if (isShowProgress) {
                Commons.hideProgressDialog();
            }
            // The reply is copied onto the activity's own LiveData, so fragments observe one
            // source whichever view model made the request.
            syncingTimeResponse.setValue(response);
        });
    }

    /** Asks before sending the entries kept offline. */
    public void displayingTimeSyncDialog(List<TimeSheetEntry> entries, List<TimeSheetEntry> offlineDeletes) {
        Commons.displayMaterialAlertDialog(this, getString(R.string.ts_sync), getString(R.string.time_sync_confirm), false,
                () -> syncTimeSheet(entries, offlineDeletes, true));
    }

    public void showMsgDialog(String msg) {
        // Shows the message with no title and does nothing when dismissed.
        Commons.displayAlertDialog(this, "", msg, true, () -> {
        });
    }

    public void showMaterialDialog(String msg) {
        Commons.displayMaterialAlertDialog(this, getString(R.string.error), msg, true, () -> {
        });
    }

    public void showMaterialDialogNoAlertIcon(String msg) {
        Commons.displayMaterialAlertDialog(this, "", msg, true, () -> {
        });
    }

    @Override
    public void onBackPressed() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_timesheet);
        NavDestination current = host == null ? null : host.getNavController().getCurrentDestination();
        // Records that back is leaving the time card or the working hours screen, so the screen
        // below can tell; super still does the navigation.
        if (current != null && (current.getId() == R.id.timeCardFragment || current.getId() == R.id.working_hours_fragment)) {
            isTimeCardFragmentBackPress = true;
        }
        super.onBackPressed();
    }
}

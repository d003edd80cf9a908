/*
 * Shows the worker's time sheets, which the hosting TimeSheetActivity singleton keeps, and
 * reflects their sync, add, archive and manager-notification state. onViewCreated takes the
 * activity's list, makes this fragment the activity's refresh receiver, binds the views and sets
 * the adapter on the same list. Refreshes start from onResume, a pull-to-refresh, a timekeeping
 * push notification or a finished sync, and their results come back through the callbacks built in
 * initTimeSheetDataListener. After each delivered result, initEnablingSyncingBtn reads the local
 * entries again, syncs them and arms the sync button. Flags stored on the activity (isShowSync,
 * isShowAddBtn, isShowArchive) carry button states across view recreation.
 */
package com.lanletia.timesheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.WebViewActivity;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
import com.lanletia.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;
import com.lanletia.timesheet.manager_selection.worker_pending_time.WorkerPendingTimeActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the back, add and archive clicks through onClick. All other listeners are lambdas or
 * anonymous classes.
 */
public class TimeSheetFragment extends Fragment implements View.OnClickListener {
    public static final String FRAG_TAG = "com.lanletia.timesheet.TimeSheetFragment";
    private static final String TAG = "TimeSheetFragment";
    private ImageView ivAdd, ivArchive, ivSync, ivExclamation, ivNotificationExclamation;
    private RecyclerView rvTimeSheets;
    private View rootView;
    /**
     * Assigned from the activity in onViewCreated and never replaced afterwards. Adapter positions
     * index into it directly, so deletion removes by position from this list.
     */
    private List<GetTimeSheetData> timeSheetData;
    private TimeSheetAdapter adapter;
    private TextView tvNoData, tvNoTimeSheetYet, tvWeeklyTimeSlipText;
    private RelativeLayout rlProgress, rlAlertOverlay, llSync, rlNotification, rlHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llUploadWeeklyTimeSlip;
    private MaterialButton btnUploadTimeSlip;
    private NavController navController;
    /**
     * Set to true once any unsynced working hour is found and never set back to false in this
     * class, so it stays true for the rest of this fragment instance.
     */
    boolean hasWorkingHours = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_time_sheet, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must sit inside a navigation host. The add card, the add icon, archive and
        // time-card navigation all use this controller.
        navController = Navigation.findNavController(view);
        timeSheetData = TimeSheetActivity.getInstance().timeSheetData;
        Log.d(TAG, "timeSheetDataSize: " + timeSheetData.size());

        // Only starts the local sync check when there is data. onGetTimeSheetData runs the check
        // again after every delivered refresh, whatever the size.
        if (timeSheetData != null) {
            if (timeSheetData.size() > 0) {
                initEnablingSyncingBtn();
            }
        }

        // Replaces whatever refresh receiver the activity held before. The refresh from onResume
        // reports back through it.
        initTimeSheetDataListener();
        // initViews must run before initTimeSheetAdapter because the adapter is set on
        // rvTimeSheets, which initViews looks up.
        initViews();
        initTimeSheetAdapter();
        initHelperViews();

        // Static hook, cleared with the view; it can fire while this fragment is being removed,
        // hence the isAdded check. Only the timekeeping notification type triggers a refresh.
        LanleTiaMessagingService.pushNotificationListener = type -> {
            Log.d(TAG, "notification listener type: " + type);
            if (isAdded()) {
                if (type == DashboardFragment.TIME_KEEPING_NOTIFICATION) {
                    TimeSheetActivity.getInstance().refreshTimeSheetLocation(true);
                }
            }
        };
    }


    /**
     * Makes the bell visible when any entry is flagged as manager. It requests pending worker time
     * once for each such entry, so with two manager entries two requests run and the last reply
     * sets the exclamation mark. Nothing here hides the bell again, so once shown it stays for
     * this view. The click listener is attached only while the bell is visible.
     */
    private void initNotificationIconForManager() {
        Log.d(TAG, "initNotificationIconForManager()");
        for (GetTimeSheetData getTimeSheetData : timeSheetData) {
            boolean isManager = getTimeSheetData.isManager();
            if (isManager) {
                rlNotification.setVisibility(View.VISIBLE);
                getWorkerPendingTime();
            }
        }

        if (rlNotification.getVisibility() == View.VISIBLE) {
            rlNotification.setOnClickListener(view -> {
                startActivity(new Intent(view.getContext(), WorkerPendingTimeActivity.class));
            });
        }
    }


    /**
     * Creates a new presenter on each call. On success the exclamation shows if any pending time
     * exists: three items make it VISIBLE, an empty list makes it GONE. On failure the icon keeps
     * its current state.
     */
    private void getWorkerPendingTime() {
        ManagerSelectionPresenter managerSelectionPresenter = new ManagerSelectionPresenter(rootView.getContext());
        managerSelectionPresenter.workerPendingTime(new ManagerSelectionPresenter.WorkerPendingTimeListener() {
            @Override
            public void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> workerPendingTimeList) {
                if (isAdded()) {
                    ivNotificationExclamation.setVisibility(workerPendingTimeList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailedGetWorkerPendingTime(String errorMsg) {

            }
        });
    }

    /**
     * rlHelper is only looked up here. onGetTimeSheetData shows it when the activity's isHelp is
     * set. The card leads to the same destination as the add icon.
     */
    private void initHelperViews() {
        rlHelper = rootView.findViewById(R.id.rl_helper);
        MaterialCardView cardAddTimeSheet = rootView.findViewById(R.id.card_add_time_sheet);
        cardAddTimeSheet.setOnClickListener(view -> navController.navigate(R.id.action_timeSheetFragment_to_newTimeSheetFragment));
    }

    /**
     * Looks up every view and wires the listeners. Add and archive start disabled and are enabled
     * only from the activity's flags, so a recreated view gets back the state the callbacks saved
     * before.
     */
    private void initViews() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        ivAdd = rootView.findViewById(R.id.iv_add);
        ivArchive = rootView.findViewById(R.id.iv_archive);
        rlAlertOverlay = rootView.findViewById(R.id.rl_alert_overlay);
        ivSync = rootView.findViewById(R.id.iv_sync);
        ivExclamation = rootView.findViewById(R.id.iv_exclamation);
        llSync = rootView.findViewById(R.id.ll_sync);
        btnUploadTimeSlip = rootView.findViewById(R.id.btn_upload);
        llUploadWeeklyTimeSlip = rootView.findViewById(R.id.ll_upload_weekly_time_slip);
        tvWeeklyTimeSlipText = rootView.findViewById(R.id.tv_weekly_time_slip_text);
        rlNotification = rootView.findViewById(R.id.rl_notification);
        ivNotificationExclamation = rootView.findViewById(R.id.iv_notif_exclamation);

        // Builds the weekly time slip page address from the stored user's id, with the saved auth
        // token as a query parameter. It opens that address in WebViewActivity through the
        // "web_url" extra.
        btnUploadTimeSlip.setOnClickListener(view -> {
            User user = AppController.getInstance().getDBAccess().getUser();
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            String userToken = PreferenceHelper.getInstance(getContext()).getString("user_auth_token");
            intent.putExtra("web_url", "https://timesheet-service.example/v2/api/timesheet/weekly-time-slip/" + user.userID + "?token=" + userToken);
            startActivity(intent);
        });

        LinearLayout llBack = rootView.findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivAdd.setEnabled(false);
        ivArchive.setEnabled(false);
        ivArchive.setOnClickListener(this);
        tvNoData = rootView.findViewById(R.id.tv_no_data);
        tvNoTimeSheetYet = rootView.findViewById(R.id.tv_no_time_sheet);
        rvTimeSheets = rootView.findViewById(R.id.rv_time_sheet);
        rlProgress = rootView.findViewById(R.id.rl_progress);
        // With a network, a refresh starts and its callbacks stop the spinner. Without one, no
        // refresh starts, so the spinner must be cleared here or it would keep spinning.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (BasicUtils.isNetworkAvailable(rootView.getContext())) {
                TimeSheetActivity.getInstance().refreshTimeSheetLocation(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(getString(R.string.something_went_wrong));
            }
        });

        // Restores the look of the sync, add and archive icons from the flags the activity kept
        // while an earlier view existed.
        if (TimeSheetActivity.getInstance().isShowSync) {
            ivSync.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
            ivExclamation.setVisibility(View.VISIBLE);
        }

        if (TimeSheetActivity.getInstance().isShowAddBtn) {
            ivAdd.setEnabled(true);
            ivAdd.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
        }

        if (TimeSheetActivity.getInstance().isShowArchive) {
            ivArchive.setEnabled(true);
            ivArchive.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
        }
    }

    /**
     * Reads all local entries once and keeps only those that belong in a sync. For example,
     * entries A (action 1), B (action 2, synced 1) and C (action 2, synced 0) give offlineDeletes
     * [B] and entries [A, B]. So syncTimeSheet receives two entries and one offline delete, and
     * the sync button turns on.
     */
    private void initEnablingSyncingBtn() {
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getAllTimeSheetEntries(), entries -> {
            List<TimeSheetEntry> offlineDeletes = new ArrayList<>();
            List<TimeSheetEntry> unsyncedDeletes = new ArrayList<>();

            for (TimeSheetEntry entry : entries) {
                if (entry.getAction() == 2) {
                    if (entry.getIsSynced() == 1) {
                        offlineDeletes.add(entry);
                    } else {
                        unsyncedDeletes.add(entry);
                    }
                }
            }
            // Drops action-2 entries that are not yet synced. What remains is every other entry
            // plus the synced action-2 ones, and that list is what gets synced. The synced
            // action-2 entries are also passed separately as offline deletes.
            entries.removeAll(unsyncedDeletes);
            Log.d(TAG, "Local time sheet: " + entries.size());
            if (entries.size() > 0) {
                TimeSheetActivity.getInstance().syncTimeSheet(entries, offlineDeletes, false);
                enableSyncingButton();
            } else {
                llSync.setEnabled(false);
                ivSync.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
                ivExclamation.setVisibility(View.GONE);
                TimeSheetActivity.getInstance().isShowSync = false;
            }

            // This second query runs after the entry check either way, so unsynced working hours
            // alone are enough to enable syncing. The click listener is attached only when
            // isShowSync is true at this point.
            TimeSheetActivity.getInstance().timeSheetViewModel.getAllNotSyncWorkingHour(workingHourList -> {
                if (workingHourList.size() > 0) {
                    enableSyncingButton();
                    hasWorkingHours = true;
                }

                if (TimeSheetActivity.getInstance().isShowSync) {
                    llSync.setOnClickListener(view -> {
                        // Registers the completion hooks before any dialog can start a sync, so
                        // the result updates this view.
                        initSyncingListener();
                        if (hasWorkingHours) {
                            Commons.showSyncDialogMsg(view.getContext(), () ->
                                TimeSheetActivity.getInstance().refreshTimeSheetLocation(false)
                            );
                            if (entries.size() > 0) {
                                TimeSheetActivity.getInstance().displayingTimeSyncDialog(entries, offlineDeletes);
                            }
                        } else {
                            TimeSheetActivity.getInstance().displayingTimeSyncDialog(entries, offlineDeletes);
                        }
                    });
                }
            });
        });
    }

    /**
     * Stores the flag on the activity so that initViews restores the highlighted sync icon if the
     * view is rebuilt.
     */
    private void enableSyncingButton() {
        llSync.setEnabled(true);
        ivSync.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
        ivExclamation.setVisibility(View.VISIBLE);
        TimeSheetActivity.getInstance().isShowSync = true;
    }

    /**
     * Sets up two completion paths, the view model's static listener and the activity's
     * syncingTimeResponse. Both disable the sync button, empty the list and request a refresh.
     */
    private void initSyncingListener() {
        TimeSheetViewModel.listener = () -> {
            llSync.setEnabled(false);
            ivSync.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
            ivExclamation.setVisibility(View.GONE);
            // timeSheetData is the same list object held by the activity and the adapter. Clearing
            // it empties all three until the refresh repopulates it; the adapter is told at once.
            timeSheetData.clear();
            adapter.notifyDataSetChanged();
            TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
        };

        // A fresh MutableLiveData holds no value, so the one-time observer waits for a result
        // posted after this click. It does not pick up a value left over from an earlier sync.
        TimeSheetActivity.getInstance().syncingTimeResponse = new MutableLiveData<>();
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().syncingTimeResponse, response -> {
            if (isAdded()) {
                // The response maps a success flag to a message, and each key is handled. For
                // example, a map holding only false shows its message, while a map holding both
                // true and false runs both branches. Unlike the view model listener, the success
                // branch also clears isShowSync.
                for (Boolean isSuccess : response.keySet()) {
                    Log.d(TAG, "initSyncingListener: " + isSuccess);
                    if (isSuccess) {
                        TimeSheetActivity.getInstance().isShowSync = false;
                        llSync.setEnabled(false);
                        ivSync.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
                        ivExclamation.setVisibility(View.GONE);
                        timeSheetData.clear();
                        adapter.notifyDataSetChanged();
                        TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
                    } else {
                        String errMsg = response.get(false);
                        TimeSheetActivity.getInstance().showMaterialDialog(errMsg);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Archive hands the whole list to the next screen through a cast to Serializable. That
        // cast relies on the list's runtime class being serializable, as ArrayList is.
        int id = v.getId();
        if (id == R.id.ll_back) {
            TimeSheetActivity.getInstance().onBackPressed();
        } else if (id == R.id.iv_add) {
            navController.navigate(R.id.action_timeSheetFragment_to_newTimeSheetFragment);
        } else if (id == R.id.iv_archive) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("time_sheet_data", (Serializable) timeSheetData);
            bundle.putSerializable("time_sheet_user", TimeSheetActivity.getInstance().timeSheet);
            navController.navigate(R.id.action_timeSheetFragment_to_archiveFragment, bundle);
        }
    }

    /**
     * Selecting a row opens its time records, and deleting a row asks the server to delete that
     * time sheet by id.
     */
    private void initTimeSheetAdapter() {
        adapter = new TimeSheetAdapter(rootView.getContext(), false, timeSheetData, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onSelectTimeSheet(GetTimeSheetData getTimeSheetData, int position) {
                openTimeCardFragment(getTimeSheetData, position);
            }

            @Override
            public void onDeleteTimeSheet(GetTimeSheetData getTimeSheetData, int position) {
                callDeleteTimeSheetPresenter(getTimeSheetData.getId(), position);
            }
        });
        rvTimeSheets.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        rvTimeSheets.setAdapter(adapter);
    }

    /**
     * Shows a progress dialog until the server answers. On success it deletes the local entry and
     * its working hours, then removes the row at the position given when the delete was requested.
     * For five rows with position 1, the list shrinks to four and rows from 1 onward rebind. It
     * then runs the sync check again because the local entries changed. On failure only the dialog
     * and an error message appear.
     */
    private void callDeleteTimeSheetPresenter(String timeSheetId, int position) {
        Commons.showProgressDialog(rootView.getContext(), getString(R.string.please_wait));
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(rootView.getContext());
        timeSheetPresenter.deleteTimeSheetPresenter(timeSheetId, new TimeSheetPresenter.OnDeleteTimeSheetListener() {
            @Override
            public void onSuccessDeletingTimeSheet() {
                if (isAdded()) {
                    TimeSheetActivity.getInstance().timeSheetViewModel.deleteTimeSheet(timeSheetId);
                    TimeSheetActivity.getInstance().timeSheetViewModel.deleteWorkingHourTimeSheet(timeSheetId);
                    Commons.hideProgressDialog();
                    timeSheetData.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, timeSheetData.size());
                    initEnablingSyncingBtn();
                }
            }

            @Override
            public void onFailedDeletingTimeSheet(String errorMsg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                }
            }
        });
    }

    /**
     * Clears the activity's isTimeCardFragmentBackPress flag before navigating, then passes the
     * chosen entry under "time_sheet_data".
     */
    private void openTimeCardFragment(GetTimeSheetData getTimeSheetData, int position) {
        TimeSheetActivity.getInstance().isTimeCardFragmentBackPress = false;
        Bundle bundle = new Bundle();
        Log.d(TAG, "isBulk: " + getTimeSheetData.getLocation().isAllowBulkEntries());
        bundle.putSerializable("time_sheet_data", getTimeSheetData);
        navController.navigate(R.id.action_timeSheetFragment_to_timeRecordsFragment, bundle);
    }

    /**
     * A single callback object receives every outcome of the activity's refresh. Most of its
     * handlers do nothing once this fragment is no longer added.
     */
    private void initTimeSheetDataListener() {
        TimeSheetActivity.getInstance().onRefreshTimeSheetLocation = new TimeSheetActivity.OnRefreshTimeSheetLocation() {
            @Override
            public void onGetTimeSheetData(List<GetTimeSheetData> timeSheetData) {
                if (isAdded()) {
                    if (timeSheetData.size() > 0) {
                        rlAlertOverlay.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                        tvNoTimeSheetYet.setVisibility(View.GONE);
                        rvTimeSheets.setVisibility(View.VISIBLE);
                    } else {
                        rvTimeSheets.setVisibility(View.GONE);
                        tvNoTimeSheetYet.setVisibility(View.VISIBLE);
                    }

                    Log.d(TAG, "onGetTimeSheetData: timeSheetData size = " + TimeSheetFragment.this.timeSheetData.size());
                    adapter.notifyDataSetChanged();
                    initEnablingSyncingBtn();
                    // Reads the activity's static _instance directly rather than going through
                    // getInstance().
                    if (TimeSheetActivity._instance.isHelp) {
                        rlHelper.setVisibility(View.VISIBLE);
                    }

                    // display upload weekly time button
                    showUploadTimeSheetButton();
                    // Runs after every delivered refresh, so the bell and its pending-time check
                    // follow the latest data.
                    initNotificationIconForManager();
                }
            }

            @Override
            public void onFailedGetTimeSheetData(String msg) {
                // Clears both progress indicators. It then either ends the pull-to-refresh spinner
                // or, if none was running, makes sure the swipe layout is enabled before the error
                // dialog shows.
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    rlProgress.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                    TimeSheetActivity.getInstance().showMaterialDialog(msg);
                }
            }

            @Override
            public void hasArchives(boolean isEnable) {
                if (isAdded()) {
                    TimeSheetActivity.getInstance().isShowArchive = isEnable;
                    if (isEnable) {
                        ivArchive.setEnabled(true);
                        ivArchive.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
                    } else {
                        ivArchive.setEnabled(false);
                        ivArchive.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
                    }
                }

            }

            @Override
            public void onEnableAddTimeSheet(boolean isEnable) {
                if (isAdded()) {
                    TimeSheetActivity.getInstance().isShowAddBtn = isEnable;
                    if (isEnable) {
                        ivAdd.setEnabled(true);
                        ivAdd.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.accent));
                    } else {
                        ivAdd.setEnabled(false);
                        ivAdd.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
                    }
                }
            }

            @Override
            public void onOpenTimeCardFragment(GetTimeSheetData getTimeSheetData, int position) {
                openTimeCardFragment(getTimeSheetData, position);
            }

            @Override
            public void showAlertOverlayAndTvNoData() {
                // The overlay stays hidden when the "is_hide_time_sheet_alert_overlay" preference
                // is true. The no-data text always shows and the list is hidden.
                boolean isHideAlertOverlay = PreferenceHelper.getInstance(getContext()).getBoolean("is_hide_time_sheet_alert_overlay");
                rlAlertOverlay.setVisibility(isHideAlertOverlay ? View.GONE : View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                rvTimeSheets.setVisibility(View.GONE);
            }

            @Override
            public void isShowLoading(boolean isShow) {
                if (isShow) {
                    rvTimeSheets.setVisibility(View.GONE);
                    rlProgress.setVisibility(View.VISIBLE);
                } else {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                    rvTimeSheets.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void showUploadWeeklyTimeSheetButton() {
                showUploadTimeSheetButton();
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static hooks hold this view; onViewCreated and a sync click set them again.
        LanleTiaMessagingService.pushNotificationListener = null;
        TimeSheetViewModel.listener = null;
    }

    @Override
    public void onResume() {
        // Requests a refresh each time the fragment resumes, for example on return from time
        // records or the archive. The result arrives through the callbacks set up in
        // onViewCreated.
        super.onResume();
        TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
    }

    /**
     * Returns early when the activity has no time sheet or the sheet is not a user's. The first
     * location needing manual upload reveals the row. A null or empty weekly text leaves the
     * layout's own text in place, and nothing here hides the row again.
     */
    private void showUploadTimeSheetButton() {
        // Shown while one of the worker's locations takes a weekly time slip upload.
        TimeSheet timeSheet = TimeSheetActivity.getInstance().timeSheet;
        if (timeSheet == null || !timeSheet.isUser()) {
            return;
        }
        for (TimeSheetCompanyLocation location : timeSheet.getTimeSheetUserAt()) {
            if (location.isManualUpload()) {
                String text = timeSheet.getWeeklyTimeSlipText();
                if (text != null && !text.isEmpty()) {
                    tvWeeklyTimeSlipText.setText(text);
                }
                llUploadWeeklyTimeSlip.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}

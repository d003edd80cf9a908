/*
 * Lists the worker's assigned shifts whose end date is today or later. It shows either all of them
 * or only those spanning a day picked in a date picker. callAssignedShiftPresenter is the one
 * refresh path: startup, swipe, the accepted-offer callback and the cancel and assign push
 * listeners all call it. It rebuilds shiftList, may open a shift named by a notification, and then
 * renders through displayAll or filterByDay, which both hand a list to the adapter and set the
 * count label. Tapping a row's time-keeping icon fetches a time record and opens the time-sheet
 * screen.
 */
package com.lanletia.fragments.rapid_deployment.current_shifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftsBinding;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.fragments.rapid_deployment.ShiftDetailActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.available_shifts.ShiftsBaseFragment;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class MyShiftsFragment extends Fragment {

    private static final String TAG = "MyShiftsFragment";
    private FragmentRapidDeploymentMyShiftsBinding b;
    private Context context;
    private MyShiftAdapter adapter;
    /**
     * This is the same list object the adapter gets in initAdapter, and it is cleared and refilled
     * in place on each response.
     */
    private List<Shift> shiftList;
    /**
     * Rebuilt as a new list on every filterByDay call, so the adapter never shares it with
     * shiftList.
     */
    private List<Shift> filteredList;
    /**
     * Picked day in epoch milliseconds; it stays 0 until the picker reports a date.
     */
    private long filteredDay;
    private boolean isViewByDay = false;
    String totalJobs;
    /**
     * Set true on each onResume, this makes the next successful response force the all view after
     * a short delay.
     */
    private boolean isInitialize = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_my_shifts, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh re-fetches everything, and the response handler stops the spinner.
        b.swipeLayout.setOnRefreshListener(() -> callAssignedShiftPresenter());

        // The toggle flips the mode, shows or hides the picker, re-renders from the current
        // shiftList without fetching, and relabels the button with the new mode.
        b.btnViewBy.setOnClickListener(v -> {
            isViewByDay = !isViewByDay;
            if (isViewByDay) {
                b.datePicker.setVisibility(View.VISIBLE);
                filterByDay();
                b.btnViewBy.setText(getString(R.string.day));
            } else {
                b.datePicker.setVisibility(View.GONE);
                displayAll();
                b.btnViewBy.setText(getString(R.string.all));
            }
        });

        initAdapter();
        // initAdapter must run before this fetch, because the response fills shiftList and calls
        // the adapter.
        callAssignedShiftPresenter();
        initDatePicker();

        /**
         * Callback when a job offer has been accepted.
         * */
        ShiftHostActivity.instance.acceptShiftOfferListener = () -> callAssignedShiftPresenter();

        /**
         * Callback when a shift has been cancelled.
         * */
        LanleTiaMessagingService.onCancelShiftNotificationListener = () -> {

            // refresh my job automatically
            callAssignedShiftPresenter();

            // if the avalable fragment in page position 0 is still on the backstack, it must refresh the list as well.
            if (ShiftsBaseFragment.instance != null) {
                // The static push listeners replace any set before. A cancel refreshes this list
                // and the available page while a ShiftsBaseFragment is alive.
                if (ShiftsBaseFragment.instance.availableShiftNotificationListener != null) {
                    ShiftsBaseFragment.instance.availableShiftNotificationListener.onRefreshData();
                }
            }
        };

        /**
         * Callback when a shift has been assigned to the worker.
         * */
        LanleTiaMessagingService.onAssignShiftListener = () -> {
            // An assign push refreshes this list, then the job-offer and available pages of a live
            // ShiftsBaseFragment, each only if its listener is set.
            callAssignedShiftPresenter();

            if (ShiftsBaseFragment.instance != null) {
                if (ShiftsBaseFragment.instance.jobOfferNotificationListener != null)
                    ShiftsBaseFragment.instance.jobOfferNotificationListener.onRefreshData();
                // if the avalable fragment in page position 0 is still on the backstack, it must refresh the list as well.
                if (ShiftsBaseFragment.instance.availableShiftNotificationListener != null) {
                    ShiftsBaseFragment.instance.availableShiftNotificationListener.onRefreshData();
                }
            }
        };
    }

    private void initDatePicker() {
        b.datePicker.setListener(time -> {
            Log.d(TAG, "dateSelected: " + time.getMillis());
            // The picked time is stored as is, and filterByDay compares it against midnight-parsed
            // start and end dates.
            filteredDay = time.getMillis();
            // refine result by filtering shift to only display the filteredDay
            filterByDay();
        })
                .setOffset(14)
                .setDateSelectedColor(ContextCompat.getColor(context, R.color.accent))
                .setTodayButtonTextColor(ContextCompat.getColor(context, R.color.accent))
                .showTodayButton(false)
                .init();
    }

    private void openJobDetail(Shift shift) {
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtra("shift", shift);
        // deviceLatLng may be null, in which case the extra is stored as null.
        intent.putExtra("device_lat_lng", ShiftHostActivity.instance.deviceLatLng);
        intent.putExtra("shift_type_key", 2); // my shift
        startActivity(intent);
    }

    private void initAdapter() {
        shiftList = new ArrayList<>();
        b.rvMyShift.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyShiftAdapter(shiftList, new MyShiftAdapter.MyShiftAdapterListener() {
            @Override
            public void onSelectShift(Shift shift) {
                openJobDetail(shift);
            }

            @Override
            public void onSelectTimeKeeping(String timeSheetId) {
                openTimeKeeping(timeSheetId);
            }
        });
        b.rvMyShift.setAdapter(adapter);
    }

    private void callAssignedShiftPresenter() {
        // Every success and failure path first returns if the fragment has detached, then stops
        // the swipe spinner.
        new ShiftPresenter(context).getAssignedShift(null, new ShiftPresenter.AssignedShiftListener() {
            @Override
            public void onSuccessGetAssignedShift(List<Shift> list) {
                if (!isAdded()) return;

                // reset refresh layout
                if (b.swipeLayout.isRefreshing()) b.swipeLayout.setRefreshing(false);

                // Refilled in place, so in the all view the adapter, which holds this same list,
                // sees the new contents.
                shiftList.clear();
                for (Shift shift : list) {
                    /**
                     * Make sure to only display current date or the future date
                     * */
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    Date endDate = null;
                    try {
                        endDate = format.parse(shift.getEndDate());
                        // Formatting and reparsing now gives today's midnight. A shift ending
                        // today then compares equal and is kept, while one ending yesterday is
                        // earlier and is dropped.
                        Date today = format.parse(format.format(new Date()));
                        long now = today.getTime();

                        if (endDate.getTime() >= now) {
                            shiftList.add(shift);
                        }

                        /**
                         * Automatically open assigned shift from onTap notification
                         * with shiftId: ShiftHostActivity.instance.shiftId
                         * */
                        if (ShiftHostActivity.instance.shiftId != null) {
                            for (int i = 0; i < list.size(); i++) {
                                Shift s = list.get(i);
                                if (s.getShiftID().equals(ShiftHostActivity.instance.shiftId)) {
                                    ShiftHostActivity.instance.shiftId = null;
                                    Log.d(TAG, "Opening my shift from notification position: " + i);
                                    openJobDetail(s);
                                }
                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                Log.d(TAG, "isViewByDay: " + isViewByDay);
                Log.d(TAG, "isInitialize: " + isInitialize);

                // Without a known device location the adapter keeps whatever location it had, or
                // none.
                if (ShiftHostActivity.instance.deviceLatLng != null) {
                    adapter.setCurrentLocation(ShiftHostActivity.instance.deviceLatLng);
                }

                // After a resume the first render is posted 100 ms later and forces the all view
                // with the picker hidden. This resets any day view chosen before, with its label.
                // It is skipped if the fragment has left by then.
                if (isInitialize) {
                    new Handler().postDelayed(() -> {
                        if (!isAdded()) return;
                        b.datePicker.setVisibility(View.GONE);
                        isInitialize = false;
                        isViewByDay = false;
                        b.btnViewBy.setText(getString(R.string.all));
                        displayAll();
                        b.progressBar.setVisibility(View.GONE);
                        b.swipeLayout.setVisibility(View.VISIBLE);
                    }, 100);
                } else {
                    // Outside initialization the current mode is kept: the day view re-filters
                    // with the stored day and then moves the picker to the current date.
                    if (isViewByDay) {
                        filterByDay();
                        b.datePicker.setDate(new DateTime());

                    } else displayAll();

                    b.progressBar.setVisibility(View.GONE);
                    b.swipeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedGetAssignedShift(String errorMsg) {
                // On failure the list is still revealed, keeping whatever shiftList held before,
                // and the error text is shown in a dialog.
                if (!isAdded()) return;

                // reset refresh layout
                if (b.swipeLayout.isRefreshing()) b.swipeLayout.setRefreshing(false);

                b.progressBar.setVisibility(View.GONE);
                b.swipeLayout.setVisibility(View.VISIBLE);

                ShiftHostActivity.instance.showMsgDialog(errorMsg);
            }
        });
    }

    /**
     * A shift matches when filteredDay lies between its start-date midnight and end-date midnight,
     * inclusive. If the picked time is later than midnight, a shift's last day no longer matches
     * it. Dates that cannot be parsed are skipped.
     */
    private void filterByDay() {
        filteredList = new ArrayList<>();
        for (Shift s : shiftList) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            long start, end;
            try {
                Date sDate = format.parse(s.getStartDate());
                start = sDate.getTime();

                Date eDate = format.parse(s.getEndDate());
                end = eDate.getTime();

                if (filteredDay >= start && filteredDay <= end) {
                    filteredList.add(s);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // When nothing matches, the adapter is not updated: its previous rows are only hidden
        // behind the empty message.
        if (filteredList.size() > 0) {
            // The word is chosen by count; for example 1 gives shift and 3 gives shifts.
            totalJobs = String.format(getString(R.string.total_available_shift),
                    String.valueOf(filteredList.size()),
                    getString(filteredList.size() > 1 ? R.string.shifts : R.string.shift));
            b.tvNoShift.setVisibility(View.GONE);
            b.rvMyShift.setVisibility(View.VISIBLE);
            adapter.filter(filteredList);
        } else {
            totalJobs = String.format(getString(R.string.total_available_shift),
                    String.valueOf(0), getString(R.string.shift));
            b.tvNoShift.setVisibility(View.VISIBLE);
            b.rvMyShift.setVisibility(View.GONE);
        }

        b.tvTotalJob.setText(totalJobs);
    }

    /**
     * Passes shiftList itself to the adapter. Exactly one shift uses the singular total string,
     * and none uses the zero form of the available-shift string.
     */
    private void displayAll() {
        if (shiftList.size() > 0) {
            totalJobs = String.format(getString(shiftList.size() == 1 ? R.string.total_shift : R.string.total_shifts), String.valueOf(shiftList.size()));
            b.tvNoShift.setVisibility(View.GONE);
            b.rvMyShift.setVisibility(View.VISIBLE);
            adapter.filter(shiftList);
        } else {
            totalJobs = String.format(getString(R.string.total_available_shift), String.valueOf(0), getString(R.string.shift));
            b.tvNoShift.setVisibility(View.VISIBLE);
            b.rvMyShift.setVisibility(View.GONE);
        }

        b.tvTotalJob.setText(totalJobs);
    }

    private void openTimeKeeping(String timesheetId) {
        // The dialog must be hidden on both outcomes. If the fragment leaves first, onDestroyView
        // hides it.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // The request does not take timesheetId; the id is only forwarded to TimeSheetActivity in
        // the intent.
        new TimeSheetPresenter(context).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheet) {
                if (!isAdded()) return;

                Commons.hideProgressDialog();

                // A null time record shows an error dialog instead of opening the screen.
                if (timeSheet != null) {
                    Intent intent = new Intent(context, TimeSheetActivity.class);
                    intent.putExtra("time_sheet_id", timesheetId);
                    intent.putExtra("time_sheet", timeSheet);
                    startActivity(intent);
                } else {
                    Commons.displayMaterialAlertDialog(context, getString(R.string.error), "No Time Record!", true, () ->{});
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!isAdded()) return;

                Commons.hideProgressDialog();
                Commons.displayMaterialAlertDialog(context, getString(R.string.error), errorMsg, true, () ->{});
            }
        });
    }

    /**
     * No fetch happens here; the flag only changes how the next successful response renders.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInitialize = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A time record request still running would leave its dialog up.
        Commons.hideProgressDialog();
        // The listeners set in onViewCreated go with the view.
        ShiftHostActivity.instance.acceptShiftOfferListener = () -> {};
        LanleTiaMessagingService.onCancelShiftNotificationListener = null;
        LanleTiaMessagingService.onAssignShiftListener = null;
    }
}

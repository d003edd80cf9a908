/*
 * Shows the user's past assigned shifts. On view creation and on each swipe-to-refresh,
 * ShiftPresenter fetches every assigned shift, and only those whose end date (read as yyyy-MM-dd)
 * lies before now are kept and handed to MyShiftAdapter. shiftList is created in initAdapter and
 * given to the adapter's constructor, so initAdapter has to run before the first fetch fills it.
 * Tapping a row opens JobDetailActivity. Tapping time keeping fetches a time record and opens
 * TimeSheetActivity with it, or shows an alert. Every network callback checks isAdded before it
 * touches the binding.
 */
package com.lanletia.fragments.rapid_deployment.assigned_shift_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentAssignedShiftHistoryBinding;
import com.lanletia.fragments.rapid_deployment.JobDetailActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.current_shifts.MyShiftAdapter;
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

public class ShiftHistoryFragment extends Fragment {
    private static final String TAG = "ShiftHistoryFragment";
    /**
     * Set in onCreateView and read by every later callback, so no view work can happen before
     * onCreateView has run.
     */
    private FragmentAssignedShiftHistoryBinding b;
    /**
     * Taken from the inflated root view and reused for presenters, intents and dialogs, so it is
     * only valid once onCreateView has run.
     */
    private Context context;
    /**
     * Holds only the shifts judged past. It is null until initAdapter creates it, and it is
     * refilled in place on each successful fetch.
     */
    private List<Shift> shiftList;
    private MyShiftAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_assigned_shift_history, container, false);
        context = b.getRoot().getContext();
        // Inflate the layout for this fragment

        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reaches the host through its static instance, so this fragment has to be shown inside
        // ShiftHostActivity after that instance is set.
        ShiftHostActivity.instance.hideButtons();

        // A pull reruns the same fetch, and both callbacks stop the spinner, so it cannot stay
        // spinning after an answer arrives.
        b.swipeLayout.setOnRefreshListener(() -> callShiftHistoryPresenter());

        // Must come before the fetch because the success callback clears shiftList and calls the
        // adapter, and both would still be null otherwise.
        initAdapter();

        callShiftHistoryPresenter();

    }


    private void callShiftHistoryPresenter() {
        ShiftPresenter shiftPresenter = new ShiftPresenter(context);
        shiftPresenter.getAssignedShift(null, new ShiftPresenter.AssignedShiftListener() {
            @Override
            public void onSuccessGetAssignedShift(List<Shift> shiftList) {
                // The answer can arrive after the fragment has been removed; in that case nothing
                // is touched and the result is dropped.
                if(isAdded()) {
                    if (b.swipeLayout.isRefreshing()) {
                        b.swipeLayout.setRefreshing(false);
                    }

                    // The old entries are cleared first, so repeated refreshes replace the list
                    // rather than append duplicates.
                    ShiftHistoryFragment.this.shiftList.clear();

                    for(Shift shift: shiftList) {
                        // The parsed Date is midnight at the start of the end day in the default
                        // time zone, so a shift ending today counts as past as soon as today has
                        // begun. parse(String) reads only a leading date, so any trailing time
                        // text is ignored.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            // Parse the date string into a Date object
                            Date endDate = dateFormat.parse(shift.getEndDate());

                            // Get the current date in milliseconds
                            Date currentDate = new Date();
                            long currentMillis = currentDate.getTime();

                            // Check if the end date is in the past
                            if (endDate.getTime() < currentMillis) {
                                ShiftHistoryFragment.this.shiftList.add(shift);
                            }

                        } catch (ParseException e) {
                            // A shift whose end date cannot be parsed is only logged and left out
                            // of the history.
                            e.printStackTrace();
                        }


                    }

                    // The loader is hidden and the content shown on both success and failure.
                    b.progressBar.setVisibility(View.GONE);
                    b.swipeLayout.setVisibility(View.VISIBLE);

                    // With no past shifts, the empty-state text replaces the list, and the adapter
                    // is not told about the now-empty list.
                    if(ShiftHistoryFragment.this.shiftList.size() > 0) {
                        b.tvNoShift.setVisibility(View.GONE);
                        b.rvShiftHistory.setVisibility(View.VISIBLE);

                        adapter.filter(ShiftHistoryFragment.this.shiftList);
                    } else {
                        b.tvNoShift.setVisibility(View.VISIBLE);
                        b.rvShiftHistory.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedGetAssignedShift(String errorMsg) {
                if(isAdded()) {
                    if (b.swipeLayout.isRefreshing()) {
                        b.swipeLayout.setRefreshing(false);
                    }

                    b.progressBar.setVisibility(View.GONE);
                    b.swipeLayout.setVisibility(View.VISIBLE);
                    // On failure the earlier list stays as it was, and the error appears in the
                    // host's dialog.
                    ShiftHostActivity.instance.showMsgDialog(errorMsg);
                }
            }
        });
    }

    private void initAdapter() {
        // The one list object this fragment clears and refills; the adapter receives it here and
        // again through filter.
        shiftList = new ArrayList<>();
        b.rvShiftHistory.setLayoutManager(new LinearLayoutManager(getContext()));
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

        b.rvShiftHistory.setAdapter(adapter);
    }

    private void openJobDetail(Shift shift) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        // Passing a Shift as an extra compiles only because Shift is Serializable or Parcelable,
        // and the detail screen receives a copy, not this object.
        intent.putExtra("shift", shift);
        startActivity(intent);
    }

    /**
     * Shows a blocking progress dialog. Every callback path below must call hideProgressDialog, or
     * the dialog stays up; if the fragment leaves first, onDestroyView hides it.
     */
    private void openTimeKeeping(String timesheetId) {
        Commons.showProgressDialog(context, getString(R.string.please_wait));

        TimeSheetPresenter presenter = new TimeSheetPresenter(context);
        // No id is sent with this request; timesheetId only travels to TimeSheetActivity alongside
        // whatever record comes back.
        presenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheet) {
                if(isAdded()) {
                    Commons.hideProgressDialog();
                    // A null record means there is nothing to open, so an error alert is shown
                    // instead of the time sheet screen.
                    if(timeSheet != null) {
                        Intent intent = new Intent(context, TimeSheetActivity.class);
                        intent.putExtra("time_sheet_id", timesheetId);
                        intent.putExtra("time_sheet", timeSheet);
                        startActivity(intent);
                    } else {
                        Commons.displayMaterialAlertDialog(
                                context,
                                getString(R.string.error),
                                "No Time Record!",
                                true,
                                () -> {});
                    }

                }

            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if(isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(
                            context,
                            getString(R.string.error),
                            errorMsg,
                            true,
                            () -> {});
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Commons.hideProgressDialog();
    }
}

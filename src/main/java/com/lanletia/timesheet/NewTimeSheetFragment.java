/*
 * Lets a worker create a timesheet by choosing one of the locations on the activity's shared
 * TimeSheet and a start date, then asking the server to create it. onViewCreated fills the
 * location spinner from TimeSheetActivity.getInstance().timeSheet, so that activity must exist and
 * hold a TimeSheet before this view is built. The chosen day is kept in the field date as epoch
 * milliseconds and is always shown in the selected location's time zone. create sends the worker's
 * user id, the location id and that date through TimeSheetPresenter, and shows a progress dialog
 * until one of its callbacks arrives.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.timesheet.dialog.DatePickerDialog;
import com.lanletia.timesheet.presenter.CreateTimeSheetBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.models.GetTimeSheetData;

import java.util.ArrayList;
import java.util.List;

/** Creates a timesheet for the worker at one of the worker's locations, for the week of a start date. */
public class NewTimeSheetFragment extends Fragment {
    private List<TimeSheetCompanyLocation> locations;
    private TextView tvDate;
    private Spinner spLocation;
    /**
     * Holds -1 only until onViewCreated sets it to the current time; after that it holds the last
     * date picked in the dialog.
     */
    private long date = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ts_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimeSheet timeSheet = TimeSheetActivity.getInstance().timeSheet;
        locations = timeSheet.getTimeSheetUserAt();
        List<String> names = new ArrayList<>();
        for (TimeSheetCompanyLocation location : locations) {
            names.add(location.getLocationName());
        }
        spLocation = view.findViewById(R.id.sp_location);
        spLocation.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Redraws the date because the new location may use another time zone: the same
                // instant can fall on different calendar days in two zones.
                showDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tvDate = view.findViewById(R.id.tv_date);
        tvDate.setOnClickListener(v -> {
            // The one-element array lets the callback refer to the dialog it is passed to, because
            // a local variable cannot be read inside its own initializer.
            DatePickerDialog[] dialog = new DatePickerDialog[1];
            dialog[0] = new DatePickerDialog(location().getTimeZone(), date, picked -> {
                date = picked;
                showDate();
                dialog[0].dismiss();
            });
            dialog[0].show(getChildFragmentManager(), "date_picker_dialog");
        });
        view.findViewById(R.id.iv_back).setOnClickListener(v -> TimeSheetActivity.getInstance().onBackPressed());
        view.findViewById(R.id.btn_create).setOnClickListener(v -> create(timeSheet));
        // This runs after tvDate and spLocation are assigned, because showDate needs both views
        // and would throw otherwise.
        date = System.currentTimeMillis();
        showDate();
    }

    private TimeSheetCompanyLocation location() {
        // Math.max turns the spinner's -1 (nothing selected) into 0, the first location; an empty
        // location list still throws here.
        return locations.get(Math.max(spLocation.getSelectedItemPosition(), 0));
    }

    private void showDate() {
        tvDate.setText(Commons.millisToFullDate(date, location().getTimeZone()));
    }

    private void create(TimeSheet timeSheet) {
        Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
        new TimeSheetPresenter(requireContext()).createTimeSheet(new CreateTimeSheetBody(timeSheet.getTimesheetUserId(), location().getLocationId(), date),
                new TimeSheetPresenter.OnCreateTimeSheetListener() {
                    @Override
                    public void onSuccessCreateTimeSheet(GetTimeSheetData timeSheetData) {
                        // The reply can come after the fragment is detached, when getContext is
                        // null and the nav controller can no longer be found, so the result is
                        // then dropped.
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            Toast.makeText(getContext(), R.string.you_have_new_timesheet, Toast.LENGTH_LONG).show();
                            // Returns to the screen that opened this one.
                            NavHostFragment.findNavController(NewTimeSheetFragment.this).popBackStack();
                        }
                    }

                    @Override
                    public void onFailedCreateTimeSheet(String errorMsg) {
                        // On failure the fragment stays open with its choices kept, so the worker
                        // can try again.
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                        }
                    }
                });
    }
}

/*
 * Lets the user set one time card's worked total in minutes, shown as hours and minutes, and store
 * it with a comment. onViewCreated reads the timesheet data and the card from the arguments before
 * the first display, and every later step depends on them. workHours holds the running total,
 * starting at 480 unless the card already has a positive value. The plus and minus buttons move it
 * by the location's time increment and redraw. Save writes the total and the comment into the
 * card, passes it to the activity's view model for this card alone or for all cards, then goes
 * back.
 */
package com.lanletia.timesheet.working_hour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanletia.R;
import com.lanletia.databinding.FragmentTsWorkingHourBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeRecord;
import com.lanletia.timesheet.TimeSheetActivity;

import java.util.List;

public class WorkingHoursFragment extends Fragment {
    private FragmentTsWorkingHourBinding binding;
    private List<TimeRecord> timeRecordList;
    private TimeCard timeCard;
    /**
     * workHours is a total in minutes; the default 8 * 60 = 480 shows as 8 hours and 0 minutes.
     */
    private int workHours = 8 * 60, timeCardPosition;
    private GetTimeSheetData timeSheetData;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentTsWorkingHourBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments bundle must be present with these keys; the casts assume the stored types
        // match.
        timeSheetData = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
        timeCard = (TimeCard) getArguments().getSerializable("time_card");
        timeCardPosition = getArguments().getInt("time_card_position");

        // time_record_list is optional, so the field stays null when the key is absent.
        if (getArguments().containsKey("time_record_list")) {
            timeRecordList = (List<TimeRecord>) getArguments().getSerializable("time_record_list");
        }

        binding.ivBack.setOnClickListener(v -> {
            TimeSheetActivity.getInstance().onBackPressed();
        });

        // Passing true loads the card's stored total and comment before any button can change
        // them.
        initWorkingHoursDisplay(true);

        // The step is read once and uses the same minute unit as workHours; with 15, one increment
        // turns 480 (8:00) into 495 (8:15).
        int incrementNumber = timeSheetData.getLocation().getTimeSheetFormatOption().getTimeIncrement();

        binding.btnIncrement.setOnClickListener(v -> {
            // No upper bound is applied, so repeated taps keep adding.
            workHours += incrementNumber;
            initWorkingHoursDisplay(false);
        });

        binding.btnDecrement.setOnClickListener(v -> {
            // Steps down only while a whole step is left, so the total never goes below 0.
            if (workHours >= incrementNumber) {
                workHours -= incrementNumber;
                initWorkingHoursDisplay(false);
            }
        });

        binding.btnSave.setOnClickListener(v -> {
            // A total of zero or less is rejected.
            if (workHours <= 0) {
                Commons.displayAlertDialog(binding.getRoot().getContext(), "", getString(R.string.total_hours_cannot_be_0), true, () -> {
                });
            } else {
                // Disabled before saving so a second tap cannot store the same data twice before
                // the screen closes.
                binding.btnSave.setEnabled(false);
                save();
            }
        });
    }

    private void save() {
        timeCard.setWorkHours(workHours);
        timeCard.setHoursWorkedComment(binding.etComment.getText().toString());
        if (binding.cbApplyAll.isChecked()) {
            // The whole timecard list from the timesheet data is passed with this card, whose
            // total and comment were just set above.
            TimeSheetActivity.getInstance().timeSheetViewModel.insertWorkHoursToAllDates(timeSheetData.getTimecards(), timeCard);
        } else {
            // A single card is stored with the "not_sync" marker.
            TimeSheetActivity.getInstance().timeSheetViewModel.insertWorkHours(timeCard, "not_sync");
        }

        Toast.makeText(binding.getRoot().getContext(), "Successfully saved working hours!", Toast.LENGTH_LONG).show();
        TimeSheetActivity.getInstance().onBackPressed();
    }

    private void initWorkingHoursDisplay(boolean onCreate) {

        // A stored total of 0 keeps the default of 480, so an empty card opens at 8:00.
        if (onCreate && timeCard.getWorkHours() > 0) {
            workHours = timeCard.getWorkHours();
        }

        // For example, 135 minutes shows as 2 hours and 15 minutes.
        int hours = workHours / 60;
        int minutes = workHours % 60;

        binding.tvHours.setText(String.valueOf(hours));
        binding.tvMinutes.setText(String.valueOf(minutes));
        // The comment is loaded from the card once; steps keep the text typed since.
        if (onCreate) {
            binding.etComment.setText(timeCard.getHoursWorkedComment());
        }
    }
}

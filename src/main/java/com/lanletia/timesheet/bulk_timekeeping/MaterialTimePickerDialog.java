package com.lanletia.timesheet.bulk_timekeeping;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;

/**
 * Picks a time of day for one field of a bulk row (action 0-3, named by the title), starting at
 * hour:minute (the caller gives the location's time now); "every day" asks to set it on every day
 * of the timesheet.
 */
public class MaterialTimePickerDialog extends DialogFragment {
    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute, boolean isEveryDay);
    }

    private final String title;
    private final int hour, minute;
    private final OnTimeSetListener listener;

    public MaterialTimePickerDialog(int action, String title, int hour, int minute, OnTimeSetListener listener) {
        this.title = title;
        this.hour = hour;
        this.minute = minute;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is built in code. Its ids are what the picker and check box state is saved
        // under.
        TimePicker picker = new TimePicker(requireContext());
        picker.setId(R.id.tc_time_picker);
        // The current hour is 0-23 whether or not the picker shows AM/PM.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        CheckBox cbEveryDay = new CheckBox(requireContext());
        cbEveryDay.setId(R.id.tc_every_day);
        cbEveryDay.setText(R.string.tc_every_day);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker);
        layout.addView(cbEveryDay);
        // Only OK reaches the listener, with the hour 0-23, the minute and the "every day" choice.
        // Cancel or dismissing does nothing.
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(title).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, w) ->
                        listener.onTimeSet(picker.getCurrentHour(), picker.getCurrentMinute(), cbEveryDay.isChecked()))
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}

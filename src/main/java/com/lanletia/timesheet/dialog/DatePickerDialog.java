/*
 * Shows a date picker and an OK button in a plain vertical layout and reports the picked day as a
 * millisecond time. Both the starting day and the result are worked out in the given time zone,
 * not the device's.
 */
package com.lanletia.timesheet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Picks a day in the location's time zone (starting on selectedDate, or today when it is -1). OK
 * gives the day's midnight there to the listener; the caller dismisses the dialog when it accepts it.
 */
public class DatePickerDialog extends DialogFragment {
    public interface OnSelectDateListener {
        void onSelectDate(long dateMillis);
    }

    private final TimeZone timeZone;
    private final long selectedDate;
    private final OnSelectDateListener listener;

    public DatePickerDialog(String timeZone, long selectedDate, OnSelectDateListener listener) {
        this.timeZone = TimeZone.getTimeZone(timeZone);
        this.selectedDate = selectedDate;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker picker = new DatePicker(inflater.getContext());
        // Starts at now in the location's zone. An explicit selectedDate replaces it, and the
        // picker then shows that instant's calendar day in the zone.
        Calendar day = Calendar.getInstance(timeZone);
        // -1 means no preselected day.
        if (selectedDate != -1) {
            day.setTimeInMillis(selectedDate);
        }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        // OK does not dismiss the dialog, and there is no cancel button.
        ok.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance(timeZone);
            // clear() zeroes the hour, minute, second and millisecond fields, so the result is
            // that day's midnight in the zone.
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.onSelectDate(picked.getTimeInMillis());
        });
        layout.addView(picker);
        layout.addView(ok);
        return layout;
    }
}

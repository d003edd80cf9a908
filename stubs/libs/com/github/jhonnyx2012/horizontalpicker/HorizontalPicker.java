// Stand-in for the HorizontalPicker library (no registry serves it here): a small horizontal day
// picker. init() lays out a scrolling row of days from today on (offset days) and picks today; a
// tap picks a day. A pick marks the day and tells the listener that day (at its start). setDate
// only marks a day.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

public class HorizontalPicker extends LinearLayout {

    private final LinearLayout days;
    private DatePickerListener listener;
    private int offset = 14;
    private int selectedColor = Color.DKGRAY;
    private int todayTextColor = Color.DKGRAY;
    private boolean showTodayButton = true;
    private ColorStateList dayTextColors;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        days = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(days);
        addView(scroll);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Here offset is the number of days shown from today on; the library's builder also has
     * setDays, which this stub lacks.
     */
    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        todayTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        showTodayButton = show;
        return this;
    }

    public void init() {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        if (showTodayButton) {
            TextView button = new TextView(getContext());
            button.setText("Today");
            button.setTextColor(todayTextColor);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(v -> pick(today));
            addView(button, 0);
        }
        days.removeAllViews();
        for (int i = 0; i < offset; i++) {
            DateTime day = today.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setText(day.dayOfWeek().getAsShortText() + "\n" + day.getDayOfMonth());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 12, 24, 12);
            cell.setTag(day);
            dayTextColors = cell.getTextColors();
            cell.setOnClickListener(v -> pick(day));
            days.addView(cell);
        }
        pick(today);
    }

    public void setDate(DateTime date) {
        DateTime day = date.withTimeAtStartOfDay();
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = (TextView) days.getChildAt(i);
            boolean on = day.isEqual((DateTime) cell.getTag());
            cell.setBackgroundColor(on ? selectedColor : Color.TRANSPARENT);
            cell.setTextColor(on ? ColorStateList.valueOf(Color.WHITE) : dayTextColors);
        }
    }

    private void pick(DateTime day) {
        setDate(day);
        if (listener != null) listener.onDateSelected(day);
    }
}

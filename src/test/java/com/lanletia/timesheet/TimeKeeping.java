package com.lanletia.timesheet;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.stub.TimeSheetRoutes;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;

/** Shared by the timekeeping tests: seeding of locations, timekeeping users and timesheets, and the timesheet screen. */
final class TimeKeeping {
    /**
     * Used as the location's time zone and to turn milliseconds into a calendar day in the date
     * picker.
     */
    static final String TZ = "America/New_York";

    /** A location working Monday to Friday; strict is "user-defined" when days are added by hand. */
    static TimeSheetCompanyLocation location(String id, String format, String strict) {
        return model(TimeSheetCompanyLocation.class, "location_id", id, "location_name", "Care Home " + id, "timezone", TZ,
                "timesheet_format", format, "strict", fields("strict_work_week", fields("enabled", strict)),
                "workweek", fields("su", false, "m", true, "tu", true, "w", true, "th", true, "f", true, "sa", false),
                "breakOptions", fields("fixed_minutes", Collections.emptyList()));
    }

    static TimeSheet timeSheet(String timeSheetUserId, List<TimeSheetCompanyLocation> userAt, List<TimeSheetCompanyLocation> managerAt) {
        return model(TimeSheet.class, "timesheet_user_id", timeSheetUserId, "timesheet_user_at", userAt, "timesheet_manager_at", managerAt);
    }

    /** A timesheet of the worker at the location with one day; with a clock in at 9:00 when clockIn. */
    static JsonObject sheet(TimeSheetRoutes routes, String id, String workerId, TimeSheetCompanyLocation location, String status,
                            long day, boolean clockIn) {
        // The card id is the sheet id plus "c1", e.g. "ts1" → "ts1c1".
        JsonObject card = GSON.toJsonTree(fields("id", id + "c1", "timesheet_id", id, "date", day, "breaks", Collections.emptyList())).getAsJsonObject();
        if (clockIn) {
            // 9 × 3,600,000 ms after the day's start, i.e. 9:00.
            card.add("time_in", GSON.toJsonTree(fields("time", day + 9 * 3600_000L)));
        }
        JsonObject sheet = GSON.toJsonTree(fields("id", id, "status", status, "timesheet_user_id", workerId, "location", location,
                "timesheet_user", routes.people.get(workerId), "comments", Collections.emptyList(),
                "timecards", Collections.singletonList(card))).getAsJsonObject();
        // The same object is stored and returned, so callers can change it before the app reads
        // it.
        routes.timeSheets.put(id, sheet);
        return sheet;
    }

    /** Opens the timesheet screen for the timekeeping user of timeSheet. */
    static TimeSheetActivity open(TimeSheet timeSheet) {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(TimeSheetActivity.class,
                new Intent(AppController.getInstance(), TimeSheetActivity.class).putExtra("time_sheet", timeSheet)).setup().get();
    }

    /** The screen shown in the activity's navigation host. */
    static Fragment screen(TimeSheetActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_timesheet);
        // The primary navigation fragment is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The message of the latest dialog, which is then dismissed. */
    static String dialogMessage() {
        // With no dialog shown this throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so a later check on the latest dialog does not find this one.
        dialog.dismiss();
        return message;
    }

    /** Draws a stroke on the signature pad. */
    static void sign(View pad) {
        // The tests count a down followed by one move as a signature.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 40, 0));
    }
}

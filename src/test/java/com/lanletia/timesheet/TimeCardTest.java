/*
 * Drives the worker's time card through the timesheet activity under Robolectric, against a stub
 * server. The tests cover bulk times picked field by field in the quick format, a break start
 * edited for every day, the punch clock held to a geofence with a manager signing the clock in,
 * and a clock in made offline that the service sends later. Each test first calls open, which
 * seeds one location, one worker and one timesheet with a single card, then walks into the records
 * screen and returns the server's JSON card, which the tests poll for what the server stored. The
 * helpers wait on the main looper with awaitMain, so a row or dialog must be on screen before it
 * is read. setUp starts a fresh server for each test and tearDown stops it.
 */
package com.lanletia.timesheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.AppSettingsPresenterTest;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;
import com.lanletia.timesheet.dao.BulkTimeKeepingNote;
import com.lanletia.timesheet.manager_selection.ManagerSignatureActivity;
import com.lanletia.timesheet.timecard.TimeCardFragment;
import com.lanletia.timesheet.view_model.TimeSheetRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.timesheet.TimeKeeping.dialogMessage;
import static com.lanletia.timesheet.TimeKeeping.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs T3 (bulk time keeping), T11 (punch-clock time card) and T10 (offline entries sent by the service). */
@RunWith(RobolectricTestRunner.class)
public class TimeCardTest {
    /**
     * Every time asserted below is an offset from MONDAY in epoch milliseconds; HOUR is 3,600,000
     * ms, so MONDAY + 9 * HOUR is 32,400,000 ms later, 9:00 that day.
     */
    private static final long MONDAY = 1_767_589_200_000L, HOUR = 3600_000L; // Jan 5 2026, midnight in New York
    /**
     * Fresh for each test; routes holds the server's users, timesheets and cards as JSON.
     */
    private StubServer server;
    private TimeSheetRoutes routes;
    private TimeSheetActivity activity;
    /**
     * The app's connectivity service; the offline test swaps its active network through the
     * Robolectric shadow.
     */
    private ConnectivityManager cm;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = server.routes(TimeSheetRoutes.class);
        // open later reads the signed-in user's email from the app database and registers the
        // worker under it, so this runs before any test body.
        AppSettingsPresenterTest.newMember();
        cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void tearDown() {
        // Stopping here means no server outlives its test.
        server.stop();
    }

    /** Opens the worker's only timesheet at the location (with the extra location fields given). */
    private JsonObject open(String format, Object... locationFields) {
        JsonObject json = GSON.toJsonTree(TimeKeeping.location("L1", format, "fixed")).getAsJsonObject();
        // Adding null stores a JSON null, so geolocation_msg is present but empty unless a pair
        // below replaces it; JsonObject.add overwrites an existing member, as when the geofence
        // test passes its own message.
        json.add("geolocation_msg", null);
        for (int i = 0; i < locationFields.length; i += 2) {
            json.add((String) locationFields[i], GSON.toJsonTree(locationFields[i + 1]));
        }
        // The JSON goes back through Gson so the extra pairs land in the model under their JSON
        // names.
        TimeSheetCompanyLocation location = GSON.fromJson(json, TimeSheetCompanyLocation.class);
        // null gives the worker no manager locations.
        TimeSheet timeSheet = TimeKeeping.timeSheet("tu_w", Collections.singletonList(location), null);
        // Registering the worker under the signed-in user's email is what makes the app open as
        // this worker, "tu_w".
        routes.addUser("mw", "Wendy", "Worker", AppController.getInstance().getDBAccess().getUser().getEmail(), timeSheet);
        // One "new" sheet "ts1" on MONDAY with no clock in; sheet names its only card "ts1c1",
        // which is the id read back at the end.
        TimeKeeping.sheet(routes, "ts1", "tu_w", location, "new", MONDAY, false);
        activity = TimeKeeping.open(timeSheet);
        // No wait is needed here, because setup() has already driven the activity through its
        // start.
        assertTrue(screen(activity) instanceof TimeSheetFragment);
        // Tapping the first timesheet row moves to the records screen checked next.
        row(R.id.rv_time_sheet).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeRecordsFragment && screen(activity).getView() != null, 15000));
        return routes.card("ts1c1");
    }

    /**
     * Waits up to 15 s for the list to show at least one child, then returns the first; the
     * assertion fails the test if none appears.
     */
    private android.view.View row(int list) {
        assertTrue(awaitMain(() -> screen(activity).getView() != null && ((RecyclerView) screen(activity).getView().findViewById(list)).getChildCount() > 0, 15000));
        return ((RecyclerView) screen(activity).getView().findViewById(list)).getChildAt(0);
    }

    /**
     * In the geofence test this moves the fix around a center at latitude 40.7 with a 200 m
     * radius: 40.8 is about 11 km north, and 40.7005 is about 55 m north.
     */
    private void at(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        shadowOf((LocationManager) AppController.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    private void click(int id) {
        screen(activity).getView().findViewById(id).performClick();
        // The supplier is always false, so this only runs the main looper for 100 ms, letting
        // posted work settle before the next step.
        awaitMain(() -> false, 100);
    }

    private AlertDialog dialog(String tag) {
        // The 50 ms pause lets the dialog fragment commit; an unknown tag yields null and a
        // NullPointerException on getDialog.
        awaitMain(() -> false, 50);
        return (AlertDialog) ((DialogFragment) screen(activity).getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps a field of the bulk row and picks hour:minute. */
    private void pick(int field, int hour, int minute, BooleanSupplier saved) {
        // The text before the tap is kept so the last wait can tell when the row redraws.
        String before = ((TextView) row(R.id.rv_date_time).findViewById(field)).getText().toString();
        row(R.id.rv_date_time).findViewById(field).performClick();
        setTime(hour, minute);
        assertTrue(awaitMain(saved, 15000));
        // the server keeps the time before its answer reaches the row
        assertTrue(awaitMain(() -> !before.equals(((TextView) row(R.id.rv_date_time).findViewById(field)).getText().toString()), 15000));
    }

    /**
     * Sets the picker's hour and minute, then presses its positive button to confirm.
     */
    private void setTime(int hour, int minute) {
        AlertDialog picker = dialog("material_time_picker");
        ((TimePicker) picker.findViewById(R.id.tc_time_picker)).setCurrentHour(hour);
        ((TimePicker) picker.findViewById(R.id.tc_time_picker)).setCurrentMinute(minute);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void note(int button, String text) {
        // tv_note lives in the day row, while any other id, here the week's btn_add_notes, is
        // looked up on the screen itself.
        android.view.View view = (button == R.id.tv_note ? row(R.id.rv_date_time) : screen(activity).getView()).findViewById(button);
        // The button can be shown before its listener is bound, so clicking early could do
        // nothing.
        assertTrue(awaitMain(view::hasOnClickListeners, 15000));
        view.performClick();
        AlertDialog d = dialog("write_comment_dialog");
        ((EditText) d.findViewById(R.id.et_comment)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the epoch-millisecond "time" of a nested stamp such as time_in or break_out; a missing
     * member throws.
     */
    private static long time(JsonObject o, String name) {
        return o.getAsJsonObject(name).get("time").getAsLong();
    }

    @Test
    public void bulkTimesKeepTheirOrderTotalTheDayAndNotesAreSavedForADayAndTheWeek() {
        // The quick format lets each time be picked on the bulk row.
        JsonObject card = open("quick");
        at(40.7, -74.0);
        pick(R.id.tv_clock_in, 9, 0, () -> card.has("time_in"));
        pick(R.id.tv_start_break, 12, 0, () -> card.getAsJsonArray("breaks").size() == 1);
        // The break's end is stored as break_in on the same break, so the break runs from
        // break_out to break_in.
        pick(R.id.tv_end_break, 12, 30, () -> card.getAsJsonArray("breaks").get(0).getAsJsonObject().has("break_in"));
        pick(R.id.tv_clock_out, 17, 0, () -> card.has("time_out"));
        JsonObject lunch = card.getAsJsonArray("breaks").get(0).getAsJsonObject();
        assertEquals(MONDAY + 9 * HOUR, time(card, "time_in"));
        // 12:30 minus 12:00 is 1,800,000 ms.
        assertEquals(30 * 60_000L, time(lunch, "break_in") - time(lunch, "break_out"));
        assertEquals(MONDAY + 17 * HOUR, time(card, "time_out"));
        // 9:00 to 17:00 is 8 hours; minus the 30-minute break gives the 7:30 shown.
        assertEquals(String.format(activity.getString(R.string.total_hours), "7:30"),
                ((TextView) screen(activity).getView().findViewById(R.id.tv_total_hour)).getText().toString());

        // A clock out edited to before the clock in is refused and nothing changes.
        row(R.id.rv_date_time).findViewById(R.id.tv_clock_out).performClick();
        // Position 0 of the edit-or-delete list is the edit choice, which reopens the time picker.
        dialog("edit_delete_time_dialog").getListView().performItemClick(null, 0, 0);
        setTime(8, 0);
        // The refusal is an alert dialog, so the test waits until one is showing before reading
        // its message.
        assertTrue(awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 15000));
        assertEquals(activity.getString(R.string.tc_clock_out_before_clock_in), dialogMessage());
        // The server still has 17:00, so the refused 8:00 was never sent.
        assertEquals(MONDAY + 17 * HOUR, time(card, "time_out"));

        note(R.id.tv_note, "Left at five");
        note(R.id.btn_add_notes, "A short week");
        // A one-element array lets the observer lambda hand its value out; the generic array is
        // unchecked.
        List<BulkTimeKeepingNote>[] notes = new List[1];
        // observeForever needs no lifecycle owner; the repository reads the notes kept for "ts1".
        new TimeSheetRepository(AppController.getInstance()).getBulkTimeKeepingNote("ts1").observeForever(n -> notes[0] = n);
        // Two notes: one for the day and one for the week.
        assertTrue(awaitMain(() -> notes[0] != null && notes[0].size() == 2, 15000));
        // Once a week note exists, the add button reads as edit.
        assertEquals(activity.getString(R.string.edit_notes), ((TextView) screen(activity).getView().findViewById(R.id.btn_add_notes)).getText());
        // The submission sends the day's note before the timesheet.
        click(R.id.btn_submit);
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetSubmissionFragment, 15000));
        // The pad gets a stroke before submitting.
        TimeKeeping.sign(screen(activity).getView().findViewById(R.id.signature_pad));
        click(R.id.tv_submit);
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetFragment, 15000));
        // The day's note reaches the server as the card's comment.
        assertEquals("Left at five", card.get("comment").getAsString());
    }

    @Test
    public void aBreakStartEditedForEveryDayBeforeTheClockOutEditsTheBreak() {
        // The break is created with the same three picks as in the bulk test before its start is
        // edited.
        JsonObject card = open("quick");
        at(40.7, -74.0);
        pick(R.id.tv_clock_in, 9, 0, () -> card.has("time_in"));
        pick(R.id.tv_start_break, 12, 0, () -> card.getAsJsonArray("breaks").size() == 1);
        pick(R.id.tv_end_break, 12, 30, () -> card.getAsJsonArray("breaks").get(0).getAsJsonObject().has("break_in"));
        row(R.id.rv_date_time).findViewById(R.id.tv_start_break).performClick();
        dialog("edit_delete_time_dialog").getListView().performItemClick(null, 0, 0);
        ((CheckBox) dialog("material_time_picker").findViewById(R.id.tc_every_day)).setChecked(true);
        setTime(12, 15);
        // 12:15 is MONDAY + 43,200,000 + 900,000 ms.
        assertTrue(awaitMain(() -> time(card.getAsJsonArray("breaks").get(0).getAsJsonObject(), "break_out") == MONDAY + 12 * HOUR + 15 * 60_000L, 15000));
        // Still one break, so the start was edited in place rather than adding a break.
        assertEquals(1, card.getAsJsonArray("breaks").size());
    }

    @Test
    public void thePunchClockKeepsToTheGeofenceAndAManagerSignsTheClockIn() {
        // Geofence center 40.7 / -74.0 with radius 200; geofencing is required, a custom refusal
        // message is set, and the clock in needs a manager's signature.
        JsonObject card = open("punch", "geofencing", fields("latitude", 40.7, "longitude", -74.0, "radius", 200),
                "require_geofencing", true, "geolocation_msg", "Clock in at the care home.", "manager_signature_clock_in", true);
        // In the punch format, tapping the day row opens the time card screen.
        row(R.id.rv_date_time).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeCardFragment && screen(activity).getView() != null, 15000));
        // About 11 km from the center, far outside the 200 m radius.
        at(40.8, -74.0);
        click(R.id.rl_clock_button);
        // The refusal shows the location's own message, and nothing is saved.
        assertEquals("Clock in at the care home.", dialogMessage());
        assertFalse(card.has("time_in"));

        // About 55 m from the center, inside the radius.
        at(40.7005, -74.0);
        click(R.id.rl_clock_button);
        // the server keeps each time before its answer reaches the screen
        assertTrue(awaitMain(() -> card.has("time_in") && shadowOf(activity).peekNextStartedActivityForResult() != null, 15000));
        Intent sign = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ManagerSignatureActivity.class.getName(), sign.getComponent().getClassName());
        // Delivers RESULT_OK with type time_in and the manager's name, as the signature screen
        // would return it.
        shadowOf(activity).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra(ManagerSignatureActivity.TYPE, "time_in")
                .putExtra(ManagerSignatureActivity.MANAGER_NAME, "Mona Manager"));
        // The screen's arguments hold the timesheet data, so these checks look at the app's own
        // copy as well as the server's.
        GetTimeSheetData data = (GetTimeSheetData) screen(activity).getArguments().getSerializable("time_sheet_data");
        assertTrue(data.getTimecards().get(0).getTimeIn().isSigned());

        // The first break press starts a break; the second below ends it.
        click(R.id.rl_break);
        assertTrue(awaitMain(() -> card.getAsJsonArray("breaks").size() == 1 && data.getTimecards().get(0).getBreaks() != null
                && data.getTimecards().get(0).getBreaks().size() == 1, 15000));
        click(R.id.rl_break);
        assertTrue(awaitMain(() -> card.getAsJsonArray("breaks").get(0).getAsJsonObject().has("break_in")
                && data.getTimecards().get(0).getBreaks().get(0).getBreakIn() != null, 15000));
        click(R.id.rl_clock_button);
        assertTrue(awaitMain(() -> card.has("time_out") && data.getTimecards().get(0).getTimeOut() != null, 15000));
        // The clock out carries the last fix, 40.7005.
        assertEquals(40.7005, card.getAsJsonObject("time_out").getAsJsonObject("coordinates").get("latitude").getAsDouble(), 1e-9);
        assertEquals(activity.getString(R.string.tc_clocked_out),
                ((TextView) screen(activity).getView().findViewById(R.id.tv_clock_label)).getText().toString());
    }

    @Test
    public void aClockInMadeOfflineIsKeptAndTheServiceSendsItWhenTheNetworkIsBack() {
        JsonObject card = open("punch");
        row(R.id.rv_date_time).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeCardFragment && screen(activity).getView() != null, 15000));
        // The online NetworkInfo is kept to be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the app is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        at(40.7, -74.0);
        click(R.id.rl_clock_button);
        // The label flips to clock out at once even though nothing has reached the server.
        assertEquals(activity.getString(R.string.clock_out),
                ((TextView) screen(activity).getView().findViewById(R.id.tv_clock_label)).getText().toString());
        assertTrue(AppController.isTimeKeepingServiceRunning);
        // The shadow only records the started service; buildService below runs it with that same
        // intent.
        Intent started = shadowOf(AppController.getInstance()).getNextStartedService();
        assertEquals(TimeKeepingService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers one start with flags 0 and start id 1.
        Robolectric.buildService(TimeKeepingService.class, started).create().startCommand(0, 1);
        awaitMain(() -> false, 300);
        // Still offline after a 300 ms pause, so the server has no clock in.
        assertFalse(card.has("time_in"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Setting the network info back does not notify anyone, so each registered callback is
        // told by hand with a null Network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        // The queued clock in reaches the server and the service's running flag clears.
        assertTrue(awaitMain(() -> card.has("time_in") && !AppController.isTimeKeepingServiceRunning, 15000));
        GetTimeSheetData data = (GetTimeSheetData) screen(activity).getArguments().getSerializable("time_sheet_data");
        // The time the app kept locally is the one the server got.
        assertEquals((long) data.getTimecards().get(0).getTimeIn().getTime(), time(card, "time_in"));
        List<?>[] left = new List[1];
        // The local store of offline entries is empty once they have been sent.
        new TimeSheetRepository(AppController.getInstance()).getAllTimeSheetEntries().observeForever(e -> left[0] = e);
        assertTrue(awaitMain(() -> left[0] != null && left[0].isEmpty(), 15000));
    }
}

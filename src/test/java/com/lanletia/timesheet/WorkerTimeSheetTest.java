/*
 * Runs the worker's jobs from the timesheet list against the stub server: creating a timesheet and
 * adding days in the hours-only format, stepping hours, submitting a punch day that has a clock
 * out but no clock in, syncing entries queued offline, and two sync requests at once. worker
 * registers the signed-in user as worker "tu_w" at one location. list waits for a list to reach an
 * exact row count, and pickDay sets a date in the open date picker using the location's time zone.
 * Each test gets a fresh server.
 */
package com.lanletia.timesheet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.AppSettingsPresenterTest;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.view_model.TimeSheetRepository;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.timesheet.TimeKeeping.dialogMessage;
import static com.lanletia.timesheet.TimeKeeping.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs T1, T2, T4, T5, T12 as the worker does them from the timesheet list. */
@RunWith(RobolectricTestRunner.class)
public class WorkerTimeSheetTest {
    /**
     * 86,400,000 ms, one day, is subtracted from or added to MONDAY below for the days on either
     * side.
     */
    private static final long MONDAY = 1_767_589_200_000L, HOUR = 3600_000L; // Jan 5 2026, midnight in New York
    private StubServer server;
    private TimeSheetRoutes routes;
    private TimeSheetActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = server.routes(TimeSheetRoutes.class);
        AppSettingsPresenterTest.newMember();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Registers the worker under the signed-in user's email so the activity opens as this worker.
     */
    private TimeSheet worker(TimeSheetCompanyLocation location) {
        TimeSheet timeSheet = TimeKeeping.timeSheet("tu_w", Collections.singletonList(location), null);
        routes.addUser("mw", "Wendy", "Worker", AppController.getInstance().getDBAccess().getUser().getEmail(), timeSheet);
        return timeSheet;
    }

    /**
     * Waits for an exact count, not a minimum, so list(id, 0) also confirms that a list is empty.
     */
    private RecyclerView list(int id, int rows) {
        assertTrue(awaitMain(() -> {
            RecyclerView rv = screen(activity).getView() == null ? null : screen(activity).getView().findViewById(id);
            return rv != null && rv.getChildCount() == rows;
        }, 15000));
        return screen(activity).getView().findViewById(id);
    }

    private void click(int id) {
        screen(activity).getView().findViewById(id).performClick();
        awaitMain(() -> false, 50);
    }

    /** Picks the day in the open date picker and presses OK. */
    private void pickDay(long day) {
        // The dialog's layout holds the DatePicker at child 0 and its OK button at child 1.
        DialogFragment dialog = (DialogFragment) screen(activity).getChildFragmentManager().findFragmentByTag("date_picker_dialog");
        ViewGroup layout = (ViewGroup) dialog.getView();
        // The calendar uses the location's zone, so MONDAY turns into the year, month and day it
        // stands for there rather than in the JVM's default zone.
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(TimeKeeping.TZ));
        c.setTimeInMillis(day);
        ((DatePicker) layout.getChildAt(0)).updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        layout.getChildAt(1).performClick();
        awaitMain(() -> false, 50);
    }

    @Test
    public void aWorkerCreatesATimesheetAddsAWorkingDayEntersHoursAndSubmits() {
        // "user-defined" lets days be added by hand; hours are entered in 30-minute steps.
        TimeSheetCompanyLocation location = TimeKeeping.location("L1", "hours_only", "user-defined");
        location.setTimeSheetFormatOption(StubServer.model(com.lanletia.models.TimeSheetFormatOption.class, "hours_only_time_increments", 30));
        activity = TimeKeeping.open(worker(location));
        // No timesheets exist yet.
        list(R.id.rv_time_sheet, 0);

        click(R.id.iv_add);
        assertTrue(screen(activity) instanceof NewTimeSheetFragment);
        click(R.id.tv_date);
        pickDay(MONDAY);
        click(R.id.btn_create);
        // The new sheet shows as the only row and is opened.
        list(R.id.rv_time_sheet, 1).getChildAt(0).performClick();

        assertTrue(awaitMain(() -> screen(activity) instanceof TimeRecordsFragment, 15000));
        // A new sheet starts with one day row.
        list(R.id.rv_date_time, 1);
        click(R.id.iv_add);
        // The day before is a Sunday, and the workweek has "su" false.
        pickDay(MONDAY - 86_400_000L);
        assertEquals(activity.getString(R.string.selected_date_is_not_working_day), dialogMessage());
        // MONDAY is already on the sheet.
        pickDay(MONDAY);
        assertEquals(activity.getString(R.string.timesheet_already_contain_selected_date), dialogMessage());
        // Tuesday is accepted and opens the hours form.
        pickDay(MONDAY + 86_400_000L);

        assertTrue(awaitMain(() -> screen(activity) instanceof com.lanletia.timesheet.working_hour.WorkingHoursFragment, 15000));
        click(R.id.btn_increment);
        click(R.id.btn_save);
        list(R.id.rv_date_time, 2);
        // hours_worked is in minutes, and 510 = 8 * 60 + 30 is the 8:30 total shown.
        assertEquals(String.format(activity.getString(R.string.total_hours), "8:30"),
                ((TextView) screen(activity).getView().findViewById(R.id.tv_total_hour)).getText().toString());

        click(R.id.btn_submit);
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetSubmissionFragment, 15000));
        TimeKeeping.sign(screen(activity).getView().findViewById(R.id.signature_pad));
        click(R.id.tv_submit);
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetFragment, 15000));

        // The only sheet on the server is the one just created.
        JsonObject sheet = routes.timeSheets.values().iterator().next();
        assertEquals("submitted", sheet.get("status").getAsString());
        // Card 1 is the added Tuesday.
        assertEquals(510, sheet.getAsJsonArray("timecards").get(1).getAsJsonObject().get("hours_worked").getAsInt());
    }

    @Test
    public void hoursStepNotBelowZeroAndKeepTheTypedComment() {
        TimeSheetCompanyLocation location = TimeKeeping.location("L1", "hours_only", "fixed");
        location.setTimeSheetFormatOption(StubServer.model(com.lanletia.models.TimeSheetFormatOption.class, "hours_only_time_increments", 30));
        // The card starts at 20 minutes worked.
        TimeKeeping.sheet(routes, "ts1", "tu_w", location, "new", MONDAY, false).getAsJsonArray("timecards").get(0).getAsJsonObject()
                .addProperty("hours_worked", 20);
        activity = TimeKeeping.open(worker(location));
        list(R.id.rv_time_sheet, 1).getChildAt(0).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeRecordsFragment, 15000));
        list(R.id.rv_date_time, 1).getChildAt(0).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof com.lanletia.timesheet.working_hour.WorkingHoursFragment, 15000));

        ((TextView) screen(activity).getView().findViewById(R.id.et_comment)).setText("Short visit");
        click(R.id.btn_increment);
        click(R.id.btn_decrement);
        click(R.id.btn_decrement);
        // 20 + 30 = 50, 50 - 30 = 20, and a further step would go to -10, so it is refused and the
        // form stays at 0:20.
        assertEquals("0:20", ((TextView) screen(activity).getView().findViewById(R.id.tv_hours)).getText() + ":"
                + ((TextView) screen(activity).getView().findViewById(R.id.tv_minutes)).getText());
        assertEquals("Short visit", ((TextView) screen(activity).getView().findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void aDayWithAClockOutButNoClockInCanBeSubmittedWhereClockInsAreSigned() {
        TimeSheetCompanyLocation location = TimeKeeping.location("L1", "punch", "fixed");
        // The location requires a manager's signature on clock ins, yet the day has no clock in to
        // sign.
        location.setManagerSignatureClockIn(true);
        TimeKeeping.sheet(routes, "ts1", "tu_w", location, "new", MONDAY, false).getAsJsonArray("timecards").get(0).getAsJsonObject()
                .add("time_out", StubServer.GSON.toJsonTree(StubServer.fields("time", MONDAY + 17 * HOUR)));
        activity = TimeKeeping.open(worker(location));
        list(R.id.rv_time_sheet, 1).getChildAt(0).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeRecordsFragment, 15000));
        list(R.id.rv_date_time, 1);
        click(R.id.btn_submit);
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetSubmissionFragment, 15000));
    }

    @Test
    public void entriesMadeOfflineAreSyncedWhenTheNetworkReturnsAndTheTimesheetCanBeDeleted() {
        TimeSheetCompanyLocation location = TimeKeeping.location("L1", "punch", "fixed");
        TimeSheet timeSheet = worker(location);
        TimeKeeping.sheet(routes, "ts1", "tu_w", location, "new", MONDAY, false);
        TimeSheetRepository repository = new TimeSheetRepository(AppController.getInstance());
        // Two queued entries for card ts1c1, a clock in at 9:00 and a clock out at 17:00, both at
        // 40.7 / -74.0.
        repository.insertTimeSheetEntry(new TimeSheetEntry("ts1", "ts1c1", "time_in", MONDAY + 9 * HOUR, 40.7, -74.0, 0, 0));
        repository.insertTimeSheetEntry(new TimeSheetEntry("ts1", "ts1c1", "time_out", MONDAY + 17 * HOUR, 40.7, -74.0, 0, 0));
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        activity = TimeKeeping.open(timeSheet);
        // Opening offline shows the no-connection dialog, and nothing is sent.
        assertEquals(activity.getString(R.string.no_internet_connection), dialogMessage());
        assertTrue(routes.card("ts1c1").get("time_in") == null);

        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored first, so this refresh can send the queued entries.
        activity.refreshTimeSheetLocation(true);
        list(R.id.rv_time_sheet, 1);
        // the app's sync result: by then it has also asked to clear the entries it sent
        assertTrue(awaitMain(() -> activity.syncingTimeResponse.getValue() != null && routes.card("ts1c1").has("time_out"), 15000));
        // The server's clock in matches the queued 9:00 entry.
        assertEquals(MONDAY + 9 * HOUR, routes.card("ts1c1").getAsJsonObject("time_in").get("time").getAsLong());
        List<TimeSheetEntry>[] left = new List[1];
        repository.getAllTimeSheetEntries().observeForever(entries -> left[0] = entries);
        assertTrue(awaitMain(() -> left[0] != null, 15000));
        // The entries were cleared once the sync answered.
        assertTrue(left[0].isEmpty());

        // Deleting from the row removes the sheet from both the list and the server.
        list(R.id.rv_time_sheet, 1).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        list(R.id.rv_time_sheet, 0);
        assertTrue(routes.timeSheets.isEmpty());
    }

    @Test
    public void aSyncAskedForWhileOneIsUnderWayWaitsAndEachCallerHearsItsOwnAnswer() {
        TimeSheetCompanyLocation location = TimeKeeping.location("L1", "punch", "fixed");
        worker(location);
        TimeKeeping.sheet(routes, "ts1", "tu_w", location, "new", MONDAY, false);
        // updates turns the queued entry into the body for one sync call.
        SyncTimeCardsBody body = new SyncTimeCardsBody(TimeKeepingService.updates(Collections.singletonList(
                new TimeSheetEntry("ts1", "ts1c1", "time_in", MONDAY + 9 * HOUR, 40.7, -74.0, 0, 0))));
        TimeSheetViewModel model = new TimeSheetViewModel(AppController.getInstance());
        model.syncTimeSheets(body, Collections.emptyList());
        // The field is read right after each call, so first and second hold what each call left
        // there; they must be distinct objects for the two different answers asserted below.
        LiveData<HashMap<Boolean, String>> first = model.syncingTimeResponse;
        model.syncTimeSheets(body, Collections.emptyList());
        LiveData<HashMap<Boolean, String>> second = model.syncingTimeResponse;
        assertTrue(awaitMain(() -> first.getValue() != null && second.getValue() != null, 15000));
        assertEquals("success", first.getValue().get(true));
        // The answer map is keyed by success: the first sync maps true to "success", and the
        // second, made while the first was under way, maps false to the please-wait message.
        assertEquals(AppController.getInstance().getString(R.string.please_wait), second.getValue().get(false));
    }
}

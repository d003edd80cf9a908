/*
 * Runs the manager's side of a timesheet review against the stub server. setUp seeds one location
 * that both the worker and the manager are tied to, plus one submitted timesheet of the worker
 * with a 9:00 to 17:00 card, then opens the activity as the manager. review walks from the list to
 * the records screen and then to the submission screen, where it signs and sends. The test rejects
 * the timesheet, sets it back to submitted on the server, refreshes, then approves it and checks
 * that it appears in the archive.
 */
package com.lanletia.timesheet;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.AppSettingsPresenterTest;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.timesheet.TimeKeeping.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job T4, the manager's side: reject a submitted timesheet with a reason, approve the resubmitted one into the archive. */
@RunWith(RobolectricTestRunner.class)
public class TimeSheetReviewTest {
    /**
     * Times are offsets from MONDAY in epoch ms; HOUR is 3,600,000 ms.
     */
    private static final long MONDAY = 1_767_589_200_000L, HOUR = 3600_000L;
    private StubServer server;
    private TimeSheetRoutes routes;
    private TimeSheetActivity activity;
    private JsonObject sheet;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = server.routes(TimeSheetRoutes.class);
        AppSettingsPresenterTest.newMember();
        TimeSheetCompanyLocation home = TimeKeeping.location("L1", "punch", "fixed");
        // The worker gets a different email from the signed-in user, and the manager gets the
        // signed-in user's, so the app opens as the manager.
        routes.addUser("mw", "Wendy", "Worker", "wendy@example.com", TimeKeeping.timeSheet("tu_w", Collections.singletonList(home), null));
        // null user locations: this user only manages "home".
        TimeSheet manager = TimeKeeping.timeSheet("tu_m", null, Collections.singletonList(home));
        routes.addUser("mm", "Mona", "Manager", AppController.getInstance().getDBAccess().getUser().getEmail(), manager);
        // clockIn true gives the card a time_in at MONDAY + 32,400,000 ms, which is 9:00.
        sheet = TimeKeeping.sheet(routes, "ts1", "tu_w", home, "submitted", MONDAY, true);
        // A 17:00 clock out completes the card.
        sheet.getAsJsonArray("timecards").get(0).getAsJsonObject().add("time_out", GSON.toJsonTree(fields("time", MONDAY + 17 * HOUR)));
        activity = TimeKeeping.open(manager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the timesheet from the list, presses approve or reject, signs and sends it. */
    private void review(int button, String comment) {
        assertTrue(awaitMain(() -> {
            // The view can be null before the screen is created, so the lookup is guarded.
            RecyclerView rv = screen(activity).getView() == null ? null : screen(activity).getView().findViewById(R.id.rv_time_sheet);
            // Exactly one row, the seeded sheet.
            return rv != null && rv.getChildCount() == 1;
        }, 15000));
        ((RecyclerView) screen(activity).getView().findViewById(R.id.rv_time_sheet)).getChildAt(0).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeRecordsFragment && screen(activity).getView() != null, 15000));
        screen(activity).getView().findViewById(button).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetSubmissionFragment && screen(activity).getView() != null, 15000));
        ((EditText) screen(activity).getView().findViewById(R.id.et_comment)).setText(comment);
        TimeKeeping.sign(screen(activity).getView().findViewById(R.id.signature_pad));
        screen(activity).getView().findViewById(R.id.tv_submit).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof TimeSheetFragment, 15000));
    }

    @Test
    public void theManagerRejectsWithAReasonThenApprovesTheResubmittedTimesheet() {
        review(R.id.btn_reject, "Friday is missing");
        // The server stores a rejection as "denied".
        assertEquals("denied", sheet.get("status").getAsString());
        JsonObject comment = sheet.getAsJsonArray("comments").get(0).getAsJsonObject();
        // The comment's name is the manager's first and last name given to addUser.
        assertEquals("Mona Manager: Friday is missing", comment.get("name").getAsString() + ": " + comment.get("comment").getAsString());

        // The resubmission is made on the server directly; the refresh below reloads the list so
        // the manager sees it.
        sheet.addProperty("status", "submitted");
        activity.refreshTimeSheetLocation(false);
        // Waits until the activity's own list shows the new status.
        assertTrue(awaitMain(() -> "submitted".equals(activity.timeSheetData.get(0).getStatus()), 15000));
        review(R.id.btn_approve, "");
        assertEquals("approved", sheet.get("status").getAsString());
        // After approval the active list is empty and the archive button is shown.
        assertTrue(awaitMain(() -> activity.isShowArchive && activity.timeSheetData.isEmpty(), 15000));
        // The archive holds the one approved sheet.
        screen(activity).getView().findViewById(R.id.iv_archive).performClick();
        assertTrue(awaitMain(() -> screen(activity) instanceof ArchiveFragment && screen(activity).getView() != null
                && ((RecyclerView) screen(activity).getView().findViewById(R.id.rv_time_sheet)).getChildCount() == 1, 15000));
    }
}

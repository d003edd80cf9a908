package com.lanletia.timesheet;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.stub.StubServer.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job T4, the manager's side: reject a submitted timesheet with a reason, approve the resubmitted one into the archive. */
@RunWith(RobolectricTestRunner.class)
public class TimeSheetReviewTest {
    private static final long MONDAY = 1_767_589_200_000L, HOUR = 3600_000L;
    private StubServer server;
    private TimeSheetRoutes routes;
    private TimeSheetActivity activity;
    private JsonObject sheet;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = server.routes(TimeSheetRoutes.class);
        TimeKeeping.member();
        TimeSheetCompanyLocation home = TimeKeeping.location("L1", "punch", "fixed");
        routes.addUser("mw", "Wendy", "Worker", "wendy@example.com", TimeKeeping.timeSheet("tu_w", Collections.singletonList(home), null));
        TimeSheet manager = TimeKeeping.timeSheet("tu_m", null, Collections.singletonList(home));
        routes.addUser("mm", "Mona", "Manager", AppController.getInstance().getDBAccess().getUser().getEmail(), manager);
        sheet = TimeKeeping.sheet(routes, "ts1", "tu_w", home, "submitted", MONDAY, true);
        sheet.getAsJsonArray("timecards").get(0).getAsJsonObject().add("time_out", GSON.toJsonTree(fields("time", MONDAY + 17 * HOUR)));
        activity = Robolectric.buildActivity(TimeSheetActivity.class,
                new Intent(AppController.getInstance(), TimeSheetActivity.class).putExtra("time_sheet", manager)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_timesheet);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the timesheet from the list, presses approve or reject, signs and sends it. */
    private void review(int button, String comment) {
        assertTrue(awaitMain(() -> {
            RecyclerView rv = screen().getView() == null ? null : screen().getView().findViewById(R.id.rv_time_sheet);
            return rv != null && rv.getChildCount() == 1;
        }, 15000));
        ((RecyclerView) screen().getView().findViewById(R.id.rv_time_sheet)).getChildAt(0).performClick();
        assertTrue(awaitMain(() -> screen() instanceof TimeRecordsFragment && screen().getView() != null, 15000));
        screen().getView().findViewById(button).performClick();
        assertTrue(awaitMain(() -> screen() instanceof TimeSheetSubmissionFragment && screen().getView() != null, 15000));
        ((EditText) screen().getView().findViewById(R.id.et_comment)).setText(comment);
        View pad = screen().getView().findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 40, 0));
        screen().getView().findViewById(R.id.tv_submit).performClick();
        assertTrue(awaitMain(() -> screen() instanceof TimeSheetFragment, 15000));
    }

    @Test
    public void theManagerRejectsWithAReasonThenApprovesTheResubmittedTimesheet() {
        review(R.id.btn_reject, "Friday is missing");
        assertEquals("denied", sheet.get("status").getAsString());
        JsonObject comment = sheet.getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("Mona Manager: Friday is missing", comment.get("name").getAsString() + ": " + comment.get("comment").getAsString());

        sheet.addProperty("status", "submitted");
        activity.refreshTimeSheetLocation(false);
        assertTrue(awaitMain(() -> "submitted".equals(activity.timeSheetData.get(0).getStatus()), 15000));
        review(R.id.btn_approve, "");
        assertEquals("approved", sheet.get("status").getAsString());
        assertTrue(awaitMain(() -> activity.isShowArchive && activity.timeSheetData.isEmpty(), 15000));
        screen().getView().findViewById(R.id.iv_archive).performClick();
        assertTrue(awaitMain(() -> screen() instanceof ArchiveFragment && screen().getView() != null
                && ((RecyclerView) screen().getView().findViewById(R.id.rv_time_sheet)).getChildCount() == 1, 15000));
    }
}

/*
 * Tests of manager-side timekeeping against the stub's TimeSheetRoutes: a manager's pending
 * signatures, signing one, refreshing the list while offline, and a worker choosing a manager for
 * a time-in. setUp creates the manager as a new member and adds a worker and the manager on the
 * stub, each linked to location L1 through a different list of their timesheet. It also creates
 * the worker's timesheet ts1 on DAY. Tests seed or read the stub's pendingSignatures,
 * managerLocations and cards directly, and use awaitMain to wait for the screens' asynchronous
 * loads.
 */
package com.lanletia.timesheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.AppSettingsPresenterTest;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;
import com.lanletia.timesheet.manager_selection.ManagerSelectionActivity;
import com.lanletia.timesheet.manager_selection.ManagerSignatureActivity;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;
import com.lanletia.timesheet.manager_selection.worker_pending_time.WorkerPendingTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs T7, T8, T9: the manager's pending signatures, signing one, a worker notifying a manager. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTimeTest {
    private static final long DAY = 1_767_589_200_000L; // Mon Jan 5 2026, midnight in New York
    private StubServer server;
    private TimeSheetRoutes routes;
    private String managerId;
    /**
     * JSON of the worker's timesheet ts1, later turned into the GetTimeSheetData the
     * manager-selection screen receives.
     */
    private JsonObject sheet;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        routes = server.routes(TimeSheetRoutes.class);
        // The manager's id keys the stub's pendingSignatures and managerLocations maps in the
        // tests.
        managerId = AppSettingsPresenterTest.newMember();
        TimeSheetCompanyLocation home = TimeKeeping.location("L1", "punch", "fixed");
        routes.addUser("mw", "Wendy", "Worker", "wendy@example.com", TimeKeeping.timeSheet("tu_w", Collections.singletonList(home), null));
        routes.addUser(managerId, "Mona", "Manager", "mona@example.com", TimeKeeping.timeSheet("tu_m", null, Collections.singletonList(home)));
        // Creates timesheet ts1 for the worker's timesheet user tu_w at L1 on DAY and keeps its
        // JSON.
        sheet = TimeKeeping.sheet(routes, "ts1", "tu_w", home, "new", DAY, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Draws one stroke on the pad, a down, a move and an up from (10,10) to (90,80) over 40 ms,
     * which is enough for the approve step to accept a signature.
     */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    @Test
    public void theManagerSignsAPendingTimeAndItLeavesTheList() {
        // The entry's time is DAY plus 9 × 3,600,000 ms, which in the TimeKeeping timezone shows
        // as 09:00 AM in the message checked below.
        JsonObject pending = GSON.toJsonTree(StubServer.fields("worker_name", "Wendy Worker", "time", DAY + 9 * 3600_000L,
                "signature_type", "time_in", "timecard_id", "ts1c1", "date", DAY, "timezone", TimeKeeping.TZ, "timesheet_id", "ts1")).getAsJsonObject();
        // The single pending entry is stored under the manager's id, in a mutable list.
        routes.pendingSignatures.put(managerId, new java.util.ArrayList<>(Collections.singletonList(pending)));

        WorkerPendingTimeActivity list = Robolectric.buildActivity(WorkerPendingTimeActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_notifications);
        // Waits until the entry is both in the adapter and laid out as a child before its text is
        // read.
        assertTrue(awaitMain(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1, 15000));
        // The message combines the entry's date and time, its time_in signature type shown as
        // "Clock in", and the worker's name.
        assertEquals("Approve Mon, Jan 05, 2026 09:00 AM Clock in of Wendy Worker",
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ManagerSignatureActivity signature = Robolectric.buildActivity(ManagerSignatureActivity.class, intent).setup().get();
        // Approving before drawing anything shows the signature_required toast.
        signature.findViewById(R.id.tv_approve).performClick();
        assertEquals(signature.getString(R.string.signature_required), ShadowToast.getTextOfLatestToast());

        sign(signature.findViewById(R.id.signature_pad));
        // After a stroke, approving sends the signature and the screen finishes once the stub
        // answers.
        signature.findViewById(R.id.tv_approve).performClick();
        assertTrue(awaitMain(signature::isFinishing, 15000));
        // The stub's card ts1c1 now has time_in marked signed, with the manager's full name from
        // the stub user added in setUp.
        JsonObject timeIn = routes.card("ts1c1").getAsJsonObject("time_in");
        assertTrue(timeIn.get("signed").getAsBoolean());
        assertEquals("Mona Manager", timeIn.get("manager_name").getAsString());

        // Hands the signature result back to the list, as the system would.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        // Lets 100 ms of main-thread work run; the condition never holds, so the returned value is
        // ignored.
        awaitMain(() -> false, 100);
        // The signed entry has left the list.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void aPullToRefreshThatFailsOfflineStopsTheSpinner() throws Exception {
        WorkerPendingTimeActivity list = Robolectric.buildActivity(WorkerPendingTimeActivity.class).setup().get();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh);
        // Waits until the first load's progress view is gone before the device is taken offline.
        assertTrue(awaitMain(() -> list.findViewById(R.id.progress).getVisibility() == View.GONE, 15000));
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the app's connectivity check finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        long t = SystemClock.uptimeMillis();
        // Drags down at x 50 from y 10 to 410 in steps of 100 (10, 110, 210, 310, 410): one down
        // followed by four moves, then the lift below.
        for (int y = 10; y <= 410; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
        // the spinner's move into place, whose end starts the refresh, is never drawn here: end it
        View spinner = swipe.getChildAt(swipe.getChildAt(0) instanceof RecyclerView ? 1 : 0);
        // Looks up the spinner view's public no-argument onAnimationEnd by reflection, so it can
        // be called directly.
        java.lang.reflect.Method moved = spinner.getClass().getMethod("onAnimationEnd");
        moved.setAccessible(true);
        moved.invoke(spinner);
        // Offline, the refresh shows the no_internet_connection toast, and the spinner must have
        // stopped.
        assertTrue(awaitMain(() -> list.getString(R.string.no_internet_connection).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aWorkerNotifiesTheChosenManagerWhoseListThenHoldsTheWorker() {
        // Puts the manager at coordinates close to the worker's coordinates given in the intent;
        // the screen is then expected to list exactly one manager.
        routes.managerLocations.put(managerId, java.util.Map.of("lat", "40.7", "long", "-74.0"));
        // The timesheet JSON becomes the model the selection screen takes, and its first timecard
        // is passed with the time_in type.
        GetTimeSheetData data = GSON.fromJson(sheet, GetTimeSheetData.class);
        Intent intent = new Intent(AppController.getInstance(), ManagerSelectionActivity.class)
                .putExtra(ManagerSignatureActivity.TIME_SHEET_DATA, data)
                .putExtra(ManagerSignatureActivity.TIME_CARD, (TimeCard) data.getTimecards().get(0))
                .putExtra(ManagerSignatureActivity.TYPE, "time_in")
                .putExtra("latitude", 40.71).putExtra("longitude", -74.01);
        ManagerSelectionActivity selection = Robolectric.buildActivity(ManagerSelectionActivity.class, intent).setup().get();
        RecyclerView rv = selection.findViewById(R.id.rv_manager);
        assertTrue(awaitMain(() -> rv.getChildCount() == 1, 15000));
        // Selecting the only row and then submitting finishes the screen with that manager's id in
        // its result.
        rv.getChildAt(0).findViewById(R.id.btn_select).performClick();
        selection.findViewById(R.id.tv_submit).performClick();
        assertTrue(awaitMain(selection::isFinishing, 15000));
        assertEquals(managerId, shadowOf(selection).getResultIntent().getStringExtra(ManagerSignatureActivity.MANAGER_ID));

        // Holds either the list or the error message from the listener; it stays null until the
        // listener answers.
        Object[] pending = new Object[1];
        // Fetches pending times through the presenter directly; after the notification, the first
        // entry must be the worker's card ts1c1.
        new ManagerSelectionPresenter(AppController.getInstance()).workerPendingTime(new ManagerSelectionPresenter.WorkerPendingTimeListener() {
            @Override
            public void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> list) {
                pending[0] = list;
            }

            @Override
            public void onFailedGetWorkerPendingTime(String errorMsg) {
                pending[0] = errorMsg;
            }
        });
        assertTrue(awaitMain(() -> pending[0] != null, 15000));
        WorkerPendingTime time = ((List<WorkerPendingTime>) pending[0]).get(0);
        assertEquals("Wendy Worker", time.getWorkerName());
        assertEquals("ts1c1", time.getTimeCardId());
    }
}

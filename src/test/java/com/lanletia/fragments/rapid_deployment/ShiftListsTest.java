/*
 * Drives the shift host and detail activities under Robolectric against a local stub server. The
 * tests check the worker's available shifts, offers, the my-shifts day filter, history and the
 * detail screen's location updates. Most tests seed shifts and offers through the ShiftRoutes
 * handle, open the host with the signed-in worker's profile as an extra, and wait for it to leave
 * email verification. Rows are found by laying the RecyclerView out at a fixed size and searching
 * its children's text, and results are checked both on screen and in the stub's recorded state.
 * setUp starts the server, signs the worker in and sets MainActivityV4.instance before any test
 * runs, and tearDown stops the server.
 */
package com.lanletia.fragments.rapid_deployment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.stub.ShiftRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.at;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.dialog;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.dialogText;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.enterPin;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.ok;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.reaches;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.settle;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.signedInWorker;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.submitCode;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.tap;
import static com.lanletia.fragments.rapid_deployment.ShiftAccountTest.type;
import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs RD7-RD11: available shifts, offers, my shifts with the day filter, history, shift detail. */
@RunWith(RobolectricTestRunner.class)
public class ShiftListsTest {
    /**
     * Both are ISO yyyy-MM-dd strings fixed when the class loads, the same form as the literal
     * past dates such as 2020-03-02 used below.
     */
    private static final String TODAY = LocalDate.now().toString(), TOMORROW = LocalDate.now().plusDays(1).toString();
    private StubServer server;
    private ShiftRoutes shifts;
    /**
     * Identifier returned by signedInWorker; the stub's interest and offer records are looked up
     * by it.
     */
    private String worker;
    /**
     * The worker's account as the stub serves it, passed as the profile extra to every host opened
     * through open.
     */
    private Profile profile;
    /**
     * Kept so tests can recreate, pause or resume the host after it was built.
     */
    private ActivityController<ShiftHostActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so shifts, offers and interests from one test are not seen
        // by the next.
        server = StubServer.start();
        shifts = server.routes(ShiftRoutes.class);
        // Every shift the tests add refers to the industry i1 and position p1 registered here.
        shifts.addIndustry("i1", "Healthcare", "p1", "Nurse");
        worker = signedInWorker(shifts);
        // Decoded from the stub's own account JSON, so the profile extra matches what the server
        // holds.
        profile = GSON.fromJson(shifts.account(worker), Profile.class);
        // the shift host is opened from the main screen, which the lists report to
        MainActivityV4.instance = Robolectric.buildActivity(MainActivityV4.class).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the host with one boolean flag extra, such as assign_shift or my_shift, set to true.
     */
    private ShiftHostActivity open(String extra) {
        return open(new Intent().putExtra(extra, true));
    }

    private ShiftHostActivity open(Intent intent) {
        // setup runs the activity through create, start and resume; the profile extra is added to
        // whatever intent the caller passed.
        controller = Robolectric.buildActivity(ShiftHostActivity.class, intent.putExtra("profile", profile)).setup();
        ShiftHostActivity host = controller.get();
        // The test fails unless the host moves off email verification within 5000 ms.
        assertTrue(awaitMain(() -> at(host) != R.id.email_verification_fragment, 5000));
        // The condition never holds, so the wait lasts its whole timeout, giving loads started on
        // opening time to finish before settle.
        awaitMain(() -> false, 500);
        settle();
        return host;
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out at a
     * fixed 1080 by 6000 pixels before its children are read, tall enough for the few rows these
     * tests add.
     */
    private static RecyclerView list(ShiftHostActivity host, int id) {
        RecyclerView list = host.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        settle();
        return list;
    }

    /** The row of the list that shows this shift title. */
    private static View row(ShiftHostActivity host, int id, String title) {
        // Only attached children are searched, so a row outside the laid-out area would not be
        // found.
        RecyclerView list = list(host, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test here instead of returning null.
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given text exactly; a
     * row showing "Night nurse" matches "Night nurse" but not "Night".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a leaf view that is not a ViewGroup
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Interest works as a toggle: the row's interested button sends it, and the card shown
     * afterwards withdraws it, with the stub and the row both checked each way.
     */
    @Test
    public void interestInAnAvailableShiftIsMarkedThenCancelled() {
        // The only shift added; the checks below expect the stub to have given it id s1.
        shifts.addShift("i1", "p1", "Night nurse", TOMORROW, TOMORROW);
        ShiftHostActivity host = open(new Intent());
        row(host, R.id.rv_available_shift, "Night nurse").findViewById(R.id.btn_interested).performClick();
        assertTrue(awaitMain(() -> shifts.interested("s1").contains(worker), 5000));
        // the server keeps the interest before its answer reaches the row
        assertTrue(awaitMain(() -> row(host, R.id.rv_available_shift, "Night nurse").findViewById(R.id.card_interested).getVisibility() == View.VISIBLE, 5000));

        // The row is looked up again because the adapter may have rebound it since the first
        // click.
        row(host, R.id.rv_available_shift, "Night nurse").findViewById(R.id.card_interested).performClick();
        // As after the first click, both the stub's record and the row's button are awaited.
        assertTrue(awaitMain(() -> shifts.interested("s1").isEmpty(), 5000));
        assertTrue(awaitMain(() -> row(host, R.id.rv_available_shift, "Night nurse").findViewById(R.id.btn_interested).getVisibility() == View.VISIBLE, 5000));
    }

    /** Opens the offer's detail (unless a notification did), taps the button, and hands the result back to the offers list. */
    private void fromDetail(ShiftHostActivity host, String title, int button) {
        // With a null title nothing is clicked, and the detail launch must already be queued by
        // the host.
        if (title != null) {
            row(host, R.id.rv_job_offers, title).findViewById(R.id.btn_view_details).performClick();
        }
        // Robolectric records startActivityForResult instead of starting the activity, so the
        // detail is built here by hand from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        ShiftDetailActivity detail = Robolectric.buildActivity(ShiftDetailActivity.class, asked.intent).setup().get();
        tap(detail, button);
        assertTrue(awaitMain(detail::isFinishing, 5000));
        // Delivers the detail's result code and intent to the host as if the detail had returned;
        // without this the host never sees the accept or decline.
        shadowOf(host).receiveResult(asked.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        awaitMain(() -> false, 500);
    }

    /**
     * The three offers are expected as s1, s2 and s3 in the order added; Early is accepted from
     * its row, Late is accepted and Night declined through the detail.
     */
    @Test
    public void offersAreAcceptedFromTheListOrTheDetailAndDeclinedFromTheDetail() {
        for (String title : new String[]{"Early", "Late", "Night"}) {
            shifts.offer(shifts.addShift("i1", "p1", title, TOMORROW, TOMORROW).get("id").getAsString(), worker);
        }
        ShiftHostActivity host = open("assign_shift");
        row(host, R.id.rv_job_offers, "Early").findViewById(R.id.btn_accept_job_offer).performClick();
        ok();
        assertTrue(awaitMain(() -> "accepted".equals(shifts.offerStatus("s1", worker)), 5000));
        fromDetail(host, "Late", R.id.btn_accept);
        assertEquals("accepted", shifts.offerStatus("s2", worker));
        fromDetail(host, "Night", R.id.btn_decline);
        assertEquals("declined", shifts.offerStatus("s3", worker));
        // Accepted and declined offers both leave the list, so all three rows are gone.
        assertTrue(awaitMain(() -> list(host, R.id.rv_job_offers).getAdapter().getItemCount() == 0, 5000));

        tap(host, R.id.my_shifts);
        assertTrue(reaches(host, R.id.my_shifts));
        // Early and Late were accepted and Night was declined, so my shifts holds 2.
        assertTrue(awaitMain(() -> list(host, R.id.rv_my_shift).getAdapter().getItemCount() == 2, 5000));
    }

    /**
     * The expired offer would sort first by its assignment date, yet after s2 is accepted the list
     * must hold nothing, so the expired one is never shown.
     */
    @Test
    public void anOfferOpenedFromItsNotificationIsAcceptedWhileAnExpiredOneIsHidden() {
        JsonObject expired = shifts.offer(shifts.addShift("i1", "p1", "Gone", "2020-03-02", "2020-03-02").get("id").getAsString(), worker);
        expired.addProperty("date_assigned", "2099-01-01T00:00:00.000Z"); // the newest, sorted first
        shifts.offer(shifts.addShift("i1", "p1", "Early", TOMORROW, TOMORROW).get("id").getAsString(), worker);
        // The shift_id extra makes the host start the detail for s2 itself, which fromDetail then
        // picks up with a null title.
        ShiftHostActivity host = open(new Intent().putExtra("assign_shift", true).putExtra("shift_id", "s2"));
        fromDetail(host, null, R.id.btn_accept);
        assertEquals("accepted", shifts.offerStatus("s2", worker));
        assertTrue(awaitMain(() -> list(host, R.id.rv_job_offers).getAdapter().getItemCount() == 0, 5000));
    }

    /**
     * A worker signed in through the email, code and PIN flow has no profile extra, so after
     * recreation the shift lists report an error dialog instead of loading.
     */
    @Test
    public void afterTheScreenTurnsTheShiftListsOfAWorkerSignedInByEmailAskForTheProfile() {
        controller = Robolectric.buildActivity(ShiftHostActivity.class, new Intent()).setup();
        ShiftHostActivity host = controller.get();
        type(host, R.id.et_email, "ann@example.com");
        tap(host, R.id.btn_continue);
        assertTrue(reaches(host, R.id.OTPFragment));
        submitCode(host, PhoneAuthProvider.lastSentCode());
        assertTrue(reaches(host, R.id.pin_fragment));
        // The PIN is entered twice before the dashboard is reached.
        enterPin(host);
        enterPin(host);
        assertTrue(reaches(host, R.id.dashboard));
        // the host is built again from its intent, which holds no profile
        controller.recreate();
        settle();
        // The destination survives recreation; only the missing profile is reported.
        assertEquals(R.id.dashboard, at(controller.get()));
        assertEquals("Profile is null!", dialogText());
    }

    /**
     * Seeds two upcoming accepted shifts and one past accepted shift with a timesheet, then checks
     * the day filter, the reset to all after a return from a detail, and that history lists only
     * the past shift.
     */
    @Test
    public void myShiftsFilterByDayAndHistoryListsPastShifts() {
        // The test relies on the returned offer being the stub's own record, so setting status
        // here marks it accepted without going through the app.
        shifts.offer(shifts.addShift("i1", "p1", "Today", TODAY, TODAY).get("id").getAsString(), worker).addProperty("status", "accepted");
        shifts.offer(shifts.addShift("i1", "p1", "Tomorrow", TOMORROW, TOMORROW).get("id").getAsString(), worker).addProperty("status", "accepted");
        // Dated in 2020, so it is past and belongs in history rather than in my shifts.
        JsonObject past = shifts.offer(shifts.addShift("i1", "p1", "Last year", "2020-03-02", "2020-03-02").get("id").getAsString(), worker);
        past.addProperty("status", "accepted");
        past.addProperty("timesheet_id", "t1");
        // an accepted_shift push opens my shifts
        ShiftHostActivity host = open("my_shift");
        assertTrue(reaches(host, R.id.my_shifts));
        // Two, not three: the past shift stays out of my shifts.
        assertTrue(awaitMain(() -> list(host, R.id.rv_my_shift).getAdapter().getItemCount() == 2, 5000));

        // Viewing by day shows only the selected day, today at first, so one row remains.
        tap(host, R.id.btn_view_by);
        assertEquals(1, list(host, R.id.rv_my_shift).getAdapter().getItemCount());
        row(host, R.id.rv_my_shift, "Today");
        // Two levels down in the date picker lies the row of day views; child 1 is the day after
        // today, so only Tomorrow is shown.
        ViewGroup days = (ViewGroup) ((ViewGroup) ((ViewGroup) host.findViewById(R.id.date_picker)).getChildAt(0)).getChildAt(0);
        days.getChildAt(1).performClick();
        settle();
        assertEquals(1, list(host, R.id.rv_my_shift).getAdapter().getItemCount());
        row(host, R.id.rv_my_shift, "Tomorrow");

        // back from a detail screen, the next load shows all shifts, labelled so, and so does the one after
        controller.pause().resume();
        // The listener call starts the load that follows the return; it shows both shifts again
        // and the view-by button reads the all string.
        host.acceptShiftOfferListener.onAcceptShiftOffer();
        assertTrue(awaitMain(() -> list(host, R.id.rv_my_shift).getAdapter().getItemCount() == 2, 5000));
        assertEquals(host.getString(R.string.all), ((TextView) host.findViewById(R.id.btn_view_by)).getText().toString());
        // A second load with no new pause still shows both, so the reset holds and does not flip
        // back to the day filter.
        host.acceptShiftOfferListener.onAcceptShiftOffer();
        awaitMain(() -> false, 500);
        assertEquals(2, list(host, R.id.rv_my_shift).getAdapter().getItemCount());

        // leaving within 100 ms of such a load
        controller.pause().resume();
        host.acceptShiftOfferListener.onAcceptShiftOffer();
        awaitMain(() -> false, 500);
        // History is opened right after that load and must still fill with past shifts.
        tap(host, R.id.shift_history);
        assertTrue(reaches(host, R.id.shift_history));
        assertTrue(awaitMain(() -> list(host, R.id.rv_shift_history).getAdapter().getItemCount() > 0, 5000));
        row(host, R.id.rv_shift_history, "Last year");
        RecyclerView history = list(host, R.id.rv_shift_history);
        for (int i = 0; i < history.getChildCount(); i++) {
            // No history row may show the upcoming Tomorrow shift.
            assertFalse(shows(history.getChildAt(i), "Tomorrow"));
        }

        // time keeping, left before its request answers (the stand-in answers after the block)
        synchronized (server) {
            row(host, R.id.rv_shift_history, "Last year").findViewById(R.id.iv_time_keeping).performClick();
            tap(host, R.id.my_shifts);
        }
        awaitMain(() -> false, 500);
        // The late answer must not leave a dialog over the screen that was left.
        assertFalse(dialog().isShowing());
    }

    /**
     * Opens a detail for an open shift with coordinates, asks for directions so it registers for
     * GPS updates, and checks that destroying it unregisters them.
     */
    @Test
    public void theShiftDetailStopsItsLocationUpdatesWhenClosed() {
        JsonObject json = shifts.addShift("i1", "p1", "Night nurse", TOMORROW, TOMORROW);
        json.addProperty("latitude", "30.2672");
        json.addProperty("longitude", "-97.7431");
        json.addProperty("status", "open");
        // Permission and an enabled GPS provider are set up front, so the directions tap can
        // request updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<ShiftDetailActivity> detail = Robolectric.buildActivity(ShiftDetailActivity.class,
                new Intent().putExtra("shift", GSON.fromJson(json, Shift.class)).putExtra("shift_type_key", 2)).setup();
        LocationManager locations = (LocationManager) detail.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(detail.get(), R.id.iv_direction);
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Runs the full close path; the listener list must be empty once destroy has run.
        detail.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}

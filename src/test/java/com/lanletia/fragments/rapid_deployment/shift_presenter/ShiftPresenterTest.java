/*
 * Runs ShiftPresenter against a StubServer that is started fresh for each test, whose ShiftRoutes
 * hold the accounts, shifts and offers. Helpers sign a worker in by writing a token and user id
 * into PreferenceHelper. They then call one presenter method and poll with awaitMain until its
 * listener fills the one-slot result array. The first test lists the open shifts, accepts one and
 * checks that another worker no longer sees it. The other two cover an expired token that is
 * renewed, and a 503 answer that ends the offers load with its message.
 */
package com.lanletia.fragments.rapid_deployment.shift_presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.stub.ShiftRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lanletia.stub.StubServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shift lists of RD7-RD9 as the presenter reads them from the shift server. */
@RunWith(RobolectricTestRunner.class)
public class ShiftPresenterTest {
    private StubServer server;
    private ShiftRoutes shifts;
    /**
     * One slot shared by every helper and listener: a list or a status on success, a message or an
     * error code on failure. Each call resets it to null first, so awaitMain waits for the new
     * answer and not a stale one.
     */
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so shifts, accounts and offers never carry over between
        // tests.
        server = StubServer.start();
        shifts = server.routes(ShiftRoutes.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A verified worker of industry i1 for position p1, signed in on this device. */
    private String worker(String email) {
        // The industry i1 ties this account to the shifts added with i1, which are the only ones
        // the test profile asks about.
        JsonObject profile = new Gson().toJsonTree(StubServer.fields("email", email, "first_name", "Ann", "last_name", "Lee",
                "phone", "+1 650-555-1234", "industry", "i1")).getAsJsonObject();
        String id = shifts.addAccount(profile);
        // The newest worker becomes the signed-in one, so after two worker calls Bob is current
        // until signIn switches back.
        signIn(id);
        return id;
    }

    private void signIn(String id) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppController.getInstance());
        // Both keys are overwritten on every call, so the last signIn call is the one in effect.
        prefs.save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", shifts.signIn(id));
        prefs.save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id", id);
    }

    private List<Shift> available(LatLng at) {
        // The profile lists only position p1 of industry i1, so the p2 Cook shift is not expected
        // back.
        Profile profile = new Gson().fromJson("{\"industry\":\"i1\",\"job_positions\":[{\"job_id\":\"p1\",\"title\":\"Nurse\"}]}", Profile.class);
        result[0] = null;
        // A new presenter for each call; the listener only stores what it gets, and the wait below
        // does the rest.
        new ShiftPresenter(AppController.getInstance()).getAvailableShift(profile, at, new ShiftPresenter.AvailableShiftListener() {
            @Override
            public void onSuccessGetAvailableShift(List<Shift> list) {
                result[0] = list;
            }

            @Override
            public void onFailedGetAvailableShift(String msg) {
                result[0] = msg;
            }
        });
        assertTrue(awaitMain(() -> result[0] != null, 5000));
        return (List<Shift>) result[0];
    }

    @Test
    public void availableShiftsOfThePositionsWithDistanceUntilAnotherWorkerTakesTheShift() {
        // Only this shift gets coordinates, so it is the one whose distance the test can check.
        JsonObject open = shifts.addShift("i1", "p1", "Night nurse", "2099-01-10", "2099-01-10");
        open.addProperty("latitude", "30.2672");
        open.addProperty("longitude", "-97.7431");
        shifts.addShift("i1", "p2", "Cook", "2099-01-10", "2099-01-10");
        // Same industry and position, but dated in the past, so the single listed shift shows that
        // past shifts are left out.
        shifts.addShift("i1", "p1", "Past shift", "2020-01-10", "2020-01-10");
        String ann = worker("ann@example.com");
        String bob = worker("bob@example.com");

        // The worker is 0.02 degrees of longitude east of the shift at the same latitude: 0.02 ×
        // 69.17 mi × cos 30.27° ≈ 1.195 mi, which is shown rounded as "1.2 mi".
        List<Shift> list = available(new LatLng(30.2672, -97.7231));
        assertEquals(1, list.size());
        assertEquals("Night nurse", list.get(0).getTitle());
        assertEquals("1.2 mi", list.get(0).shiftDistance());

        // The offer goes to Ann, and Ann is signed in again because worker() left Bob as the
        // current user.
        shifts.offer("s1", ann);
        signIn(ann);
        result[0] = null;
        new ShiftPresenter(AppController.getInstance()).acceptDeclineShift(true, null, list.get(0), new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String msg, int status) {
                result[0] = status;
            }

            @Override
            public void onFailedAcceptDeclineShift(String msg, String errorCode) {
                result[0] = errorCode;
            }
        });
        assertTrue(awaitMain(() -> result[0] != null, 5000));
        // The listener stored the int status boxed as an Integer, which is compared here with the
        // ACCEPT_SHIFT constant.
        assertEquals(ShiftPresenter.ACCEPT_SHIFT, result[0]);

        signIn(bob);
        // With Bob signed in and no location given, nothing is listed: the shift Ann accepted is
        // no longer open to others.
        assertTrue(available(null).isEmpty());
    }

    /** The worker's offers, or the message of the failure. */
    private Object offers() {
        result[0] = null;
        // The first argument is null here; the wait and the cast by the callers rely only on the
        // listener filling the slot.
        new ShiftPresenter(AppController.getInstance()).getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> list) {
                result[0] = list;
            }

            @Override
            public void onFailedGetJobOffer(String msg) {
                result[0] = msg;
            }
        });
        assertTrue(awaitMain(() -> result[0] != null, 5000));
        return result[0];
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheListAskedAgain() {
        String ann = worker("ann@example.com");
        shifts.addShift("i1", "p1", "Night nurse", "2099-01-10", "2099-01-10");
        shifts.offer("s1", ann);
        // Tokens are expired after the offer exists, so the offers request first meets an expired
        // session and must renew it to succeed.
        shifts.expireTokens();
        assertEquals("s1", ((List<Shift>) offers()).get(0).getShiftID());
    }

    @Test
    public void aServerDownForMaintenanceEndsTheOffersLoadWithItsMessage() {
        // requests under the prefix "down" reach a shift server that answers 503
        server.on("GET", "down", StubServer.RAPID + "/api/shifts", req -> StubServer.Answer.error(503, "Down for maintenance"));
        // Appends "/down" to the base URL property, so the presenter's requests fall under the
        // prefix registered just above; the property is not put back here.
        System.setProperty("lanletia.server", System.getProperty("lanletia.server") + "/down");
        assertEquals("Down for maintenance", offers());
    }
}

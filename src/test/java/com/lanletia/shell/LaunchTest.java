/*
 * Robolectric tests of the launch path, run against a local server that StubServer starts before
 * each test and stops after it. Each test builds SplashActivity or PinActivity, waits until the
 * splash starts another screen or shows a dialog, then checks which activity was started or what
 * the dialog says. The tests share the application, its PreferenceHelper and the database user
 * that AppController stores. Preferences and the routes on the server are set before an activity
 * is built, because the splash and PIN screens read them while they start.
 */
package com.lanletia.shell;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.PinActivity;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.WizardActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1-A3: the splash routing, the first-launch wizard and the PIN screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Preference key for the shift PIN. Once a value is saved under it, the next launch ends on
     * PinActivity instead of the main screen.
     */
    private static final String PIN = "com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin";
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);
    /**
     * A new server for each test, so the members and minimum version that one test sets never
     * reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the splash and waits for the screen it opens (or null after a few seconds). */
    private Intent launch(SplashActivity[] splash) {
        // setup() runs create, start and resume, so the splash begins its routing at once.
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StubServer.awaitMain(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null, 15000);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads the text of the latest dialog and fails when no dialog has been shown.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that the click posted, such as starting another activity or
        // finishing the current one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewInstallBecomesAMemberAndGoesThroughTheWizardToTheMainScreen() {
        Intent next = launch(new SplashActivity[1]);
        assertEquals(WizardActivity.class.getName(), next.getComponent().getClassName());
        // The splash stored a new user locally. That user's ID must now exist as a member on the
        // server, and a login token must be saved.
        String userId = AppController.getInstance().getDBAccess().getUser().userID;
        assertNotNull(server.routes(CoreRoutes.class).member(userId));
        assertNotNull(prefs.getString("user_auth_token"));

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, next).setup().get();
        wizard.findViewById(R.id.btn_continue).performClick();
        assertEquals(MainActivityV4.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first-launch flag is saved under "careforpeople" followed by the resource key, and
        // stored as the string "false" rather than a boolean.
        assertEquals("false", prefs.getString("careforpeople" + app.getString(R.string.prefs_key_first_launch)));

        // The next launch skips the wizard, and goes to the PIN screen once a shift PIN is set.
        prefs.save(PIN, "1234");
        // With the first-launch flag now "false" and a PIN saved, the second splash skips the
        // wizard and opens PinActivity.
        assertEquals(PinActivity.class.getName(), launch(new SplashActivity[1]).getComponent().getClassName());
    }

    @Test
    public void anOutdatedAppIsSentToTheStore() {
        // A minimum version of 99.0.0 is above the app's version, so the splash shows the update
        // dialog instead of routing.
        server.routes(CoreRoutes.class).setMinimumVersion("99.0.0");
        SplashActivity[] splash = new SplashActivity[1];
        launch(splash);
        assertTrue(dialogMessage().startsWith("A new version of the app is available"));
        clickOk();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(CoreRoutes.STORE_URL, store.getDataString());
        // After the store is opened, the splash finishes, so the user cannot continue with the old
        // version.
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void aDeletedAccountGetsTheErrorAndGoesNoFurther() {
        CoreRoutes core = server.routes(CoreRoutes.class);
        User user = new User();
        // The user is stored locally with a real member ID, and then that member is deleted on the
        // server. The splash therefore finds the account gone.
        user.setUserID(core.addMember(new JsonObject()));
        AppController.getInstance().getDBAccess().storeUser(user);
        core.deleteMember(user.userID);

        SplashActivity[] splash = new SplashActivity[1];
        // Only the error dialog appears, so no activity was started and launch returns null.
        assertEquals(null, launch(splash));
        assertEquals("This account was deleted.", dialogMessage());
        clickOk();
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void theRightPinOpensTheMainScreenAndAWrongOneResetsTheDots() {
        prefs.save(PIN, "2468");
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        // Enters 1234 against the saved PIN 2468. After one second, the first dot must show
        // pin_circle again and no activity may have started.
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) pin.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(shadowOf(pin.getDrawable(R.drawable.pin_circle)).getCreatedFromResId(),
                shadowOf(pin.findViewById(R.id.pin_1).getBackground()).getCreatedFromResId());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The right digits, 2, 4, 6 and 8, open MainActivityV4, and the PIN screen finishes.
        for (int id : new int[]{R.id.btn_2, R.id.btn_4, R.id.btn_6, R.id.btn_8}) pin.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(MainActivityV4.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pin.isFinishing());
    }
}

/*
 * Tests that deliver pushes through LanleTiaMessagingService by starting it with an intent of
 * extras, then check the PreferenceHelper counters, an open MainActivityV4 and the shadow
 * NotificationManager. Each test starts a StubServer and registers a member in setUp, and stops
 * the server in tearDown. The push helper finds the notification posted on the channel named after
 * the push type. It returns the intent that notification's content PendingIntent would fire, so a
 * test can read its extras or hand it to the running main activity with newIntent. Tests that need
 * no screen open first null the static MainActivityV4.instance.
 */
package com.lanletia.shell;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.jobmatches.JobMatchesFragment;
import com.lanletia.stub.StubServer;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.lanletia.shell.MainScreenTest.launchMain;
import static com.lanletia.shell.MainScreenTest.member;
import static com.lanletia.shell.MainScreenTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5: pushes reach the counters, the open screens and the system notifications, whose tap opens their screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Prefix for the counter preference keys: the assertions read, for example, this prefix
     * followed by "jobs_count".
     */
    private static final String COUNT = "com.lanletia.careforpeople_";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same Application the service runs in, so counters the service writes are
     * visible to the assertions.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);
    /**
     * A new server is started in setUp and stopped in tearDown for every test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Registers the member through MainScreenTest's shared helper before any service or screen
        // runs.
        member(server, "ada@example.com", "Ada");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers a push with a title and a body and these data pairs; gives its notification's tap intent. */
    private Intent push(String type, String... data) {
        // The type extra is also the channel id the lookup below expects; the title and body are
        // fixed, so only the type and data vary between calls.
        Intent intent = new Intent().putExtra("type", type).putExtra("title", "Care for People").putExtra("body", "News: " + type);
        // The data arguments are read as key, value pairs, so ("shiftID", "s-7") becomes the extra
        // shiftID = s-7.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        // Builds the service with this intent, then runs create and one onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(LanleTiaMessagingService.class, intent).create().startCommand(0, 1);
        // Runs work the service posted to the main looper, so notifications and counters are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Scans every notification posted so far in this test, including those from earlier
        // pushes, and returns on the first one whose channel equals type.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (type.equals(n.getChannelId())) {
                // getSavedIntent gives the intent wrapped by the content PendingIntent, which is
                // what a tap would deliver.
                Intent tap = shadowOf(n.contentIntent).getSavedIntent();
                assertEquals(MainActivityV4.class.getName(), tap.getComponent().getClassName());
                assertEquals(type, tap.getStringExtra("notification_type"));
                return tap;
            }
        }
        // Fails the test when no notification was posted on the channel named by type.
        throw new AssertionError("no notification on channel " + type);
    }

    @Test
    public void eachKindSetsItsCounterAndPostsItsNotification() {
        MainActivityV4.instance = null; // no screen open
        push("new_jobs");
        // Counters start at zero in each test, so one push of a kind must leave its counter at
        // exactly 1.
        assertEquals(1, prefs.getInt(COUNT + "jobs_count"));
        assertTrue(prefs.getBoolean("has_new_jobs"));
        push("new_matches");
        assertTrue(prefs.getBoolean("has_new_matches"));
        push("new_chat");
        assertEquals(1, prefs.getInt(COUNT + "messages_count"));
        // The push's shiftID data comes back on the tap intent under the key shift_id.
        assertEquals("s-7", push("new_shift", "shiftID", "s-7").getStringExtra("shift_id"));
        assertEquals(1, prefs.getInt(COUNT + "on_demand_count"));
        push("timekeeping");
        assertEquals(1, prefs.getInt(COUNT + "time_keeping_count"));
        // The timesheet_id data is carried to the tap intent as time_sheet_id.
        assertEquals("ts-3", push("timesheet", "timesheet_id", "ts-3").getStringExtra("time_sheet_id"));
        // A show_link push puts its url on the tap intent as notification_url.
        assertEquals("https://care.example/news", push("show_link", "url", "https://care.example/news").getStringExtra("notification_url"));
        // The manager_signature data pairs are assembled into a WorkerPendingTime and put on the
        // tap intent as a serializable extra; the test reads back its timecard id and worker name.
        WorkerPendingTime pending = (WorkerPendingTime) push("manager_signature", "timesheet_id", "ts-3", "timecard_id", "tc-1",
                "signature_type", "clock_in", "worker_name", "Wendy Worker", "timezone", "America/Chicago",
                "date", "1767589200000", "time", "1767618000000").getSerializableExtra("worker_pending_time");
        assertEquals("tc-1", pending.getTimeCardId());
        assertEquals("Wendy Worker", pending.getWorkerName());
    }

    @Test
    public void anUntypedPushAfterALinkOnTheSameServiceOpensJustTheMainScreen() {
        MainActivityV4.instance = null;
        // A single service object receives both commands, so any state left by the link push would
        // show up on the untyped one.
        LanleTiaMessagingService service = Robolectric.buildService(LanleTiaMessagingService.class).create().get();
        service.onStartCommand(new Intent().putExtra("type", "show_link").putExtra("url", "https://care.example/news")
                .putExtra("title", "Care for People").putExtra("body", "News"), 0, 1);
        // This second push has no type extra.
        service.onStartCommand(new Intent().putExtra("title", "Care for People").putExtra("body", "Hello"), 0, 2);
        Intent tap = null;
        // The untyped notification has no channel to look it up by, so it is found by its body
        // text.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("Hello".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) tap = shadowOf(n.contentIntent).getSavedIntent();
        }
        assertEquals(MainActivityV4.class.getName(), tap.getComponent().getClassName());
        // The tap opens the main screen with neither the type nor the url left over from the
        // earlier link push.
        assertFalse(tap.hasExtra("notification_type"));
        assertFalse(tap.hasExtra("notification_url"));
    }

    @Test
    public void aPushReachesTheOpenDashboardAndItsNotificationOpensItsScreen() {
        ActivityController<MainActivityV4> main = launchMain(new Intent());
        RecyclerView inbox = main.get().findViewById(R.id.rv_notification);
        // Waits up to 15 s for the inbox's progress bar to stop showing, so the count read next is
        // the loaded one.
        StubServer.awaitMain(() -> main.get().findViewById(R.id.pb_notifications).getVisibility() != android.view.View.VISIBLE, 15000);
        int before = inbox.getAdapter().getItemCount();

        // With the dashboard open, the push adds one inbox row and the badge follows: 3 rows
        // before gives 4 rows and the text "4".
        push("new_jobs");
        assertEquals(before + 1, inbox.getAdapter().getItemCount());
        assertEquals(String.valueOf(before + 1), ((TextView) main.get().findViewById(R.id.tv_notification_count)).getText().toString());

        // Passes the new_matches tap intent to the running activity as a new intent, the way a tap
        // reaches a screen that is already open.
        main.newIntent(push("new_matches"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JobMatchesFragment.class, screen(main.get()));
    }
}

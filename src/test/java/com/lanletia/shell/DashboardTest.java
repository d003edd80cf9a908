/*
 * Drives the MainActivityV4 dashboard against a StubServer and Firestore, using the member,
 * startMain, launchMain and screen helpers of MainScreenTest. Conversation documents written under
 * CONVERSATIONS become inbox entries and message counts. The onboarding, job, settings and
 * timesheet routes feed the other cards. Helpers read views, scroll rows into place before reading
 * them, find the profile reminder sheets in the dashboard's child fragments, and call the refresh
 * listener through reflection. The tests cover card counts and clicks, inbox order and dismissal,
 * reminder timing, the referral link, an offline refresh, and listeners after rotation.
 */
package com.lanletia.shell;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.dashboard_v4.NotificationsActivity;
import com.lanletia.fragments.dashboard_v4.ProfileReminderDialogFragment;
import com.lanletia.fragments.joblist.JobListFragment;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Inbox;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.JobRoutes;
import com.lanletia.stub.OnBoardingRoutes;
import com.lanletia.stub.SettingsRoutes;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;
import com.lanletia.timesheet.TimeSheetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanletia.shell.MainScreenTest.launchMain;
import static com.lanletia.shell.MainScreenTest.member;
import static com.lanletia.shell.MainScreenTest.screen;
import static com.lanletia.shell.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1-D3: the dashboard cards, its notification inbox and the profile reminder. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static final String CONVERSATIONS = "careforpeople/careforpeople/conversations";
    private static final String EMAIL = "ada@example.com";
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Fixed once per test, so every message date is relative to the same instant.
     */
    private final long now = System.currentTimeMillis();
    private StubServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Each test starts with Ada signed in under EMAIL; some tests replace her with a member
        // who lacks an email or a first name.
        user = member(server, EMAIL, "Ada");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A one-way message of the office to the participants. */
    private void message(String id, String text, long priority, long date, List<String> participants, String... seenBy) {
        Map<String, Object> last = new HashMap<>();
        last.put("date", date);
        last.put("message_id", id + "-m");
        last.put("message", text);
        last.put("title", "Office");
        last.put("type", "show_messages");
        last.put("status", "sent");
        last.put("isOneWay", true);
        // The inbox test shows a priority 3 message above newer priority 1 messages.
        last.put("priority", priority);
        Map<String, Object> doc = new HashMap<>();
        doc.put("participants", participants);
        doc.put("lastMessage", last);
        // With no seenBy arguments the list is empty, so the message counts as unseen by everyone.
        doc.put("seenBy", Arrays.asList(seenBy));
        // Merge keeps any fields already on the document and overwrites these.
        db.collection(CONVERSATIONS).document(id).set(doc, SetOptions.merge());
    }

    private static View view(MainActivityV4 main, int id) {
        return main.findViewById(id);
    }

    private static String text(MainActivityV4 main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The messages of the inbox rows, in order. */
    private static List<String> inbox(RecyclerView rv) {
        List<String> messages = new ArrayList<>();
        // Each row is scrolled to first, since RecyclerView only binds the rows that are laid out.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            messages.add(((TextView) row(rv, i).findViewById(R.id.tv_notification_message)).getText().toString());
        }
        return messages;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Runs the main looper for 100 ms so the scroll and layout finish before the view holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The profile reminder sheets the dashboard shows. */
    private static List<Fragment> reminders(MainActivityV4 main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        List<Fragment> sheets = new ArrayList<>();
        // Goes from the nav host to its primary fragment, the dashboard, and then to that
        // fragment's children; only sheets that still have a view are counted.
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof ProfileReminderDialogFragment && f.getView() != null) sheets.add(f);
        }
        return sheets;
    }

    /** The user pulls the dashboard down: the layout calls its refresh listener, as it does once
     *  its spinner animation (which does not run on the JVM) has ended. */
    private static void pullToRefresh(MainActivityV4 main) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        // The listener is kept in a private field with no getter, so it is read by reflection; the
        // name must match the SwipeRefreshLayout internals.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Put into the refreshing state first, as a real pull would leave it before the listener
        // runs.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void eachCardShowsItsCountFromTheStandIn() {
        // A packet with two documents, which the onboarding card counts as 2.
        server.routes(OnBoardingRoutes.class).assignPacket(user.userID, "New hire", "W-4", "I-9");
        // One unseen message for EMAIL gives a message count of 1.
        message("c1", "Welcome aboard", 1, now - 1000, Collections.singletonList(EMAIL));
        SettingsRoutes settings = server.routes(SettingsRoutes.class);
        // On-demand turned off and the job list on make that card show the job list label and
        // count the three jobs posted below.
        settings.appSettings.addProperty("show_on_demand", false);
        settings.appSettings.addProperty("show_job_list", true);
        JobRoutes jobs = server.routes(JobRoutes.class);
        for (String id : new String[]{"j1", "j2", "j3"}) jobs.post(id, "Nurse " + id, "Care", "Austin, TX");
        TimeSheetRoutes time = server.routes(TimeSheetRoutes.class);
        TimeSheetCompanyLocation office = StubServer.model(TimeSheetCompanyLocation.class, "location_id", "L1");
        // The user's timesheet id tu_a ties both timesheets below to Ada, which gives a
        // timekeeping count of 2.
        time.addUser(user.userID, "Ada", "Lee", EMAIL, StubServer.model(TimeSheet.class, "timesheet_user_id", "tu_a",
                "timesheet_user_at", Collections.singletonList(office)));
        for (String id : new String[]{"ts1", "ts2"}) {
            time.timeSheets.put(id, StubServer.GSON.toJsonTree(StubServer.fields("id", id, "status", "open",
                    "timesheet_user_id", "tu_a", "location", office, "timecards", Collections.emptyList())).getAsJsonObject());
        }

        MainActivityV4 main = startMain(new Intent());
        // All four counts must match at the same moment within 15000 ms.
        assertTrue(StubServer.awaitMain(() -> "2".equals(text(main, R.id.tv_onboarding_count))
                && "1".equals(text(main, R.id.tv_message_count)) && "3".equals(text(main, R.id.tv_ondemand_count))
                && "2".equals(text(main, R.id.tv_timekeeping_count)), 15000));
        assertEquals(View.VISIBLE, view(main, R.id.card_onboarding).getVisibility());
        assertEquals(app.getString(R.string.job_list), text(main, R.id.tv_ondemand_label));

        view(main, R.id.card_timekeeping).performClick();
        // Takes the intent that the card click started.
        Intent timekeeping = shadowOf(app).getNextStartedActivity();
        assertEquals(TimeSheetActivity.class.getName(), timekeeping.getComponent().getClassName());
        assertEquals("tu_a", ((TimeSheet) timekeeping.getSerializableExtra("time_sheet")).getTimesheetUserId());
        view(main, R.id.card_ondemand).performClick();
        // Lets the navigation run before the shown fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JobListFragment.class, screen(main));
    }

    @Test
    public void theInboxOrdersPagesAndDismissesTheNotifications() {
        message("c1", "Older note", 1, now - 3000, Collections.singletonList(EMAIL));
        // Addressed to "all", so Ada sees it too; it is the oldest, but it has the highest
        // priority.
        message("c2", "Urgent: office closed", 3, now - 5000, Collections.singletonList("all"));
        // Already in seenBy for EMAIL, so it is listed but not counted as unseen.
        message("c3", "Newest note", 1, now - 1000, Collections.singletonList("all"), EMAIL);
        // Addressed only to another user, so it never appears.
        message("c4", "For someone else", 3, now, Collections.singletonList("bob@example.com"));
        // a counter the push service keeps gives its own entry
        PreferenceHelper.getInstance(app).save("com.lanletia.careforpeople_jobs_count", 1);

        MainActivityV4 main = startMain(new Intent());
        RecyclerView rv = main.findViewById(R.id.rv_notification);
        // Four entries: the three messages for Ada plus one entry for the saved jobs counter.
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 4, 15000));
        // Priority comes first (c2), then date with the newest first (c3, c1), and the jobs entry
        // comes last.
        assertEquals(Arrays.asList("Urgent: office closed", "Newest note", "Older note",
                app.getString(R.string.new_job_opportunities_are_waiting)), inbox(rv));
        assertEquals("4", text(main, R.id.tv_notification_count));
        // 2 matches the two listed conversations that EMAIL has not seen, c1 and c2.
        assertEquals("2", text(main, R.id.tv_message_count));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_notification_indicator)).getAdapter().getItemCount());

        // Row 0 is c2; dismissing it should add EMAIL to clearBy on c2 only.
        row(rv, 0).findViewById(R.id.card_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(main, R.id.tv_notification_count));
        for (QueryDocumentSnapshot doc : db.collection(CONVERSATIONS).get().getResult()) {
            // Checks every conversation: clearBy holds EMAIL for c2 and for no other.
            assertEquals(doc.getId().equals("c2"), doc.contains("clearBy") && ((List<?>) doc.get("clearBy")).contains(EMAIL));
        }
        // After the first removal the rows are Newest, Older and the jobs entry, so position 2 is
        // the counter entry.
        row(rv, 2).findViewById(R.id.card_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the jobs entry resets its counter to 0.
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("com.lanletia.careforpeople_jobs_count"));
        assertEquals(Arrays.asList("Newest note", "Older note"), inbox(rv));

        // The full list opens from the heading.
        view(main, R.id.tv_notification).performClick();
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), all.getComponent().getClassName());
        // Built with the captured intent, so its extras reach the new screen.
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, all).setup().get();
        // The full list shows the same two remaining messages.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }

    @Test
    public void theProfileReminderShowsOnTheFirstAndThirdOpenWithoutAFirstName() {
        user = member(server, EMAIL, "");
        int[] opens = {1, 2, 3};
        boolean[] shown = new boolean[3];
        for (int i = 0; i < opens.length; i++) {
            // The open counter is set before each start, so each pass stands for one app open.
            PreferenceHelper.getInstance(app).save("app_opened_counter", opens[i]);
            MainActivityV4 main = startMain(new Intent());
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
            Fragment dashboard = host.getChildFragmentManager().getPrimaryNavigationFragment();
            // Waits up to 4000 ms; the result is read on the next line, because a pass where the
            // sheet never shows has to end too.
            StubServer.awaitMain(() -> dashboard.getChildFragmentManager().findFragmentByTag("profile_reminder") != null, 4000);
            shown[i] = dashboard.getChildFragmentManager().findFragmentByTag("profile_reminder") != null;
        }
        // Shown on opens 1 and 3 but not on 2.
        assertTrue(shown[0] && !shown[1] && shown[2]);
    }

    @Test
    public void theProfileReminderWithoutAFirstNameStillAnswersAfterARotation() {
        // A null first name must lead to the reminder just like the empty one above.
        user = member(server, EMAIL, null);
        PreferenceHelper.getInstance(app).save("app_opened_counter", 1);
        ActivityController<MainActivityV4> main = launchMain(new Intent());
        assertTrue(StubServer.awaitMain(() -> reminders(main.get()).size() == 1, 15000));

        // recreate stands for a rotation; afterwards at least one reminder sheet must be present
        // again.
        main.recreate();
        assertTrue(StubServer.awaitMain(() -> !reminders(main.get()).isEmpty(), 15000));
        // Every sheet found is answered, in case the rotation left more than one.
        for (Fragment sheet : reminders(main.get())) {
            sheet.requireView().findViewById(R.id.btn_later).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // No sheet with a view is left after "later".
        assertTrue(reminders(main.get()).isEmpty());
    }

    @Test
    public void referAFriendOpensTheReferralLinkForAUserWithoutAnEmail() {
        // A member with no email; the link uses only the first name.
        user = member(server, null, "Ada");
        JsonObject config = server.routes(SettingsRoutes.class).applyNowReferAFriendConfig;
        config.addProperty("allow_staffing_referral_url", true);
        // Stored without a scheme.
        config.addProperty("staffing_referral_url", "refer.example/join");
        MainActivityV4 main = startMain(new Intent());
        // Waits until the settings were saved to preferences, so the card has the URL to use.
        assertTrue(StubServer.awaitMain(() -> PreferenceHelper.getInstance(app).contains("staffing_referral_url"), 15000));

        view(main, R.id.card_refer_a_friend).performClick();
        assertEquals("http://refer.example/join?&ambassador[first_name]=Ada",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pullingToRefreshWithoutAConnectionKeepsTheInbox() throws Exception {
        message("c1", "Older note", 1, now - 3000, Collections.singletonList(EMAIL));
        message("c2", "Newest note", 1, now - 1000, Collections.singletonList("all"));
        MainActivityV4 main = startMain(new Intent());
        RecyclerView rv = main.findViewById(R.id.rv_notification);
        // Also waits for the on-demand card to be visible, so the first settings load has finished
        // before the connection is cut.
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 2
                && view(main, R.id.card_ondemand).getVisibility() == View.VISIBLE, 15000));

        // the server can't be reached while the user pulls the dashboard down
        String online = System.getProperty("lanletia.server");
        // Loopback port 1, where no server listens, so every request of the refresh fails to
        // connect.
        System.setProperty("lanletia.server", "http://127.0.0.1:1");
        pullToRefresh(main);
        // The failed settings request hides the on-demand card; the wait's result is kept and
        // asserted only after the URL is restored.
        boolean settingsFailed = StubServer.awaitMain(() -> view(main, R.id.card_ondemand).getVisibility() == View.GONE, 5000);
        // Put back before the assertions, so a failing assertion does not leave the property
        // pointing at the dead address.
        System.setProperty("lanletia.server", online);
        assertTrue(settingsFailed);
        // The inbox still lists the two messages in their order.
        assertEquals(Arrays.asList("Newest note", "Older note"), inbox(rv));
    }

    @Test
    public void aRotatedNotificationsScreenListsANewMessageOnce() {
        // The screen starts with an empty inbox_list extra, so every row comes from its own
        // listener.
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(app, NotificationsActivity.class).putExtra("inbox_list", new ArrayList<Inbox>())).setup();
        RecyclerView first = screen.get().findViewById(R.id.rv_notification);
        // A counter, so each poll writes a document with a new id.
        int[] sent = {0};
        // the screen listens once a message sent after it opened shows
        assertTrue(StubServer.awaitMain(() -> {
            // A new message is written on each poll, since the listener may attach after earlier
            // writes; polling stops once one shows.
            message("a" + sent[0]++, "Note", 1, now, Collections.singletonList(EMAIL));
            return first.getAdapter().getItemCount() > 0;
        }, 10000));

        // the user joins a group, which only the rotated screen listens to
        JsonArray groups = new JsonArray();
        groups.add("nurses");
        // The groups are added after the first screen opened; only the screen created by the
        // rotation reads them.
        server.routes(CoreRoutes.class).member(user.userID).add("groups", groups);
        screen.recreate();
        RecyclerView rv = screen.get().findViewById(R.id.rv_notification);
        // The count from before the group message, so the wait below sees the new row.
        int before = rv.getAdapter().getItemCount();
        assertTrue(StubServer.awaitMain(() -> {
            message("n" + sent[0]++, "Group note", 1, now, Collections.singletonList("nurses"));
            return rv.getAdapter().getItemCount() > before;
        }, 10000));
        // Lets pending updates land before the count is taken.
        shadowOf(Looper.getMainLooper()).idle();

        // the screen gone with the rotation no longer adds to the list
        int shown = rv.getAdapter().getItemCount();
        message("late", "Late note", 1, now, Collections.singletonList(EMAIL));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one more row after one late message: the first screen's listener, gone with the
        // rotation, adds no second copy.
        assertEquals(shown + 1, rv.getAdapter().getItemCount());
    }
}

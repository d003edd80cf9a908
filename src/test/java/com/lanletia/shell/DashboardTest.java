package com.lanletia.shell;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.JsonObject;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.dashboard_v4.NotificationsActivity;
import com.lanletia.fragments.joblist.JobListFragment;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private final long now = System.currentTimeMillis();
    private StubServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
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
        last.put("priority", priority);
        Map<String, Object> doc = new HashMap<>();
        doc.put("participants", participants);
        doc.put("lastMessage", last);
        doc.put("seenBy", Arrays.asList(seenBy));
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
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            messages.add(((TextView) row(rv, i).findViewById(R.id.tv_notification_message)).getText().toString());
        }
        return messages;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachCardShowsItsCountFromTheStandIn() {
        server.routes(OnBoardingRoutes.class).assignPacket(user.userID, "New hire", "W-4", "I-9");
        message("c1", "Welcome aboard", 1, now - 1000, Collections.singletonList(EMAIL));
        SettingsRoutes settings = server.routes(SettingsRoutes.class);
        settings.appSettings.addProperty("show_on_demand", false);
        settings.appSettings.addProperty("show_job_list", true);
        JobRoutes jobs = server.routes(JobRoutes.class);
        for (String id : new String[]{"j1", "j2", "j3"}) jobs.post(id, "Nurse " + id, "Care", "Austin, TX");
        TimeSheetRoutes time = server.routes(TimeSheetRoutes.class);
        TimeSheetCompanyLocation office = StubServer.model(TimeSheetCompanyLocation.class, "location_id", "L1");
        time.addUser(user.userID, "Ada", "Lee", EMAIL, StubServer.model(TimeSheet.class, "timesheet_user_id", "tu_a",
                "timesheet_user_at", Collections.singletonList(office)));
        for (String id : new String[]{"ts1", "ts2"}) {
            time.timeSheets.put(id, StubServer.GSON.toJsonTree(StubServer.fields("id", id, "status", "open",
                    "timesheet_user_id", "tu_a", "location", office, "timecards", Collections.emptyList())).getAsJsonObject());
        }

        MainActivityV4 main = startMain(new Intent());
        assertTrue(StubServer.awaitMain(() -> "2".equals(text(main, R.id.tv_onboarding_count))
                && "1".equals(text(main, R.id.tv_message_count)) && "3".equals(text(main, R.id.tv_ondemand_count))
                && "2".equals(text(main, R.id.tv_timekeeping_count)), 15000));
        assertEquals(View.VISIBLE, view(main, R.id.card_onboarding).getVisibility());
        assertEquals(app.getString(R.string.job_list), text(main, R.id.tv_ondemand_label));

        view(main, R.id.card_timekeeping).performClick();
        Intent timekeeping = shadowOf(app).getNextStartedActivity();
        assertEquals(TimeSheetActivity.class.getName(), timekeeping.getComponent().getClassName());
        assertEquals("tu_a", ((TimeSheet) timekeeping.getSerializableExtra("time_sheet")).getTimesheetUserId());
        view(main, R.id.card_ondemand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JobListFragment.class, screen(main));
    }

    @Test
    public void theInboxOrdersPagesAndDismissesTheNotifications() {
        message("c1", "Older note", 1, now - 3000, Collections.singletonList(EMAIL));
        message("c2", "Urgent: office closed", 3, now - 5000, Collections.singletonList("all"));
        message("c3", "Newest note", 1, now - 1000, Collections.singletonList("all"), EMAIL);
        message("c4", "For someone else", 3, now, Collections.singletonList("bob@example.com"));
        // a counter the push service keeps gives its own entry
        PreferenceHelper.getInstance(app).save("com.lanletia.careforpeople_jobs_count", 1);

        MainActivityV4 main = startMain(new Intent());
        RecyclerView rv = main.findViewById(R.id.rv_notification);
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 4, 15000));
        assertEquals(Arrays.asList("Urgent: office closed", "Newest note", "Older note",
                app.getString(R.string.new_job_opportunities_are_waiting)), inbox(rv));
        assertEquals("4", text(main, R.id.tv_notification_count));
        assertEquals("2", text(main, R.id.tv_message_count));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_notification_indicator)).getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.card_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(main, R.id.tv_notification_count));
        for (QueryDocumentSnapshot doc : db.collection(CONVERSATIONS).get().getResult()) {
            assertEquals(doc.getId().equals("c2"), doc.contains("clearBy") && ((List<?>) doc.get("clearBy")).contains(EMAIL));
        }
        row(rv, 2).findViewById(R.id.card_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("com.lanletia.careforpeople_jobs_count"));
        assertEquals(Arrays.asList("Newest note", "Older note"), inbox(rv));

        // The full list opens from the heading.
        view(main, R.id.tv_notification).performClick();
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), all.getComponent().getClassName());
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, all).setup().get();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }

    @Test
    public void theProfileReminderShowsOnTheFirstAndThirdOpenWithoutAFirstName() {
        user = member(server, EMAIL, "");
        int[] opens = {1, 2, 3};
        boolean[] shown = new boolean[3];
        for (int i = 0; i < opens.length; i++) {
            PreferenceHelper.getInstance(app).save("app_opened_counter", opens[i]);
            MainActivityV4 main = startMain(new Intent());
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
            Fragment dashboard = host.getChildFragmentManager().getPrimaryNavigationFragment();
            StubServer.awaitMain(() -> dashboard.getChildFragmentManager().findFragmentByTag("profile_reminder") != null, 4000);
            shown[i] = dashboard.getChildFragmentManager().findFragmentByTag("profile_reminder") != null;
        }
        assertTrue(shown[0] && !shown[1] && shown[2]);
    }
}

/*
 * Drives the job features of the main screen against a StubServer that is seeded with three jobs
 * before every test. The open helper launches MainActivityV4, confirms that the nav host starts on
 * the dashboard, then navigates to one destination and waits for that fragment to become primary.
 * Tests then act through views and check both the lists and what CoreRoutes and JobRoutes stored
 * on the stub. Alert keywords are added through addKeyword, which plays the AlertFilterActivity
 * round trip by hand because Robolectric only records started activities. Every test first creates
 * a member with a token through JobApplyTest.member.
 */
package com.lanletia.fragments.joblist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.fragments.alerts_matches_v4.AlertFilterActivity;
import com.lanletia.fragments.alerts_matches_v4.JobAlertFragment;
import com.lanletia.fragments.application_status.ApplicationStatusActivity;
import com.lanletia.fragments.application_status.ApplicationStatusResponse;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.jobmatches.JobMatchesFragment;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.JobRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.lanletia.fragments.joblist.JobApplyTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private StubServer server;
    private JobRoutes jobs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        jobs = server.routes(JobRoutes.class);
        // Of these three seeds, "nurse" matches J1 and J2 only, which is why the search further
        // down expects 2 rows.
        jobs.post("J1", "Night nurse", "Care for patients", "Austin, TX");
        jobs.post("J2", "Nurse aide", "Help the nurses", "Dallas, TX");
        jobs.post("J3", "Welder", "Steel work", "Tulsa, OK");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen, which opens on the home dashboard, with this nav destination then open. */
    private MainActivityV4 open(int destination, Class<? extends Fragment> screen) {
        AppController.activityResumed();
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        // Destinations live in the nav host's child fragment manager, so the primary navigation
        // fragment there is the screen being shown.
        FragmentManager host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container).getChildFragmentManager();
        assertTrue(host.getPrimaryNavigationFragment() instanceof DashboardFragment);
        Navigation.findNavController(main, R.id.nav_host_container).navigate(destination);
        // Navigation does not finish synchronously, so the destination is polled for up to 2000
        // ms.
        assertTrue(StubServer.awaitMain(() -> screen.isInstance(host.getPrimaryNavigationFragment()), 2000));
        return main;
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void anAlertKeywordIsStoredWithItsMatchCountAndDeletingItRemovesIt() {
        String id = member(server, "ann@example.com");
        MainActivityV4 main = open(R.id.job_alert_fragment, JobAlertFragment.class);
        View noAlert = main.findViewById(R.id.view_no_alert);
        // A new member has no alerts, so the empty view must show before any keyword is added.
        assertTrue(StubServer.awaitMain(() -> noAlert.getVisibility() == View.VISIBLE, 5000));

        addKeyword(main, "Nurse");

        // This object is read once and polled later, so the assertions rely on it reflecting the
        // changes the app makes on the stub afterwards.
        JsonObject member = server.routes(CoreRoutes.class).member(id);
        RecyclerView alerts = list(main, R.id.rv_alert_list);
        assertTrue(StubServer.awaitMain(() -> alerts.getAdapter().getItemCount() == 2, 5000));
        // The typed "Nurse" is stored in lower case, both in the keywords array and in the keyword
        // field of the keywords_v2 objects.
        assertEquals("nurse", member.getAsJsonArray("keywords").get(0).getAsString());
        assertEquals("nurse", member.getAsJsonArray("keywords_v2").get(0).getAsJsonObject().get("keyword").getAsString());
        // The result is not asserted; the wait only gives the RecyclerView time to lay out row 1,
        // and the next line fails if it is still missing.
        StubServer.awaitMain(() -> alerts.findViewHolderForAdapterPosition(1) != null, 1000);
        assertEquals(View.VISIBLE, alerts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_match).getVisibility());

        // In edit mode the test taps the row's match view and then taps btn_edit again; the
        // assertions below expect this sequence to delete the keyword on the server and locally.
        main.findViewById(R.id.btn_edit).performClick();
        StubServer.awaitMain(() -> alerts.findViewHolderForAdapterPosition(1) != null, 1000);
        alerts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_match).performClick();
        main.findViewById(R.id.btn_edit).performClick();
        // the app forgets the keyword once the server has taken the change
        assertTrue(StubServer.awaitMain(() -> member.getAsJsonArray("keywords_v2").size() == 0
                && AppController.getInstance().getDBAccess().getAlerts().isEmpty(), 5000));
        // Both server-side stores are emptied, not only keywords_v2.
        assertEquals(0, member.getAsJsonArray("keywords").size());
    }

    @Test
    public void aKeywordTheServerDidNotTakeIsDroppedAndTheAlertsStayUsable() {
        String id = member(server, "ann@example.com");
        MainActivityV4 main = open(R.id.job_alert_fragment, JobAlertFragment.class);
        View noAlert = main.findViewById(R.id.view_no_alert);
        assertTrue(StubServer.awaitMain(() -> noAlert.getVisibility() == View.VISIBLE, 5000));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline for the next add.
        shadowOf(cm).setActiveNetworkInfo(null);
        addKeyword(main, "Nurse");
        // Offline, the add must neither leave the loading view up nor disable the input.
        assertEquals(View.GONE, main.findViewById(R.id.view_loading).getVisibility());
        assertTrue(main.findViewById(R.id.et_add_alert).isEnabled());

        shadowOf(cm).setActiveNetworkInfo(online);
        addKeyword(main, "Welder");
        JsonObject member = server.routes(CoreRoutes.class).member(id);
        assertTrue(StubServer.awaitMain(() -> member.has("keywords_v2"), 5000));
        // Only the later "welder" reached the server, so the offline "nurse" was dropped rather
        // than sent along with the next add.
        assertEquals("[\"welder\"]", member.get("keywords").toString());
        assertEquals(1, member.getAsJsonArray("keywords_v2").size());
    }

    /** Adds an alert keyword through the filter screen, as the add button does. */
    private static void addKeyword(MainActivityV4 main, String keyword) {
        main.findViewById(R.id.btn_add_keyword).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // AlertFilterActivity from the same intent and passes its result back to main.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AlertFilterActivity filter = Robolectric.buildActivity(AlertFilterActivity.class, request).setup().get();
        ((EditText) filter.findViewById(R.id.et_keyword)).setText(keyword);
        filter.findViewById(R.id.btn_save).performClick();
        // Passes the filter screen's own result intent, so main receives whatever extras the save
        // button set.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void theJobListLoadsEveryPageAndSearchesTheJobs() {
        String id = member(server, "ann@example.com");
        // J4 to J25 add 22 jobs to the three seeds, making the 25 rows the list must reach once
        // every page is loaded.
        for (int i = 4; i <= 25; i++) {
            jobs.post("J" + i, "Cook " + i, "Kitchen work", "Houston, TX");
        }
        MainActivityV4 main = open(R.id.job_list_fragment, JobListFragment.class);
        RecyclerView rv = list(main, R.id.recycler_view);
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 25, 5000));
        List<JsonObject> actions = server.routes(CoreRoutes.class).actions;
        // Opening the list logs a "job_list" action carrying the member id.
        assertTrue(StubServer.awaitMain(() -> !actions.isEmpty(), 5000));
        JsonObject logged = actions.get(0);
        assertEquals("job_list", logged.get("action").getAsString());
        assertEquals(id, logged.get("user_id").getAsString());

        ((EditText) main.findViewById(R.id.et_search)).setText("nurse");
        // The search runs on the tv_search click that follows setting the text; "nurse" leaves J1
        // and J2.
        main.findViewById(R.id.tv_search).performClick();
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void theMatchesListTheJobsOfEachAlertKeywordAndOpeningOneMarksItRead() {
        String id = member(server, "ann@example.com");
        // The alert keyword is written straight onto the stub member as keywords_v2 rather than
        // through the screen.
        JsonArray filters = new JsonArray();
        JsonObject welder = new JsonObject();
        welder.addProperty("keyword", "welder");
        filters.add(welder);
        server.routes(CoreRoutes.class).member(id).add("keywords_v2", filters);
        MainActivityV4 main = open(R.id.job_matches_fragment, JobMatchesFragment.class);
        RecyclerView rv = list(main, R.id.rv_matches);
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 2, 5000));

        StubServer.awaitMain(() -> rv.findViewHolderForAdapterPosition(1) != null, 1000);
        // Clicking row 1 must mark J3, the only welder job, as read and start JobDetailActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(StubServer.awaitMain(() -> jobs.read.containsKey(id), 5000));
        assertTrue(jobs.read.get(id).contains("J3"));
        assertEquals(JobDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationStatusListsOnlyTheMembersApplications() {
        member(server, "ann@example.com");
        List<ApplicationStatusResponse> mine = new ArrayList<>();
        mine.add(StubServer.model(ApplicationStatusResponse.class, "job_title", "Welder", "status", "Hired", "created_at", "2024-05-01"));
        mine.add(StubServer.model(ApplicationStatusResponse.class, "job_title", "Cook", "status", "Applied", "created_at", "2024-05-02"));
        // Applications are keyed by e-mail; the other member's single entry must not be listed, so
        // exactly this member's 2 rows show.
        jobs.applications.put("ann@example.com", mine);
        jobs.applications.put("bob@example.com", new ArrayList<>(mine.subList(0, 1)));

        ApplicationStatusActivity screen = Robolectric.buildActivity(ApplicationStatusActivity.class).setup().get();
        RecyclerView rv = list(screen, R.id.rv_applications);
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // With rows present, the empty message stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_application).getVisibility());
    }
}

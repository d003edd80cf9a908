/*
 * Robolectric tests of MainActivityV4 against a local server started for each test. Before every
 * test, setUp registers a member on the server and stores it as the app's only local user.
 * launchMain resumes the activity and runs its queued work. After that, the tests drive the screen
 * in two ways: through the drawer, with the helpers openDrawer, row and tap, or through intent
 * extras and resume cycles. Results are read back from three places: the primary navigation
 * fragment, the intents Robolectric records, and the data the activity posted to the server's
 * routes. The local database and PreferenceHelper are shared between the test and the activity, so
 * anything written there before launch is what the activity sees.
 */
package com.lanletia.shell;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.WebViewActivity;
import com.lanletia.adapters.MenuListAdapter;
import com.lanletia.chat.ChatActivity;
import com.lanletia.fragments.alerts_matches_v4.JobAlertFragment;
import com.lanletia.fragments.dashboard_v4.ClientDashboardFragment;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.fragments.ondemand.OnDemandDashboardFragment;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.fragments.joblist.JobListFragment;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.jobmatches.JobMatchesFragment;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.MenuTitles;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.SettingsRoutes;
import com.lanletia.stub.ShellRoutes;
import com.lanletia.stub.ShiftRoutes;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4-A6: the drawer, the push deep links and the resume sync of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * The stored member from setUp, whose ID and email the tests use when they look up data on the
     * server.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The first name is empty. The email decides client status later, once
        // ShellRoutes.addClient gets the same address.
        user = member(server, "ada@client.example", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A member of the stand-in stored as the app's user. */
    static User member(StubServer server, String email, String firstName) {
        User user = new User();
        user.setFirstName(firstName);
        user.setLastName("");
        user.setPhone("");
        user.setEmail(email);
        JsonObject fields = new JsonObject();
        fields.addProperty("email", email);
        // The member gets its ID from the server, so data the app posts under user.userID can be
        // found with CoreRoutes.member.
        user.setUserID(server.routes(CoreRoutes.class).addMember(fields));
        // Clearing the user before storing it leaves this member as the only local user.
        AppController.getInstance().getDBAccess().clearUser();
        AppController.getInstance().getDBAccess().storeUser(user);
        return user;
    }

    static ActivityController<MainActivityV4> launchMain(Intent intent) {
        // AppController.activityResumed() is called before the activity is built, so that state is
        // already set when the activity first starts.
        AppController.activityResumed();
        ActivityController<MainActivityV4> main = Robolectric.buildActivity(MainActivityV4.class, intent).setup();
        // Runs the work posted during startup, such as navigation to the first fragment, before
        // any test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static MainActivityV4 startMain(Intent intent) {
        return launchMain(intent).get();
    }

    /** The screen the navigation host shows. */
    static Class<?> screen(MainActivityV4 main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // The primary navigation fragment of the host's child manager is the current destination,
        // so its class tells which screen is showing.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getClass();
    }

    /** Opens the drawer and gives the titles of its entries once the menu is complete. */
    private static List<String> openDrawer(MainActivityV4 main) {
        // Without the slide (Robolectric draws no animation frames, so the app's toggle never
        // settles): closed first, then opened; onDrawerOpened loads the menu.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        // The menu becomes visible only once it is loaded. The assertion fails if that takes
        // longer than 15000 ms.
        assertTrue(StubServer.awaitMain(() -> menu.getVisibility() == View.VISIBLE, 15000));
        List<String> titles = new ArrayList<>();
        // Only the top-level entries are collected. Children such as "Alerts" appear only as rows
        // after their parent is tapped.
        for (MenuTitles entry : ((MenuListAdapter) menu.getAdapter()).getParentList()) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    /** The drawer row with the title (scrolled into view). */
    private static View row(MainActivityV4 main, String title) {
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        // The item count includes expanded child rows, so a child like "Alerts" can be found after
        // "Jobs" is tapped.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Scrolling and a 100 ms idle make the RecyclerView bind the row.
            // findViewHolderForAdapterPosition returns null for a position that is not laid out.
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_menu_title)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    private static void tap(MainActivityV4 main, String title) {
        row(main, title).performClick();
        // 500 ms lets the click's navigation, expansion or activity start finish before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theDrawerListsTheEntriesAndOpensTheirScreens() {
        server.routes(SettingsRoutes.class).socialMedia.addProperty("facebook", "facebook.example/care");
        MainActivityV4 main = startMain(new Intent());
        assertEquals(DashboardFragment.class, screen(main));

        assertEquals(Arrays.asList("Home", "Jobs", "Career Resources", "Contact Us", "Language", "Help"), openDrawer(main));
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        assertEquals("Version 4.3.10", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_app_version)).getText().toString());
        // The drawer entries come from the RecyclerView, so the NavigationView's own menu stays
        // empty.
        assertEquals(0, drawer.getMenu().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fb).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_twitter).getVisibility());
        main.findViewById(R.id.iv_fb).performClick();
        assertEquals("http://facebook.example/care", shadowOf(app).getNextStartedActivity().getDataString());
        // Tapping "Jobs" expands it, which makes the "Alerts" child row available to tap.
        tap(main, "Jobs");
        tap(main, "Alerts");
        assertEquals(JobAlertFragment.class, screen(main));

        // A client's member also gets the client dashboard, first in the drawer; the Jobs counters
        // still reach Jobs.
        server.routes(ShellRoutes.class).addClient(user.getEmail(), "Ada Client", "Acme Care");
        AppController.getInstance().getDBAccess().storeAlerts("nurse");
        assertEquals("Dashboard", openDrawer(main).get(0));
        // Entry 2 is "Jobs" because "Dashboard" is now first and "Home" is second. The test waits
        // until child 1 of "Jobs" has a count of 1.
        MenuTitles jobs = ((MenuListAdapter) ((RecyclerView) main.findViewById(R.id.rv_menus)).getAdapter()).getParentList().get(2);
        assertTrue(StubServer.awaitMain(() -> jobs.getChildList().get(1).getCount() == 1, 15000));
        tap(main, "Jobs");
        assertEquals("1", ((TextView) row(main, "Alerts").findViewById(R.id.tv_menu_counter)).getText().toString());
        tap(main, "Dashboard");
        assertEquals(ClientDashboardFragment.class, screen(main));
        assertEquals("Acme Care", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());

        // The drawer is opened again because tapping "Dashboard" navigated away. "Help" starts an
        // activity instead of changing the fragment.
        openDrawer(main);
        tap(main, "Help");
        assertEquals(HelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOnDemandClientOpensShiftsAndOnDemandJobsFromJobs() {
        // With this flag false, "Jobs" holds "Shifts" and "On-demand Jobs". The drawer is reopened
        // between taps because each tap leaves it.
        PreferenceHelper.getInstance(app).save("is_non_on_demand_client", false);
        MainActivityV4 main = startMain(new Intent());
        openDrawer(main);
        tap(main, "Jobs");
        tap(main, "Shifts");
        assertEquals(ShiftHostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        openDrawer(main);
        tap(main, "Jobs");
        tap(main, "On-demand Jobs");
        assertEquals(OnDemandDashboardFragment.class, screen(main));
    }

    @Test
    public void aClientStartsOnTheClientDashboard() {
        ClientDashboard dashboard = StubServer.model(ClientDashboard.class, "client_name", "Ada Client", "company_name", "Acme Care");
        // A ClientDashboard extra makes the main screen start on the client dashboard, filled from
        // the extra's fields.
        MainActivityV4 main = startMain(new Intent().putExtra("client_dashboard", dashboard));
        assertEquals(ClientDashboardFragment.class, screen(main));
        assertEquals("Ada Client", ((TextView) main.findViewById(R.id.tv_client_name)).getText().toString());
        main.findViewById(R.id.ll_job_submission).performClick();
        // The job-submission page is opened after a wait, not synchronously. Its URL ends with the
        // member's email.
        assertTrue(StubServer.awaitMain(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        assertEquals("https://app.example/job-submissions/careforpeople/" + user.getEmail(),
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        // The first push type arrives in the launch intent, and the later ones through newIntent
        // on the same activity.
        ActivityController<MainActivityV4> main = launchMain(new Intent().putExtra("notification_type", "new_matches"));
        assertEquals(JobMatchesFragment.class, screen(main.get()));
        main.newIntent(new Intent().putExtra("notification_type", "show_joblist"));
        // Switching fragments needs the posted work to run. The activity-opening types are checked
        // without idling, so their start happens within newIntent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JobListFragment.class, screen(main.get()));

        main.newIntent(new Intent().putExtra("notification_type", "new_chat"));
        assertEquals(ChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.newIntent(new Intent().putExtra("notification_type", "show_link").putExtra("notification_url", "https://care.example/news"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A "show_link" push passes notification_url on to WebViewActivity as the "web_url" extra.
        assertEquals("https://care.example/news", web.getStringExtra("web_url"));
    }

    @Test
    public void resumingPostsTheProfileWithThePushTokenAndKeywords() {
        // The process start: the push client hands this new install its token.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        String token = PreferenceHelper.getInstance(app).getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token);
        AppController.getInstance().getDBAccess().storeAlerts("nurse");

        startMain(new Intent());
        JsonObject member = server.routes(CoreRoutes.class).member(user.userID);
        // Done once the member on the server has the token and the app has cleared
        // has_new_fcm_token, which means the post finished.
        assertTrue(StubServer.awaitMain(() -> member.has("firebase_token")
                && !PreferenceHelper.getInstance(app).getBoolean("has_new_fcm_token"), 15000));
        assertEquals(token, member.get("firebase_token").getAsString());
        assertEquals("nurse", member.getAsJsonArray("keywords").get(0).getAsString());
        // The app subscribes to a topic for the app and a topic for the member's ID, each ending
        // in "-android".
        assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(
                Arrays.asList("careforpeople-android", user.userID + "-android")));
    }

    /** The profile answers stored on the device, by slug. */
    private static Map<String, String> answers() {
        // Answers are keyed by slug, so when two rows share a slug, the later row wins.
        Map<String, String> answers = new HashMap<>();
        for (ProfileSettingsField field : AppController.getInstance().getDBAccess().getProfileRows("profile_fields", ProfileSettingsField.class)) {
            answers.put(field.getSlug(), field.getAnswer());
        }
        return answers;
    }

    @Test
    public void eachResumeKeepsOnlyTheProfileAnswersItFetched() {
        // Stores a local profile for the member, so the resume sync has a profile to refresh
        // answers for.
        new ProfileViewModel(app).updateUserProfile(new UserProfile(user.userID, "", "", user.getEmail(), "", "", "", null, 0));
        JsonObject member = server.routes(CoreRoutes.class).member(user.userID);
        member.add("users_meta", JsonParser.parseString("{\"shirt\":\"M\",\"shoe\":\"9\"}"));
        ActivityController<MainActivityV4> main = launchMain(new Intent());
        assertTrue(StubServer.awaitMain(() -> answers().size() == 2, 15000));
        // The condition is never true, so this is a fixed 1500 ms wait for this resume's pending
        // refreshes to arrive.
        StubServer.awaitMain(() -> false, 1500); // the refreshes of this resume land

        // The server now has only "shirt". After pause and resume, the stored answers must drop
        // "shoe", not just update "shirt".
        member.add("users_meta", JsonParser.parseString("{\"shirt\":\"L\"}"));
        main.pause().resume();
        assertTrue(StubServer.awaitMain(() -> answers().equals(Collections.singletonMap("shirt", "L")), 15000));
        // A second wait, then a check that no late refresh brought back the old answers.
        StubServer.awaitMain(() -> false, 1500);
        assertEquals(Collections.singletonMap("shirt", "L"), answers());
    }

    @Test
    public void aShiftAccountWithoutIndustryKeepsTheStoredIndustry() {
        ShiftRoutes shifts = server.routes(ShiftRoutes.class);
        // The shift account has keywords but no industry. Its sign-in token is saved under the
        // shift token preference, so the main screen fetches this account.
        String id = shifts.addAccount(StubServer.GSON.toJsonTree(StubServer.fields("email", user.getEmail(), "keywords", new String[]{"welder"})).getAsJsonObject());
        PreferenceHelper.getInstance(app).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", shifts.signIn(id));
        ProfileViewModel profiles = new ProfileViewModel(app);
        JobIndustry industry = new JobIndustry();
        industry.setId("i1");
        // An industry stored before launch, which the fetched account must not replace.
        profiles.insertJobIndustry(industry);

        startMain(new Intent());
        // The keyword "welder" reaching the local alerts shows the shift account was synced. After
        // that, the stored industry must still be i1.
        assertTrue(StubServer.awaitMain(() -> AppController.getInstance().getDBAccess().getAlerts().contains("welder"), 15000));
        JobIndustry[] stored = new JobIndustry[1];
        LiveDataUtil.observeOnce(profiles.getJobIndustry(), row -> stored[0] = row);
        assertTrue(StubServer.awaitMain(() -> stored[0] != null, 5000));
        assertEquals("i1", stored[0].getId());
    }

    /** The dialog on screen with this message, or null. */
    private static AlertDialog dialogWith(String message) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            // Only a showing AlertDialog with exactly this message matches, so earlier dialogs
            // that are closed are skipped.
            if (d instanceof AlertDialog && d.isShowing() && text != null && message.equals(text.getText().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aTimekeepingManagerSharesTheLocationOnceAllowed() {
        TimeSheetCompanyLocation office = StubServer.model(TimeSheetCompanyLocation.class, "location_id", "L1");
        // Makes the member a timekeeping manager of location L1, which makes the main screen ask
        // to share the location.
        server.routes(TimeSheetRoutes.class).addUser(user.userID, "Mona", "Manager", user.getEmail(),
                StubServer.model(TimeSheet.class, "timesheet_user_id", "tu_m", "timesheet_manager_at", Collections.singletonList(office)));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.5);
        here.setLongitude(-74.25);
        // The simulated position 40.5, -74.25 is what the app reads once permission is granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        startMain(new Intent());
        String ask = app.getString(R.string.manager_location_permission, app.getString(R.string.app_name));
        AlertDialog[] dialog = new AlertDialog[1];
        assertTrue(StubServer.awaitMain(() -> (dialog[0] = dialogWith(ask)) != null, 15000));
        // Permissions are granted before the click, so the app's permission check passes and it
        // posts the location without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, Map<String, String>> posted = server.routes(TimeSheetRoutes.class).managerLocations;
        // Posted locations are keyed by member ID. Latitude and longitude arrive as strings under
        // "lat" and "long".
        assertTrue(StubServer.awaitMain(() -> posted.containsKey(user.userID), 15000));
        assertEquals("40.5", posted.get(user.userID).get("lat"));
        assertEquals("-74.25", posted.get(user.userID).get("long"));
    }
}

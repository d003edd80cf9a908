/*
 * Tests of HelpActivity and of its entry in the main screen's side menu, run against a StubServer
 * started per test. setUp adds a member on the stub and stores a local user with that member's id,
 * so the local user and the stub's records refer to the same member. The tests click help entries
 * and check either the RESULT_OK result carrying HelpActivity.HELP_TYPE or the next activity the
 * screen started. The last test hands that result back to MainActivityV4 and waits for its
 * navigation host to switch fragments. StubServer.awaitMain waits up to a timeout in milliseconds
 * for a condition and returns whether it held.
 */
package com.lanletia.side;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.fragments.joblist.JobListFragment;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
import com.lanletia.profile.ProfileActivity;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.OnBoardingRoutes;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the help screen returns each help_type to the main screen and opens the screens it names. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        User user = new User();
        user.setFirstName("Ann");
        // Last name, email and phone start empty; the timesheet test later gives this same stored
        // user an email.
        user.setLastName("");
        user.setEmail("");
        user.setPhone("");
        // addMember with an empty JSON object creates a member on the stub and returns its id,
        // which becomes the local user's id.
        user.setUserID(server.routes(CoreRoutes.class).addMember(new JsonObject()));
        // Stores the user in the app's local database, where getUser reads it later in the tests.
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void helpReturnsEachHelpTypeAndOpensItsScreens() {
        // entries and types are parallel arrays: clicking entries[i] must return types[i], for
        // example ll_refer_job returns REFER_A_JOB.
        int[] entries = {R.id.ll_apply_job, R.id.ll_refer_job, R.id.ll_add_keywords};
        String[] types = {HelpActivity.APPLY_JOB, HelpActivity.REFER_A_JOB, HelpActivity.ADD_KEYWORD};
        for (int i = 0; i < entries.length; i++) {
            // A fresh help screen for each entry, since every click finishes the screen it is on.
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent()).setup().get();
            help.findViewById(entries[i]).performClick();
            // Each of these entries finishes the help screen with RESULT_OK and its type instead
            // of opening a screen itself.
            assertTrue(help.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
            assertEquals(types[i], shadowOf(help).getResultIntent().getStringExtra(HelpActivity.HELP_TYPE));
        }

        String member = AppController.getInstance().getDBAccess().getUser().userID;
        // Gives this member an onboarding packet with one form on the stub; the onboarding entry
        // is clicked only after it shows.
        server.routes(OnBoardingRoutes.class).assignPacket(member, "New hire packet", "W-4");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View onboarding = help.findViewById(R.id.ll_onboarding);
        // The entry is not clicked until it is visible after the screen loads, waiting up to 5 s.
        assertTrue(StubServer.awaitMain(() -> onboarding.getVisibility() == View.VISIBLE, 5000));
        onboarding.performClick();
        assertEquals(OnBoardingHostActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        help.findViewById(R.id.ll_edit_profile).performClick();
        Intent profile = shadowOf(help).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is opened with is_helper true, which the profile screen shows as its
        // helper banner.
        assertTrue(profile.getBooleanExtra("is_helper", false));
    }

    @Test
    public void aVerifiedMemberWhoKeepsTimeIsOfferedToCreateATimesheet() {
        User user = AppController.getInstance().getDBAccess().getUser();
        user.setEmail("ann@example.com");
        // The edited user is cleared and stored again, so later reads of the local user return the
        // copy that has an email.
        AppController.getInstance().getDBAccess().clearUser();
        AppController.getInstance().getDBAccess().storeUser(user);
        // model builds a TimeSheetCompanyLocation from key, value pairs; fields nests a map,
        // giving strict_work_week.enabled = "disabled".
        TimeSheetCompanyLocation location = model(TimeSheetCompanyLocation.class, "location_id", "L1",
                "strict", fields("strict_work_week", fields("enabled", "disabled")));
        // Registers the member as a timekeeping user with timesheet user id t1 at that single
        // location.
        server.routes(TimeSheetRoutes.class).addUser(user.userID, "Ann", "", "ann@example.com",
                model(TimeSheet.class, "timesheet_user_id", "t1", "timesheet_user_at", Collections.singletonList(location)));

        // The first help screen loads while the member's email is not yet verified on the stub.
        HelpActivity unverified = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View loading = unverified.findViewById(R.id.progress_bar);
        // Waits for loading to finish first, so that a hidden card means it was withheld rather
        // than not yet loaded.
        assertTrue(StubServer.awaitMain(() -> loading.getVisibility() == View.GONE, 5000));
        assertEquals(View.GONE, unverified.findViewById(R.id.ll_create_timesheet_card).getVisibility());
        // After the stub marks the email verified, a newly built help screen must show the
        // create-timesheet card.
        server.routes(CoreRoutes.class).verifyEmail(user.userID);
        View verifiedCard = Robolectric.buildActivity(HelpActivity.class).setup().get().findViewById(R.id.ll_create_timesheet_card);
        assertTrue(StubServer.awaitMain(() -> verifiedCard.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void theMainScreenOpensHelpAndShowsTheJobListForApplyJob() {
        // Marks the app as resumed through AppController before the main activity is built.
        AppController.activityResumed();
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        // the drawer opens without its animation, which needs drawing passes
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // Menu rows are bound asynchronously; row returns null until a Help row has been laid out.
        assertTrue(StubServer.awaitMain(() -> row(menus, "Help") != null, 10000));
        row(menus, "Help").performClick();
        // Help is opened for a result, so the request intent is kept both to build the help
        // activity and to route its result back.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, request).setup().get();
        help.findViewById(R.id.ll_apply_job).performClick();
        // The main screen's fragments live in the child manager of the fragment in
        // nav_host_container; that manager's primary navigation fragment is the screen being
        // shown.
        FragmentManager host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container).getChildFragmentManager();
        // Until the result comes back, the dashboard is still the screen shown.
        assertTrue(host.getPrimaryNavigationFragment() instanceof DashboardFragment);
        // Delivers the APPLY_JOB result to the main activity, as the system would after the help
        // screen finishes.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(help).getResultIntent());
        assertTrue(StubServer.awaitMain(() -> host.getPrimaryNavigationFragment() instanceof JobListFragment, 5000));
    }

    /**
     * Scrolls to the last row first so rows at the end of the menu are bound, then searches only
     * the attached children for an exact title match; if no attached row matches, it returns null.
     */
    private static View row(RecyclerView menus, String title) {
        if (menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0) {
            menus.scrollToPosition(menus.getAdapter().getItemCount() - 1);
        }
        for (int i = 0; i < menus.getChildCount(); i++) {
            TextView tv = menus.getChildAt(i).findViewById(R.id.tv_menu_title);
            if (tv != null && tv.getText().toString().equals(title)) {
                return menus.getChildAt(i);
            }
        }
        return null;
    }
}

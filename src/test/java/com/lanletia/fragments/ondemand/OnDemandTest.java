/*
 * Exercises the on-demand job screens against StubServer; setUp seeds categories, requirements and
 * jobs, and stores a local user. Each test hosts one fragment in a bare AppCompatActivity and
 * reads the screen through recursive helpers. texts collects the text of every shown TextView,
 * find returns the first shown one whose text matches exactly, and click climbs from it to a
 * clickable ancestor or a list row. The flows cover creating a profile from the dashboard, listing
 * the jobs a profile qualifies for, and the per-status tabs, each with generous waits.
 */
package com.lanletia.fragments.ondemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.fragments.ondemand.activejob.ActiveJobFragment;
import com.lanletia.fragments.ondemand.findjob.FindJobFragment;
import com.lanletia.fragments.ondemand.job_detail.JobDetailActivity;
import com.lanletia.fragments.ondemand.profile.OnDemandProfileActivity;
import com.lanletia.models.User;
import com.lanletia.stub.OnDemandRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {
    private static final long WAIT = 30000; // generous: the first calls of a run are slow on a busy machine
    private StubServer server;
    private OnDemandRoutes od;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        od = server.routes(OnDemandRoutes.class);
        // After the category id and name come pairs of sub-category id and name; the profile test
        // picks "Nurse" and expects s1 to be saved.
        od.category("careforpeople", "c1", "Healthcare", "s1", "Nurse", "s2", "Caregiver");
        od.category("careforpeople", "c2", "Retail"); // no sub-categories: not offered
        od.requirement("careforpeople", "r1", "CPR", "t1", "Certification");
        // This requirement sits under the "null" key and must not be offered by the profile flow
        // (see "Hidden" below).
        od.requirement("null", "r3", "Hidden", "t1", "Certification");
        od.requirement("careforpeople", "r2", "2+ years", "t2", "Experience level");
        od.job("j1", "Night nurse", "Full time", "<p>Nights</p>", "s1", "r1");
        od.job("j2", "Senior caregiver", "Part time", "", "s2");
        // j3 needs r9, which no profile in these tests holds, so it must be missing from the
        // find-job list; j2 needs nothing.
        od.job("j3", "ICU nurse", "Full time", "", "s1", "r9");
        User user = new User();
        // The id and e-mail stored here are the values the created profile must carry.
        user.setUserID("m1");
        user.setEmail("ada@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCreatedProfileIsStoredAndTheDashboardThenFindsIt() {
        AppCompatActivity host = host(new OnDemandDashboardFragment());
        // The loading screen shows first, and the welcome screen replaces it once no profile is
        // found.
        assertTrue(shown(host) instanceof OnDemandLoadingFragment);
        assertTrue(StubServer.awaitMain(() -> shown(host) instanceof OnDemandWelcomeFragment, WAIT));
        click(host, "Create profile");
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        OnDemandProfileActivity profile = Robolectric.buildActivity(OnDemandProfileActivity.class, intent).setup().get();
        assertTrue(StubServer.awaitMain(() -> texts(profile).contains("Caregiver"), WAIT));
        assertEquals(false, texts(profile).contains("Retail"));
        click(profile, "Nurse");
        profile.findViewById(R.id.btn_next).performClick();
        assertTrue(StubServer.awaitMain(() -> texts(profile).contains("2+ years"), WAIT));
        assertEquals(false, texts(profile).contains("Hidden"));
        click(profile, "CPR");
        click(profile, "2+ years");
        profile.findViewById(R.id.btn_next).performClick();
        assertTrue(StubServer.awaitMain(profile::isFinishing, WAIT));
        // The exact string also fixes the field order; s1 is "Nurse", and r1 and r2 are the two
        // requirements that were picked.
        assertEquals("{\"email\":\"ada@example.com\",\"user_id\":\"m1\",\"categories\":[\"s1\"],\"requirements\":[\"r1\",\"r2\"]}",
                od.profiles.get("careforpeople/ada@example.com").toString());

        // Hands the profile screen's result back to the dashboard, which must then find the
        // profile and show the job list.
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(StubServer.awaitMain(() -> texts(host).contains("Night nurse"), WAIT));
        assertTrue(shown(host) instanceof FindJobFragment);
        assertEquals(View.VISIBLE, host.findViewById(R.id.bottom_navigation).getVisibility());
        host.findViewById(R.id.active_job).performClick();
        assertTrue(StubServer.awaitMain(() -> shown(host) instanceof ActiveJobFragment, WAIT));
        // the options sheet edits the profile
        host.findViewById(R.id.iv_filter).performClick();
        // A zero-length wait only runs pending main-looper work, so that the sheet is added.
        StubServer.awaitMain(() -> true, 0);
        // The sheet is a child of the hosted dashboard fragment and is found by its
        // "OPTIONS_DIALOG" tag.
        DialogFragment options = (DialogFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().findFragmentByTag("OPTIONS_DIALOG");
        options.getDialog().findViewById(R.id.tv_edit_profile).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("is_edit", false));
    }

    @Test
    public void findJobListsTheMatchesAndOpensOne() {
        // A profile with both sub-categories and only r1, so j1 and j2 qualify.
        od.profiles.put("careforpeople/ada@example.com", JsonParser.parseString(
                "{\"email\":\"ada@example.com\",\"user_id\":\"m1\",\"categories\":[\"s1\",\"s2\"],\"requirements\":[\"r1\"]}").getAsJsonObject());
        AppCompatActivity host = host(new FindJobFragment());
        assertTrue(StubServer.awaitMain(() -> texts(host).contains("Senior caregiver"), WAIT));
        List<String> shown = texts(host);
        assertTrue(shown.contains("Night nurse"));
        assertEquals(false, shown.contains("ICU nurse")); // asks for a requirement the profile lacks
        click(host, "Night nurse");
        // The recorded intent is used to build the detail screen directly.
        Intent intent = shadowOf(host).getNextStartedActivity();
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // The detail shows "Nurse", the name of sub-category s1, and the job type.
        assertTrue(texts(detail).contains("Nurse"));
        assertTrue(texts(detail).contains("Full time"));
    }

    @Test
    public void eachTabListsTheJobsOfItsStatus() {
        // m2's applied link belongs to another member, so the third tab must be empty for m1.
        od.link("m1", "j1", "accepted");
        od.link("m1", "j2", "offered");
        od.link("m2", "j3", "applied");
        AppCompatActivity host = host(new ActiveJobFragment());
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        // One expected title per tab, in order; null means that tab must show its empty message.
        String[] expected = {"Night nurse", "Senior caregiver", null};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // A copy of i, because the lambda needs an effectively final variable.
            int tab = i;
            // Waits until the page fragment exists and its progress bar is gone, which marks the
            // end of loading.
            assertTrue(StubServer.awaitMain(() -> page(host, tab) != null
                    && page(host, tab).getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE, WAIT));
            List<String> shown = texts(page(host, tab).getView());
            if (expected[i] != null) {
                assertTrue(shown.contains(expected[i]));
            } else {
                assertEquals(View.VISIBLE, page(host, tab).getView().findViewById(R.id.tv_no_job).getVisibility());
            }
        }
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist by the time this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The screen the dashboard's nested nav host shows. */
    private static Fragment shown(AppCompatActivity host) {
        Fragment dashboard = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment nav = dashboard.getChildFragmentManager().findFragmentById(R.id.nav_host_ondemand_dashboard);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment page(AppCompatActivity host, int position) {
        Fragment pager = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // "f" followed by the position is the tag ViewPager2's FragmentStateAdapter gives its
        // pages when item ids equal positions.
        return pager.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static List<String> texts(AppCompatActivity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown views count, so gone or hidden views add nothing.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the shown text view with the text, or the list row holding it. */
    private static void click(AppCompatActivity activity, String text) {
        View view = find(activity.findViewById(android.R.id.content), text);
        // Stops at the first clickable view or at a direct child of a RecyclerView; if find
        // returned null, getParent throws.
        while (!(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StubServer.awaitMain(() -> true, 0);
    }

    private static View find(View view, String text) {
        // contentEquals compares the text's characters with the CharSequence, whatever its type.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.lanletia.shell;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.adapters.MenuListAdapter;
import com.lanletia.models.MenuTitles;
import com.lanletia.WebViewActivity;
import com.lanletia.chat.ChatActivity;
import com.lanletia.fragments.alerts_matches_v4.JobAlertFragment;
import com.lanletia.fragments.dashboard_v4.ClientDashboardFragment;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.models.User;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.SettingsRoutes;
import com.lanletia.stub.ShellRoutes;
import com.lanletia.stub.StubServer;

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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4-A6: the drawer, the push deep links and the resume sync of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        user = member(server, "ada@client.example");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A member of the stand-in stored as the app's user. */
    static User member(StubServer server, String email) {
        User user = new User();
        user.setFirstName("");
        user.setLastName("");
        user.setPhone("");
        user.setEmail(email);
        JsonObject fields = new JsonObject();
        fields.addProperty("email", email);
        user.setUserID(server.routes(CoreRoutes.class).addMember(fields));
        AppController.getInstance().getDBAccess().storeUser(user);
        return user;
    }

    static MainActivityV4 startMain(Intent intent) {
        AppController.activityResumed();
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The screen the navigation host shows. */
    static Class<?> screen(MainActivityV4 main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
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
        assertTrue(StubServer.awaitMain(() -> menu.getVisibility() == View.VISIBLE, 5000));
        List<String> titles = new ArrayList<>();
        for (MenuTitles entry : ((MenuListAdapter) menu.getAdapter()).getParentList()) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    /** Taps the drawer row with the title. */
    private static void tap(MainActivityV4 main, String title) {
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_menu_title)).getText().toString().equals(title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    @Test
    public void theDrawerListsTheEntriesAndOpensTheirScreens() {
        server.routes(SettingsRoutes.class).socialMedia.addProperty("facebook", "facebook.example/care");
        MainActivityV4 main = startMain(new Intent());
        assertEquals(DashboardFragment.class, screen(main));

        assertEquals(Arrays.asList("Home", "Jobs", "Career Resources", "Contact Us", "Language", "Help"), openDrawer(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fb).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_twitter).getVisibility());
        main.findViewById(R.id.iv_fb).performClick();
        assertEquals("http://facebook.example/care", shadowOf(app).getNextStartedActivity().getDataString());
        tap(main, "Jobs");
        tap(main, "Alerts");
        assertEquals(JobAlertFragment.class, screen(main));

        // A client's member also gets the client dashboard, first in the drawer.
        server.routes(ShellRoutes.class).addClient(user.getEmail(), "Ada Client", "Acme Care");
        assertEquals("Dashboard", openDrawer(main).get(0));
        tap(main, "Dashboard");
        assertEquals(ClientDashboardFragment.class, screen(main));
        assertEquals("Acme Care", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());

        openDrawer(main);
        tap(main, "Help");
        assertEquals(HelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

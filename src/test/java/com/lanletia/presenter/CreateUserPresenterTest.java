/*
 * Checks that constructing CreateUserPresenter creates a member on the StubServer and stores it
 * locally. The member record must carry the saved push token, and the user id is kept both in the
 * local database and in preferences. Without an active network, the failure is reported at once,
 * before any request is made.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateUserPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds "created" or the error text passed to the listener.
     */
    private final String[] outcome = new String[1];
    private final CreateUserPresenter.OnCreateUserListener listener = new CreateUserPresenter.OnCreateUserListener() {
        @Override
        public void onSuccessCreateUser() {
            outcome[0] = "created";
        }

        @Override
        public void onFailedCreateUser(String error) {
            outcome[0] = error;
        }
    };
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createsTheMemberAndStoresTheUser() {
        // A push token is saved beforehand so the test can check that creation sends it as the
        // member's firebase_token.
        PreferenceHelper.getInstance(context).save("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople", "push-1");
        new CreateUserPresenter(context, listener);
        assertTrue(StubServer.awaitMain(() -> outcome[0] != null, 5000));
        assertEquals("created", outcome[0]);

        User user = AppController.getInstance().getDBAccess().getUser();
        // The stub's member record, looked up by the id stored locally, carries the token.
        assertEquals("push-1", server.routes(CoreRoutes.class).member(user.userID).get("firebase_token").getAsString());
        // The same id is also stored in preferences under the user id key.
        assertEquals(user.userID, PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.USER_ID.careforpeople"));
    }

    @Test
    public void withoutNetworkTheCreateFails() {
        // Robolectric's shadow reports no active network from here on.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new CreateUserPresenter(context, listener);
        // There is no wait: the failure is delivered inside the constructor, before it returns.
        assertEquals(context.getString(R.string.no_internet_connection), outcome[0]);
        // Nothing was stored, so the local user has no id.
        assertNull(AppController.getInstance().getDBAccess().getUser().userID);
    }
}

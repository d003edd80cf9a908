/*
 * Exercises AppSettingsPresenter and ProfileInfoPresenter on a fresh StubServer. newMember is also
 * used by other test classes. It chains member creation and token fetch, then waits on both with
 * one-slot arrays filled by the listeners. The tests then check that an expired token is replaced
 * during a profile read, that the version check compares the app against a minimum version, and
 * that a deleted account is refused.
 */
package com.lanletia.presenter;

import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.MemberItem;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsPresenterTest {
    /**
     * Shared by tokenListener and the profile listener; a test reads it after awaitMain sees it
     * set.
     */
    private final String[] outcome = new String[1];
    /**
     * Writes "token" on success or the error text, so the assertions can tell the two apart.
     */
    private final AppSettingsPresenter.GetTokenListener tokenListener = new AppSettingsPresenter.GetTokenListener() {
        @Override
        public void onSuccessGetToken() {
            outcome[0] = "token";
        }

        @Override
        public void onFailedGetToken(String error) {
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

    /** Registers a new member as the splash screen does and authorizes it; gives its id. */
    public static String newMember() {
        // One slot, so it can be filled from the nested anonymous classes; it ends as "token" or
        // an error text.
        String[] done = new String[1];
        // Building the presenter starts the creation; nothing else needs to be called.
        new CreateUserPresenter(AppController.getInstance(), new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                // The token is fetched only after creation succeeds, because it needs the userID
                // that creation stored in the local database.
                new AppSettingsPresenter().getToken(AppController.getInstance().getDBAccess().getUser().userID, false,
                        new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                done[0] = "token";
                            }

                            @Override
                            public void onFailedGetToken(String error) {
                                done[0] = error;
                            }
                        });
            }

            @Override
            public void onFailedCreateUser(String error) {
                done[0] = error;
            }
        });
        // Allows 15000 ms because two requests run one after the other.
        assertTrue(StubServer.awaitMain(() -> done[0] != null, 15000));
        assertEquals("token", done[0]);
        return AppController.getInstance().getDBAccess().getUser().userID;
    }

    private static String token() {
        return PreferenceHelper.getInstance(AppController.getInstance()).getString("user_auth_token");
    }

    @Test
    public void aNewMemberGetsATokenThatIsRefreshedWhenItExpires() {
        String userId = newMember();
        String first = token();
        // Expired after the first token was read, so the profile request meets an expired token
        // and a new one has to be stored.
        server.routes(CoreRoutes.class).expireTokens();

        MemberItem[] member = new MemberItem[1];
        new ProfileInfoPresenter(AppController.getInstance()).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                member[0] = memberItem;
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                outcome[0] = errorMsg;
            }
        });
        // Either callback ends the wait; the next line then needs the success branch.
        assertTrue(StubServer.awaitMain(() -> member[0] != null || outcome[0] != null, 5000));
        assertEquals(userId, member[0].getUserId());
        // The preference now holds a different token from the one saved at sign-up.
        assertNotEquals(first, token());
    }

    @Test
    public void theVersionCheckAsksForAnUpdateOfAnOutdatedApp() {
        Object[] answer = new Object[3];
        AppSettingsPresenter.AppVersionCheckerListener listener = new AppSettingsPresenter.AppVersionCheckerListener() {
            @Override
            public void onSuccessGettingVersion(boolean isLatestVersion, String message, String playstoreUrl) {
                answer[0] = isLatestVersion;
                answer[1] = playstoreUrl;
            }

            @Override
            public void onFailedGettingVersion(String message) {
                answer[2] = message;
            }
        };
        // With a minimum equal to the app's own version, the app counts as up to date.
        server.routes(CoreRoutes.class).setMinimumVersion(BuildConfig.VERSION_NAME);
        new AppSettingsPresenter().appVersionChecker(listener);
        assertTrue(StubServer.awaitMain(() -> answer[0] != null || answer[2] != null, 5000));
        assertEquals(true, answer[0]);

        // Cleared so the second wait sees only the new answer; answer[1] is set again on success.
        answer[0] = null;
        // With this minimum the check must report the app as not the latest and pass back the
        // store URL the stub holds.
        server.routes(CoreRoutes.class).setMinimumVersion("4.3.11");
        new AppSettingsPresenter().appVersionChecker(listener);
        assertTrue(StubServer.awaitMain(() -> answer[0] != null || answer[2] != null, 5000));
        assertEquals(false, answer[0]);
        assertEquals(CoreRoutes.STORE_URL, answer[1]);
    }

    @Test
    public void aDeletedAccountIsRefused() {
        String userId = newMember();
        String[] deleted = new String[1];
        new ProfileInfoPresenter(AppController.getInstance()).deleteAccount(userId, new ProfilePresenter.DeleteAccountListener() {
            @Override
            public void onSuccessDeleteAccount() {
                deleted[0] = "deleted";
            }

            @Override
            public void onFailedDeleteAccount(String error) {
                deleted[0] = error;
            }
        });
        assertTrue(StubServer.awaitMain(() -> deleted[0] != null, 5000));
        assertEquals("deleted", deleted[0]);

        // Reports the deletion through the failure callback of the token listener, with the
        // message asserted below.
        new AppSettingsPresenter().checkIfAccountDeleted(userId, tokenListener);
        assertTrue(StubServer.awaitMain(() -> outcome[0] != null, 5000));
        assertEquals("This account was deleted.", outcome[0]);
    }
}

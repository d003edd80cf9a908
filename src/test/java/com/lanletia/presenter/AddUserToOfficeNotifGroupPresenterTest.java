/*
 * Checks that adding the member to office notification groups subscribes Firebase Messaging topics
 * named careforpeople-<group>-android. There is one topic for each of the member's groups, plus
 * one for the group that settings map to the member's location_id. When location_id changes and
 * the presenter runs again, the old office's topic is dropped and the new office's topic is added.
 */
package com.lanletia.presenter;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.SettingsRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddUserToOfficeNotifGroupPresenterTest {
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
    public void subscribesTheOfficeGroupsAndLeavesTheOldOffice() {
        // Creates and authorises a member through the shared helper, so the presenter has a
        // signed-in user.
        String userId = AppSettingsPresenterTest.newMember();
        SettingsRoutes settings = server.routes(SettingsRoutes.class);
        // Maps each office location to its group; the topic names checked below are built from g1
        // and g2.
        settings.officeGroups.put("office-1", "g1");
        settings.officeGroups.put("office-2", "g2");
        // The test edits this object, and the stub's later answers for the member follow those
        // edits.
        JsonObject member = server.routes(CoreRoutes.class).member(userId);
        member.addProperty("location_id", "office-1");
        JsonArray groups = new JsonArray();
        groups.add("nurses");
        member.add("groups", groups);

        new AddUserToOfficeNotifGroupPresenter().addUserToNotificationOfficeGroup(AppController.getInstance());
        // Waits only for the nurses topic, then expects the office topic g1 to be present too.
        assertTrue(StubServer.awaitMain(() -> topics().contains("careforpeople-nurses-android"), 5000));
        assertTrue(topics().contains("careforpeople-g1-android"));

        member.addProperty("location_id", "office-2");
        new AddUserToOfficeNotifGroupPresenter().addUserToNotificationOfficeGroup(AppController.getInstance());
        assertTrue(StubServer.awaitMain(() -> topics().contains("careforpeople-g2-android"), 5000));
        // After the move to office-2, g1 must be gone, not kept next to g2.
        assertFalse(topics().contains("careforpeople-g1-android"));
    }

    private static Set<String> topics() {
        return FirebaseMessaging.getInstance().getTopics();
    }
}

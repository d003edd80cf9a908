/*
 * Updates a new member's profile through ProfileInfoPresenter, then reads it back with the same
 * presenter. The test checks that the name, the comma-separated keywords and the keyword filter
 * objects come back as sent.
 */
package com.lanletia.presenter;

import com.lanletia.AppController;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.MemberItem;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoPresenterTest {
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
    public void anUpdatedProfileIsReadBack() {
        AppSettingsPresenterTest.newMember();
        ProfileInfoPresenter presenter = new ProfileInfoPresenter(AppController.getInstance());
        KeywordFilter filter = new KeywordFilter();
        filter.setKeyword("nurse");
        HashMap<String, Object> body = new HashMap<>();
        body.put("first_name", "Ada");
        // Sent as one comma-separated string; read back as a list.
        body.put("keywords", "nurse,cna");
        // The list of KeywordFilter objects is sent next to the plain keywords.
        body.put("keywords_v2", Collections.singletonList(filter));
        String[] updated = new String[1];
        presenter.callUpdateProfilePresenter(body, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                updated[0] = "updated";
            }

            @Override
            public void onFailedUpdateProfile(String errorMsg) {
                updated[0] = errorMsg;
            }
        });
        assertTrue(StubServer.awaitMain(() -> updated[0] != null, 5000));
        assertEquals("updated", updated[0]);

        // Typed Object because it holds either the MemberItem or the error text.
        Object[] read = new Object[1];
        presenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                read[0] = memberItem;
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                read[0] = errorMsg;
            }
        });
        assertTrue(StubServer.awaitMain(() -> read[0] != null, 5000));
        MemberItem member = (MemberItem) read[0];
        assertEquals("Ada", member.getFirstName());
        // "nurse,cna" is split at the comma into two entries, in order.
        assertEquals(Arrays.asList("nurse", "cna"), member.getKeywords());
        assertEquals("nurse", member.getKeywordFilterList().get(0).getKeyword());
    }
}

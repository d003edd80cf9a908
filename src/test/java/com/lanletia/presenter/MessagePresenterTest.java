/*
 * Opens MessageActivity for a new member whose token has expired. It checks that only that
 * member's office messages are listed, newest first, and that the progress bar is hidden once the
 * list loads.
 */
package com.lanletia.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.messages.MessageActivity;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.MessageRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {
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
    public void theOfficeNotificationsAreListedNewestFirstEvenWithAnExpiredToken() {
        String userId = AppSettingsPresenterTest.newMember();
        server.routes(MessageRoutes.class).send(userId, "Welcome", "Glad to have you.");
        server.routes(MessageRoutes.class).send(userId, "Payday", "Pay goes out Friday.");
        // Addressed to another id, so it must not be counted.
        server.routes(MessageRoutes.class).send("someone-else", "Other", "Not for this member.");
        // Expired before the screen opens, so its first request has to renew the session.
        server.routes(CoreRoutes.class).expireTokens();

        // setup() runs the create, start and resume steps of the activity.
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_messages);
        // Waits for the adapter, since it is only there once the list has loaded.
        assertTrue(StubServer.awaitMain(() -> rv.getAdapter() != null, 5000));
        // Two rows: the message for someone else is left out.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The row may need a layout pass before its view holder exists; the result of this wait is
        // not asserted.
        StubServer.awaitMain(() -> rv.findViewHolderForAdapterPosition(0) != null, 1000);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // Payday was sent last, so it is shown first.
        assertEquals("Payday", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }
}

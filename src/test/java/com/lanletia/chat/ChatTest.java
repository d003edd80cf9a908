/*
 * Robolectric tests of the chat screens over Firestore: the inbox list, a two-way conversation and
 * a one-way message's detail screen. setUp stores the signed-in user m1 and registers a main
 * screen whose profile the conversation screen reads. It then seeds conversation c1, with one
 * unseen message from the recruiter, and c2, a one-way message to all that only another user has
 * seen. Each test launches ChatActivity, clicks rows and runs the main looper with idle(). It then
 * checks the shown rows, the Firestore documents and the unread total the activity returns in its
 * result intent.
 */
package com.lanletia.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.chat.message.MessageDetailActivity;
import com.lanletia.fragments.CareerResourceViewerActivity;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.models.User;
import com.lanletia.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.lanletia.stub.StubServer.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1 inbox, C2 conversation, C3 message detail, over the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Collection path shared by every seeded conversation and every read-back in the tests.
     */
    private static final String CONVERSATIONS = "careforpeople/careforpeople/conversations";
    private static final String EMAIL = "ann@example.com";
    private static final String STAFF = "rita@office.example";
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Taken once per test, so dates set relative to it keep a fixed order: a larger date is a
     * newer message.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        StubServer.freshProcess();
        User user = new User();
        user.setUserID("m1");
        user.setEmail(EMAIL);
        AppController.getInstance().getDBAccess().storeUser(user);
        // the conversation is opened over the main screen, whose profile gives the avatar
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).get();
        // The main activity is only created, not set up. Its view model and the static instance
        // are set by hand so the conversation screen can reach the profile.
        main.profileViewModel = new ProfileViewModel(AppController.getInstance());
        MainActivityV4.instance = main;

        // a two-way conversation with one unseen message, and a one-way message to everyone
        db.collection(CONVERSATIONS).document("c1").set(fields("participants", Arrays.asList(EMAIL, STAFF),
                "lastMessage", incoming("Can you cover Friday?", now - 1000)), SetOptions.merge());
        // The message itself goes in the messages subcollection; the lastMessage above is the copy
        // on the conversation document that the inbox row shows.
        messages("c1").add(incoming("Can you cover Friday?", now - 1000));
        db.collection(CONVERSATIONS).document("c2").set(fields("participants", Collections.singletonList("all"),
                "seenBy", Collections.singletonList("bob@example.com"),
                "lastMessage", fields("date", now - 5000, "message", "The office is closed Monday.", "title", "Holiday",
                        "senderName", "Office", "isOneWay", true, "status", "sent")), SetOptions.merge());
    }

    @Test
    public void theInboxShowsTheConversationsWithTheirUnreadMarks() {
        ChatActivity chat = launch();
        RecyclerView rv = chat.findViewById(R.id.rv_inbox);
        assertEquals(2, rv.getAdapter().getItemCount());
        // A row's texts are the sender name, the "New" mark, then the message text. startsWith
        // leaves room for any texts that follow.
        assertTrue(texts(row(rv, 0)).startsWith("Rita Recruiter|New|Can you cover Friday?"));
        assertTrue(texts(row(rv, 1)).startsWith("Holiday|New|The office is closed Monday."));
        // 2 because c1's last message is unseen and c2's seenBy list lacks EMAIL.
        assertEquals(2, unread(chat));
    }

    @Test
    public void openingAConversationMarksItsMessagesSeen() {
        ChatActivity chat = launch();
        openRow(chat, 0);
        for (QueryDocumentSnapshot m : messages("c1").get().getResult()) {
            assertEquals(true, m.getBoolean("seen"));
        }
        // Back is pressed on the conversation through its static instance. The inbox should then
        // drop c1's mark and count only c2.
        ChatActivity._instance.onBackPressed();
        idle();
        RecyclerView rv = chat.findViewById(R.id.rv_inbox);
        assertFalse(texts(row(rv, 0)).contains("New"));
        assertEquals(1, unread(chat));
    }

    @Test
    public void sendingAMessageAddsItAndUpdatesLastMessage() {
        ChatActivity chat = launch();
        openRow(chat, 0);
        ((EditText) chat.findViewById(R.id.et_message)).setText("Yes, I can.");
        chat.findViewById(R.id.iv_send).performClick();
        idle();
        List<Map<String, Object>> sent = new ArrayList<>();
        for (QueryDocumentSnapshot m : messages("c1").get().getResult()) {
            if ("Yes, I can.".equals(m.getString("message"))) sent.add(m.getData());
        }
        assertEquals(1, sent.size());
        // The reply goes to the sender of the last incoming message, here STAFF's address, and is
        // sent as m1.
        assertEquals(STAFF, sent.get(0).get("receiverId"));
        assertEquals("m1", sent.get(0).get("senderId"));
        Map<?, ?> last = (Map<?, ?>) doc("c1").get("lastMessage");
        assertEquals("Yes, I can.", last.get("message"));
        // The stored user has no name set; "Ann Lee" is the receiverName that the incoming message
        // carries for m1.
        assertEquals("Ann Lee", last.get("senderName"));
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        // Two rows: the seeded message and the one just sent.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void aReplyAfterTheUsersOwnLastMessageGoesToTheSameReceiver() {
        // Replaces lastMessage with one that m1 sent, so the reply must reuse that message's
        // receiver, s7, instead of the sender of the incoming message.
        db.collection(CONVERSATIONS).document("c1").set(fields("lastMessage", fields("date", now - 500,
                "message", "See you Friday.", "senderId", "m1", "senderName", "Ann Lee", "receiverId", "s7",
                "receiverEmail", STAFF, "receiverName", "Rita Recruiter", "status", "sent")), SetOptions.merge());
        ChatActivity chat = launch();
        openRow(chat, 0);
        ((EditText) chat.findViewById(R.id.et_message)).setText("And Saturday?");
        chat.findViewById(R.id.iv_send).performClick();
        idle();
        Map<?, ?> last = (Map<?, ?>) doc("c1").get("lastMessage");
        assertEquals("And Saturday?", last.get("message"));
        assertEquals("s7", last.get("receiverId"));
        assertEquals(STAFF, last.get("receiverEmail"));
    }

    @Test
    public void scrollingUpLoadsTheOlder20() {
        // The 30 messages are dated just after now - 100000, all older than the seeded one at now
        // - 1000, so there are 31 sent messages in all.
        for (int i = 1; i <= 30; i++) messages("c1").add(incoming("Earlier " + i, now - 100000 + i));
        // an older message that is not sent stays hidden, as in the live list
        Map<String, Object> draft = incoming("Draft", now - 200000);
        draft.put("status", "draft");
        messages("c1").add(draft);
        ChatActivity chat = launch();
        openRow(chat, 0);
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        // The first page holds the newest 20 messages.
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.smoothScrollToPosition(19);
        idle();
        // Scrolling to the last loaded row fetches the remaining 11, so 20 + 11 = 31; counting the
        // draft would give 32.
        assertEquals(31, rv.getAdapter().getItemCount());
    }

    @Test
    public void aMessageWithAFileShowsItsFileRow() {
        Map<String, Object> msg = incoming("Your schedule", now);
        msg.put("selectedFiles", Collections.singletonList(fields("ext", "pdf", "filename", "f1.pdf",
                "originalname", "Schedule.pdf", "type", "document", "url", "https://files.example/f1.pdf")));
        messages("c1").add(msg);
        ChatActivity chat = launch();
        openRow(chat, 0);
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        // The newest message comes first: the file message dated now is row 0, and the seeded one
        // at now - 1000 is row 1.
        RecyclerView files = row(rv, 0).findViewById(R.id.rv_file);
        assertEquals(View.VISIBLE, files.getVisibility());
        // The file row shows ext and originalname, not filename.
        assertEquals("pdf|Schedule.pdf", texts(files.getChildAt(0)));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.rv_file).getVisibility());
        files.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so the intent is
        // checked directly.
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(CareerResourceViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://files.example/f1.pdf", viewer.getStringExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL));
    }

    @Test
    public void aOneWayMessageOpensItsDetailAndIsMarkedSeen() {
        ChatActivity chat = launch();
        row(chat.findViewById(R.id.rv_inbox), 1).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Row 1 is c2, which is older than c1. The detail screen is built from the recorded intent
        // because Robolectric does not start it.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        idle();
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("The office is closed Monday."));
        // EMAIL is appended after the existing reader, and bob's entry stays first.
        assertEquals(Arrays.asList("bob@example.com", EMAIL), doc("c2").get("seenBy"));
        assertEquals(1, unread(chat));
    }

    private ChatActivity launch() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idle();
        return chat;
    }

    private void openRow(ChatActivity chat, int row) {
        row(chat.findViewById(R.id.rv_inbox), row).performClick();
        idle();
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which ends
        // the test with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private QueryDocumentSnapshot doc(String id) {
        // Reads every conversation and scans for the id; returns null when none matches.
        for (QueryDocumentSnapshot d : db.collection(CONVERSATIONS).get().getResult()) {
            if (d.getId().equals(id)) return d;
        }
        return null;
    }

    private static int unread(Activity chat) {
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        // ChatActivity reports the unread total through its result; -1 means the extra was never
        // set.
        return shadowOf(chat).getResultIntent().getIntExtra("total_unread_counts", -1);
    }

    private CollectionReference messages(String conversation) {
        return db.collection(CONVERSATIONS).document(conversation).collection("messages");
    }

    private Map<String, Object> incoming(String text, long date) {
        return fields("date", date, "message", text, "senderId", STAFF, "senderName", "Rita Recruiter",
                "receiverId", "m1", "receiverEmail", EMAIL, "receiverName", "Ann Lee", "seen", false, "status", "sent");
    }

    /** The visible texts of a view tree, joined with "|". */
    private static String texts(View v) {
        // Hidden or gone views give "", and the caller then adds no separator, so the joined
        // string holds only what is shown.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) out.append(out.length() > 0 ? "|" : "").append(t);
            }
        }
        return out.toString();
    }

    private static void idle() {
        // Advances the main looper's clock by 2 seconds, which runs any delayed posts and
        // callbacks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

/*
 * Checks how model classes turn stored or received data into what screens show. The inputs are a
 * UserProfile bound into the profile layout, MemberItem answers in both string and object JSON
 * form, an Inbox read from a Firestore message that holds only a file, and timesheet comments
 * chosen by manager flag. Each test builds its input the way the app code named in its comments
 * stores or receives it.
 */
package com.lanletia.models;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileViewBinding;
import com.lanletia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The display values and parsing rules that screens take from the models. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void shiftProfileViewShowsNameDaysAndHours() {
        // stored as MainActivityV4.initUpdateProfileRoomDb stores it
        UserProfile profile = new UserProfile("u1", "Ann", "Lee", "ann@mail.example", "+15550100",
                "mon,tue,fri,", "08:00 AM,05:00 PM", null, 0);
        // bound as ProfileViewFragment binds it
        FragmentProfileViewBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
                R.layout.fragment_profile_view, null, false);
        // executePendingBindings applies the binding at once; without it the text views would
        // still be empty when they are read.
        b.setProfile(profile);
        b.executePendingBindings();

        assertEquals("Ann Lee", b.tvFullName.getText().toString());
        // The stored "mon,tue,fri," ends with a comma, yet no empty day shows: each day is
        // capitalised and the days are joined with ", ".
        assertEquals("Mon, Tue, Fri", b.etDay.getText().toString());
        // The stored "start,end" pair is shown as "start - end".
        assertEquals("08:00 AM - 05:00 PM", b.etTime.getText().toString());
    }

    @Test
    public void memberAnswersComeBackFromTheJsonTheAppSent() throws Exception {
        // MainActivityV4 posts users_meta as JSON text; the server may also answer an object
        MemberItem sent = new Gson().fromJson("{\"users_meta\":\"{\\\"shirt\\\":\\\"M\\\",\\\"years\\\":3}\"}", MemberItem.class);
        // The same field as a real JSON object, which getUsersMeta must read as well.
        MemberItem object = new Gson().fromJson("{\"users_meta\":{\"shirt\":\"M\"}}", MemberItem.class);

        // From the string form the number 3 comes back as the string "3", since the map holds
        // strings.
        HashMap<String, String> answers = sent.getUsersMeta();
        assertEquals("M", answers.get("shirt"));
        assertEquals("3", answers.get("years"));
        assertEquals("M", object.getUsersMeta().get("shirt"));
        // A MemberItem with no answers gives an empty JSON object, not null.
        assertEquals("{}", new MemberItem().getUsersMetaJSON().toString());
    }

    @Test
    public void aStoredMessageWithOnlyAFileReadsItsIdAndAnEmptyText() {
        User user = new User();
        user.setEmail("ann@example.com");
        // A local user with an email is in place before the message is read.
        AppController.getInstance().getDBAccess().storeUser(user);
        CollectionReference messages = FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations/c9/messages");
        // The document has no "message" field at all, only one entry in selectedFiles.
        messages.document("msg1").set(StubServer.fields("date", 1L, "senderId", "rita@office.example",
                "selectedFiles", Collections.singletonList(StubServer.fields("ext", "pdf", "filename", "f1.pdf",
                        "originalname", "Schedule.pdf", "type", "document", "url", "https://files.example/f1.pdf"))), SetOptions.merge());
        // as MessagingFragment reads each message of the conversation
        Inbox msg = new Inbox();
        // getResult is taken straight from the query task, so the read has to be complete as soon
        // as get returns.
        msg.initMessage(messages.get().getResult().iterator().next());

        // The id comes from the Firestore document id, msg1.
        assertEquals("msg1", msg.getConversationId());
        // The missing text reads as an empty string rather than null.
        assertEquals("", msg.getMessage());
    }

    @Test
    public void deniedTimesheetShowsTheNewestManagerComment() {
        GetTimeSheetData data = new Gson().fromJson("{\"status\":\"denied\",\"comments\":["
                + "{\"comment\":\"Week done\",\"name\":\"Ann Lee\"},"
                + "{\"comment\":\"Fix Monday\",\"name\":\"Bo Ray\",\"manager\":true},"
                + "{\"comment\":\"Fixed\",\"name\":\"Ann Lee\"},"
                + "{\"comment\":\"Still wrong\",\"name\":\"Bo Ray\",\"manager\":true}]}", GetTimeSheetData.class);

        // With true, the newest manager comment wins: of "Fix Monday" and "Still wrong", the later
        // one in the array is shown as "name: comment".
        assertEquals("Bo Ray: Still wrong", data.getCommentDisplay(true));
        // With false, the newest comment without the manager flag is taken: "Fixed" comes after
        // "Week done".
        assertEquals("Ann Lee: Fixed", data.getCommentDisplay(false));
    }
}

/*
 * Tests the apply flow of the job detail screen end to end against a StubServer that is started
 * before each test and stopped after it. The shared member helper registers a member on the stub,
 * stores the matching user in the app database and waits until the app has fetched a token, so
 * screens opened afterwards act as signed in. Each test opens JobDetailActivity with a Job posted
 * on the stub, taps apply, and then reads what JobRoutes recorded: read marks, sent mails and
 * attachments. Server answers arrive asynchronously, so results are polled on the main looper
 * through StubServer.awaitMain.
 */
package com.lanletia.fragments.joblist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.Job;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.JobRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {
    private StubServer server;
    private JobRoutes jobs;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps recordings such as read and mails from carrying over
        // between tests.
        server = StubServer.start();
        jobs = server.routes(JobRoutes.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A member with this e-mail stored on the device and a member token; gives its id. */
    public static String member(StubServer server, String email) {
        // These are the fields registered on the stub; the returned id becomes the local user's id
        // so that the token request matches the member.
        JsonObject fields = new JsonObject();
        fields.addProperty("email", email);
        fields.addProperty("first_name", "Ann");
        String id = server.routes(CoreRoutes.class).addMember(fields);
        User user = new User();
        user.userID = id;
        user.email = email;
        user.firstName = "Ann";
        AppController.getInstance().getDBAccess().storeUser(user);
        // A one-element array lets the anonymous listener hand a result back to this method; null
        // means no callback has run yet.
        String[] done = new String[1];
        new AppSettingsPresenter().getToken(id, false, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                done[0] = "token";
            }

            @Override
            public void onFailedGetToken(String error) {
                done[0] = error;
            }
        });
        // Fails if neither callback runs within 5000 ms; the next line then fails if the callback
        // carried an error string instead of "token".
        assertTrue(StubServer.awaitMain(() -> done[0] != null, 5000));
        assertEquals("token", done[0]);
        return id;
    }

    @Test
    public void openingAJobMarksItReadAndApplyingAfterCompletingTheProfileMailsTheApplication() {
        // An empty e-mail leaves the profile incomplete, which the first apply tap below must
        // refuse.
        String id = member(server, "");
        Job job = jobs.post("J7", "Night nurse", "<p>Care for patients</p>", "Austin, TX");
        JobDetailActivity screen = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent(AppController.getInstance(), JobDetailActivity.class).putExtra("job", job)).setup().get();
        // Opening the screen alone records J7 as read; the read map is keyed by member id.
        assertTrue(StubServer.awaitMain(() -> jobs.read.containsKey(id), 5000));
        assertTrue(jobs.read.get(id).contains("J7"));

        screen.findViewById(R.id.btn_apply_now).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.jb_complete_profile_to_apply), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // the profile screen saves the e-mail while the job stays open
        User user = AppController.getInstance().getDBAccess().getUser();
        user.email = "ann@example.com";
        // The stored user is replaced through clearUser and storeUser while the screen stays open,
        // so the second tap must read the new e-mail.
        AppController.getInstance().getDBAccess().clearUser();
        AppController.getInstance().getDBAccess().storeUser(user);

        screen.findViewById(R.id.btn_apply_now).performClick();
        // The toast marks the end of sending; only after it are the recorded mails checked.
        assertTrue(StubServer.awaitMain(() -> ShadowToast.getLatestToast() != null, 5000));
        // Exactly one mail, which also shows that the refused first tap sent nothing.
        assertEquals(1, jobs.mails.size());
        Map<String, String> mail = jobs.mails.get(0);
        assertEquals("v2/mail/send", mail.get("path"));
        assertEquals("J7", mail.get("job_id"));
        assertEquals("ann@example.com", mail.get("email"));
        assertEquals(screen.getString(R.string.jb_application_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResumeTheCompanyRequiresIsPickedAndMailedAsAttachment() throws Exception {
        member(server, "ann@example.com");
        // With requiredResume set on the stub, applying must ask for a document instead of mailing
        // straight away.
        jobs.requiredResume = true;
        Job job = jobs.post("J8", "Cook", "Kitchen work", "Houston, TX");
        JobDetailActivity screen = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent(AppController.getInstance(), JobDetailActivity.class).putExtra("job", job)).setup().get();
        screen.findViewById(R.id.btn_apply_now).performClick();
        // The picker is started after a server answer, so the test polls for the
        // started-for-result intent instead of reading it at once.
        assertTrue(StubServer.awaitMain(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File resume = File.createTempFile("resume", ".txt");
        Files.writeString(resume.toPath(), "Ann's resume");
        // Returns a file URI as though the user had picked the temp file; its text must come back
        // as the attachment.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));

        assertTrue(StubServer.awaitMain(() -> jobs.mails.size() == 1, 5000));
        // The attachment path, unlike the plain "v2/mail/send" of the first test.
        assertEquals("v2/mail/attachment/send", jobs.mails.get(0).get("path"));
        assertEquals("J8", jobs.mails.get(0).get("job_id"));
        assertEquals("Ann's resume", jobs.mails.get(0).get("attachment"));
    }
}

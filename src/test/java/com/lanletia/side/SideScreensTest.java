/*
 * Tests of the side screens against a StubServer: language, contacts and nearest office, career
 * resources, refer a friend, profile questions and onboarding forms. setUp adds a member with
 * profile metadata on the stub and stores a matching local user. It then requests a token through
 * AppSettingsPresenter and fails setup unless the listener reports success. Each test seeds the
 * stub's route lists, builds a screen, and waits with awaitMain for its RecyclerView rows to bind.
 * It then checks text, started intents, saved preferences or what the stub received. row reads a
 * bound item by adapter position, and lastDialogText reads the newest dialog's message.
 */
package com.lanletia.side;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.ReferAFriendActivity;
import com.lanletia.WebViewActivity;
import com.lanletia.fragments.CareerResourceViewerActivity;
import com.lanletia.fragments.CareerResourcesActivity;
import com.lanletia.fragments.ContactsActivity;
import com.lanletia.fragments.LanguageSettingsActivity;
import com.lanletia.fragments.NearestOfficeActivity;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Career;
import com.lanletia.models.Contact;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.profile.ProfileActivity;
import com.lanletia.stub.CoreRoutes;
import com.lanletia.stub.OnBoardingRoutes;
import com.lanletia.stub.SettingsRoutes;
import com.lanletia.stub.SideRoutes;
import com.lanletia.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.stub.StubServer.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2-S8: language, contacts, career resources, refer a friend, profile, onboarding, web pages. */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private StubServer server;
    /**
     * Stub id of the member added in setUp; the tests compare the referral's user_id, the signed
     * form URLs and the saved metadata against it.
     */
    private String member;
    /**
     * Preferences read back to check the saved language and the chosen office.
     */
    private final PreferenceHelper pref = PreferenceHelper.getInstance(AppController.getInstance());

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // users_meta.site gives the profile's URL question an existing answer, which the profile
        // test expects in its first row.
        JsonObject fields = JsonParser.parseString("{\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"email\":\"ann@example.com\","
                + "\"users_meta\":{\"site\":\"https://ann.example\"}}").getAsJsonObject();
        member = server.routes(CoreRoutes.class).addMember(fields);
        User user = new User();
        user.setUserID(member);
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setEmail("ann@example.com");
        user.setPhone("");
        AppController.getInstance().getDBAccess().storeUser(user);
        // One-element array so the anonymous listener can record the outcome: null means no answer
        // yet, "ok" means success, and anything else is the error text.
        String[] token = new String[1];
        new AppSettingsPresenter().getToken(member, false, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                token[0] = "ok";
            }

            @Override
            public void onFailedGetToken(String error) {
                token[0] = error;
            }
        });
        // Waits up to 5 s; the following equality check shows the error text if the request
        // failed.
        assertTrue(awaitMain(() -> token[0] != null, 5000));
        assertEquals("ok", token[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingALanguageSavesAndAppliesIt() {
        LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        // Choosing Spanish saves "es" under language_key, sets the JVM default locale and the
        // app's resource configuration, finishes the screen and restarts from SplashActivity.
        screen.findViewById(R.id.ll_spanish).performClick();
        assertEquals("es", pref.getString("language_key"));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", AppController.getInstance().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.lanletia.SplashActivity", restart.getComponent().getClassName());
        // A help screen built afterwards shows its toolbar title in Spanish, so resources loaded
        // later use the new locale.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("Ayuda", ((Toolbar) help.findViewById(R.id.top_app_bar)).getTitle().toString());
    }

    @Test
    public void contactsListTheOfficesAndKeepTheChosenOne() {
        SettingsRoutes settings = server.routes(SettingsRoutes.class);
        // The first office has a phone but no email; the second has a website and an email but no
        // phone.
        settings.offices.add(model(Contact.class, "id", "o1", "name", "Downtown", "city", "Austin", "state", "TX", "phone", "5125550100"));
        settings.offices.add(model(Contact.class, "id", "o2", "name", "Northside", "city", "Dallas", "state", "TX",
                "website", "north.example", "email", "north@office.example"));
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView rv = contacts.findViewById(R.id.rv_contacts);
        // Both rows must be bound, not just counted by the adapter, before their views are read.
        assertTrue(awaitMain(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null, 5000));
        assertEquals("Downtown", ((TextView) row(rv, 0).findViewById(R.id.tv_office_name)).getText().toString());
        // The address line joins city and state with a comma and a space: Dallas and TX give
        // "Dallas, TX".
        assertEquals("Dallas, TX", ((TextView) row(rv, 1).findViewById(R.id.tv_office_address)).getText().toString());
        // An office without an email has its email button hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.btn_email).getVisibility());
        // The call button starts ACTION_DIAL with a tel: URI of the office phone, which opens the
        // dialer rather than placing the call.
        row(rv, 0).findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5125550100", call.getDataString());

        // The nearest-office picker lists the same offices from the stub.
        NearestOfficeActivity nearest = Robolectric.buildActivity(NearestOfficeActivity.class).setup().get();
        RecyclerView offices = nearest.findViewById(R.id.rv_contacts);
        assertTrue(awaitMain(() -> row(offices, 1) != null, 5000));
        // Picking the second office finishes the picker and stores its id, website and city in
        // preferences, and stores the office in the local database under its id.
        row(offices, 1).performClick();
        assertTrue(nearest.isFinishing());
        assertEquals("o2", pref.getString("selected_nearest_office"));
        assertEquals("north.example", pref.getString("SELECTED_OFFICE_WEBSITE_URL"));
        assertEquals("Dallas", pref.getString("selected_office_city"));
        assertEquals("Northside", AppController.getInstance().getDBAccess().getSelectedContact("o2").getName());
    }

    @Test
    public void careerResourcesListAndOpenADocument() {
        // A single PDF resource is placed on the stub.
        server.routes(SideRoutes.class).careerResources.add(model(Career.class, "name", "Resume tips", "url", "https://files.example/tips.pdf", "type", "pdf"));
        CareerResourcesActivity list = Robolectric.buildActivity(CareerResourcesActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_career_resources);
        assertTrue(awaitMain(() -> row(rv, 0) != null, 5000));
        assertEquals("Resume tips", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // A tap opens CareerResourceViewerActivity; building it from the captured intent shows its
        // web view loading the resource's URL.
        row(rv, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CareerResourceViewerActivity.class.getName(), open.getComponent().getClassName());
        CareerResourceViewerActivity viewer = Robolectric.buildActivity(CareerResourceViewerActivity.class, open).setup().get();
        assertEquals("https://files.example/tips.pdf", shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aReferralIsSentByEmail() {
        ReferAFriendActivity refer = Robolectric.buildActivity(ReferAFriendActivity.class).setup().get();
        ((EditText) refer.findViewById(R.id.et_friend_first_name)).setText("Bo");
        ((EditText) refer.findViewById(R.id.et_friend_last_name)).setText("Diaz");
        // The first send has no email, so the email field gets the cannot_be_blank error.
        refer.findViewById(R.id.btn_send).performClick();
        assertEquals(refer.getString(R.string.cannot_be_blank), ((EditText) refer.findViewById(R.id.et_friend_email)).getError());
        ((EditText) refer.findViewById(R.id.et_friend_email)).setText("bo@example.com");
        refer.findViewById(R.id.btn_send).performClick();
        // Once an email is filled in, the referral is sent and the screen finishes within 5 s.
        assertTrue(awaitMain(refer::isFinishing, 5000));
        SideRoutes side = server.routes(SideRoutes.class);
        // Checks the stub's first recorded referral as one string, joined by "|": the by field,
        // the member's first name, the friend's first name, the friend's email and the member id.
        assertEquals("email|Ann|Bo|bo@example.com|" + member, side.referrals.get(0).get("by") + "|" + side.referrals.get(0).get("first_name")
                + "|" + side.referrals.get(0).get("referal_first_name") + "|" + side.referrals.get(0).get("email") + "|" + side.referrals.get(0).get("user_id"));
    }

    @Test
    public void answeredQuestionsAreSavedAndARequiredOneIsChecked() {
        // Three questions are seeded: an optional URL, a required Yes/No and a required free-text
        // one, with required given as the strings "true" or "false".
        server.routes(SettingsRoutes.class).profileSettings.addAll(JsonParser.parseString("["
                + "{\"slug\":\"site\",\"name\":\"Website\",\"type\":\"URL\",\"required\":\"false\"},"
                + "{\"slug\":\"cpr\",\"name\":\"CPR certified\",\"type\":\"Yes/No\",\"required\":\"true\"},"
                + "{\"slug\":\"bio\",\"name\":\"About you\",\"type\":\"Free Text\",\"required\":\"true\"}]").getAsJsonArray());
        // the device kept no first name; the saved profile keeps the member's from the server
        User kept = AppController.getInstance().getDBAccess().getUser();
        // Emptying the local first name lets the last check show that, after saving, the name
        // comes back from the server's copy of the member.
        kept.setFirstName("");
        AppController.getInstance().getDBAccess().clearUser();
        AppController.getInstance().getDBAccess().storeUser(kept);
        // is_helper true makes the profile screen show its tv_helper banner.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("is_helper", true)).setup().get();
        RecyclerView rv = profile.findViewById(R.id.rv_custom_questions);
        // Waits until the third question row is bound, since answers are read and typed into rows
        // 0 to 2.
        assertTrue(awaitMain(() -> rv.getAdapter() != null && row(rv, 2) != null, 5000));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_helper).getVisibility());
        // The URL question starts filled with the site saved in the member's users_meta.
        assertEquals("https://ann.example", ((EditText) row(rv, 0).findViewById(R.id.et_answer)).getText().toString());
        // With CPR answered yes but the bio empty, saving stops with a dialog naming the missing
        // required question.
        row(rv, 1).findViewById(R.id.rb_yes).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals("About you is required", lastDialogText());

        ((EditText) row(rv, 2).findViewById(R.id.et_answer)).setText("Ten years of home care.");
        // Once the bio is filled, the save goes through and the screen finishes with RESULT_OK.
        profile.findViewById(R.id.btn_save).performClick();
        assertTrue(awaitMain(profile::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // The stub keeps users_meta as a JSON string, so it is parsed again; the Yes/No answer is
        // saved as "Yes", and the bio and the existing site are saved too.
        JsonObject meta = JsonParser.parseString(server.routes(CoreRoutes.class).member(member).get("users_meta").getAsString()).getAsJsonObject();
        assertEquals("Yes|Ten years of home care.|https://ann.example", meta.get("cpr").getAsString() + "|"
                + meta.get("bio").getAsString() + "|" + meta.get("site").getAsString());
        // After saving, the local user has the first name from the server again.
        assertEquals("Ann", AppController.getInstance().getDBAccess().getUser().getFirstName());
    }

    @Test
    public void onboardingListsTheFormsAndOpensOne() {
        OnBoardingRoutes onBoarding = server.routes(OnBoardingRoutes.class);
        // A packet with two forms; marking step1 complete gives the progress line "1 of 2 forms
        // completed".
        onBoarding.assignPacket(member, "New hire packet", "W-4", "Direct deposit");
        onBoarding.complete(member, "step1");
        OnBoardingHostActivity host = Robolectric.buildActivity(OnBoardingHostActivity.class).setup().get();
        RecyclerView rv = host.findViewById(R.id.rv_onboarding);
        assertTrue(awaitMain(() -> row(rv, 1) != null, 5000));
        assertEquals("New hire packet", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1 of 2 forms completed", ((TextView) host.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("Direct deposit", ((TextView) row(rv, 1).findViewById(R.id.tv_form_name)).getText().toString());
        row(rv, 1).performClick();
        // The next activity is awaited, not read at once, because opening a form first fetches a
        // signed URL from the stub.
        assertTrue(awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null, 5000));
        Intent open = shadowOf(host).getNextStartedActivity();
        String url = open.getStringExtra("web_url");
        // The stub records which member each signed URL was issued for; the URL points at step2 of
        // this member's workflow, the step after the completed one.
        assertEquals(member, onBoarding.signedUrls.get(url));
        assertTrue(url.startsWith("https://forms.example/onboarding/wf-" + member + "/step2"));
        // The web view screen loads exactly the signed URL it was given.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Returns the bound item view at an adapter position, or null while that position has no view
     * holder; the waits poll on this.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Reads the message view of the most recent dialog Robolectric recorded.
     */
    private static String lastDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}

/*
 * Runs the shift-account flows of ShiftHostActivity against StubServer: the e-mail check, the
 * registration form with its SMS code and PIN, the profile view, PIN reset and change, account
 * deletion, and an avatar upload. Static helpers drive the UI and the main looper: tap clicks each
 * view and then idles 200 ms, at and reaches read or wait for the nav destination, and dialog and
 * ok handle the latest dialog. signedInWorker writes a complete account to the stub and the token,
 * user id and PIN to preferences, and is called before the host is built; appStarted instead
 * creates the member the app makes at start. Gallery is a content provider serving one picture
 * file.
 */
package com.lanletia.fragments.rapid_deployment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.PinActivity;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.presenter.CreateUserPresenter;
import com.lanletia.models.UserProfile;
import com.lanletia.stub.ShiftRoutes;
import com.lanletia.stub.StubServer;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.awaitMain;
import static com.lanletia.stub.StubServer.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs RD1-RD6 in the shift host: e-mail check, profile form, SMS code, PIN, profile view, delete. */
@RunWith(RobolectricTestRunner.class)
public class ShiftAccountTest {
    /**
     * The preference key of the saved PIN, checked after each PIN flow.
     */
    static final String PIN = "com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin";
    private StubServer server;
    private ShiftRoutes shifts;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        shifts = server.routes(ShiftRoutes.class);
        shifts.addIndustry("i1", "Healthcare");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ShiftHostActivity host(Intent intent) {
        return Robolectric.buildActivity(ShiftHostActivity.class, intent).setup().get();
    }

    static int at(Activity host) {
        // The current destination of the shift nav graph; reaches polls it for up to 5000 ms.
        return Navigation.findNavController(host, R.id.nav_host_shift).getCurrentDestination().getId();
    }

    static boolean reaches(Activity host, int destination) {
        return awaitMain(() -> at(host) == destination, 5000);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        // Null before any dialog has been shown, otherwise the message text of the latest one.
        return dialog() == null ? null : String.valueOf(((TextView) dialog().findViewById(android.R.id.message)).getText());
    }

    static void ok() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the dialog's handler and any navigation it starts run.
        settle();
    }

    static void settle() {
        // Advances the main looper's clock by 200 ms, running posted and delayed work that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static void tap(Activity screen, int... views) {
        for (int view : views) {
            screen.findViewById(view).performClick();
            settle();
        }
    }

    static void enterPin(Activity screen) {
        // Each PIN flow below enters this twice and then expects "1984" to be saved.
        tap(screen, R.id.btn1, R.id.btn9, R.id.btn8, R.id.btn4);
    }

    /** Types the code the SMS stand-in sent (or another) and submits it from the toolbar. */
    static void submitCode(Activity host, String code) {
        // Waits until a code has been sent, so it can be read back or deliberately mismatched.
        awaitMain(() -> PhoneAuthProvider.lastSentCode() != null, 3000);
        type(host, R.id.et_otp, code);
        tap(host, R.id.btn_submit);
        // A condition that never holds turns awaitMain into a fixed 500 ms pause for the
        // verification answer.
        awaitMain(() -> false, 500);
    }

    /** The anonymous member the app's start creates. */
    static void appStarted() {
        String[] done = new String[1];
        new CreateUserPresenter(AppController.getInstance(), new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                done[0] = "ok";
            }

            @Override
            public void onFailedCreateUser(String error) {
                done[0] = error;
            }
        });
        // Passes only when the success callback ran within 5000 ms; an error string or no callback
        // fails.
        assertTrue(awaitMain(() -> "ok".equals(done[0]), 5000));
    }

    /** A verified worker with a shift account, signed in on this device with PIN 1984. */
    static String signedInWorker(ShiftRoutes shifts) {
        // One job position and Monday availability; fields builds the maps that GSON turns into
        // the account JSON.
        JsonObject profile = GSON.toJsonTree(fields("email", "ann@example.com", "first_name", "Ann", "last_name", "Lee",
                "phone", "+1 650-555-1234", "industry", "i1", "job_positions", new Object[]{fields("job_id", "p1", "title", "Nurse")},
                "availability", fields("start_time", "08:00 AM", "end_time", "05:00 PM", "days", new String[]{"mon"}))).getAsJsonObject();
        String id = shifts.addAccount(profile);
        // Marks registration as done, so a sign-in goes to the code screen rather than to the
        // form.
        shifts.account(id).addProperty("completed_registration", true);
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppController.getInstance());
        // The token comes from the stub's sign-in and is saved where the app reads its shift
        // token.
        prefs.save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", shifts.signIn(id));
        prefs.save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id", id);
        prefs.save(PIN, "1984");
        User user = new User();
        user.setUserID(id);
        AppController.getInstance().getDBAccess().storeUser(user);
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(
                new UserProfile(id, "Ann", "Lee", "ann@example.com", "+1 650-555-1234", "mon,", "08:00 AM,05:00 PM", null, 0));
        return id;
    }

    @Test
    public void theEmailIsCheckedAndAKnownVerifiedOneGoesToTheCodeScreen() {
        signedInWorker(shifts);
        ShiftHostActivity host = host(new Intent());
        TextView email = host.findViewById(R.id.et_email);
        // A blank value gives cannot_be_blank, then a value without "@" gives invalid_email, and
        // the screen stays on the e-mail step.
        type(host, R.id.et_email, "");
        tap(host, R.id.btn_continue);
        assertEquals(host.getString(R.string.cannot_be_blank), String.valueOf(email.getError()));
        type(host, R.id.et_email, "ann.example.com");
        tap(host, R.id.btn_continue);
        assertEquals(host.getString(R.string.invalid_email), String.valueOf(email.getError()));
        assertEquals(R.id.email_verification_fragment, at(host));

        type(host, R.id.et_email, "ann@example.com");
        tap(host, R.id.btn_continue);
        // A known e-mail with completed registration leads to the code screen.
        assertTrue(reaches(host, R.id.OTPFragment));
    }

    @Test
    public void aNewEmailRegistersVerifiesThePhoneBySmsAndSetsAPin() throws Exception {
        appStarted();
        ShiftHostActivity host = host(new Intent());
        type(host, R.id.et_email, "new@example.com");
        tap(host, R.id.btn_continue);
        // An unknown e-mail leads to the registration form.
        assertTrue(reaches(host, R.id.profile));
        awaitMain(() -> false, 500);
        type(host, R.id.et_first_name, "Nia");
        type(host, R.id.et_phone, "6505551234");
        tap(host, R.id.btn_save);
        // A missing last name blocks saving and leaves the form in place.
        assertEquals(host.getString(R.string.cannot_be_blank), String.valueOf(((TextView) host.findViewById(R.id.et_last_name)).getError()));
        assertEquals(R.id.profile, at(host));

        type(host, R.id.et_last_name, "Cole");
        // Focusing the gender field opens the dialog holding the radio choices.
        host.findViewById(R.id.et_gender).requestFocus();
        settle();
        dialog().findViewById(R.id.radio_female).performClick();
        settle();
        assertEquals("Female", ((TextView) host.findViewById(R.id.et_gender)).getText().toString());
        // a gateway's error page instead of the API's answer is a failure, shown on the form
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        String api = System.getProperty("lanletia.server");
        // The save goes to the 502 server through this property; the old value is restored after
        // the wait and before the assertion, so a failure cannot leave it set.
        System.setProperty("lanletia.server", "http://127.0.0.1:" + gateway.getAddress().getPort());
        tap(host, R.id.btn_save);
        // The 502 answer must surface as the something_went_wrong dialog on the form.
        boolean failed = awaitMain(() -> host.getString(R.string.something_went_wrong).equals(dialogText()), 3000);
        System.setProperty("lanletia.server", api);
        gateway.stop(0);
        assertTrue(failed);
        ok();
        // The repeated save reaches the stub and moves on to the code screen.
        tap(host, R.id.btn_save);
        assertTrue(reaches(host, R.id.OTPFragment));
        submitCode(host, PhoneAuthProvider.lastSentCode());
        assertTrue(reaches(host, R.id.pin_fragment));
        enterPin(host);
        enterPin(host);
        assertTrue(reaches(host, R.id.dashboard));
        assertEquals("1984", PreferenceHelper.getInstance(host).getString(PIN));
        String id = PreferenceHelper.getInstance(host).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        // The stub account ends up registered, with the last name and gender chosen on the form.
        assertTrue(shifts.account(id).get("completed_registration").getAsBoolean());
        assertEquals("Cole", shifts.account(id).get("last_name").getAsString());
        assertEquals("Female", shifts.account(id).get("gender").getAsString());
    }

    @Test
    public void theFormsSheetsSurviveARotation() {
        appStarted();
        ActivityController<ShiftHostActivity> screen = Robolectric.buildActivity(ShiftHostActivity.class, new Intent()).setup();
        type(screen.get(), R.id.et_email, "new@example.com");
        tap(screen.get(), R.id.btn_continue);
        assertTrue(reaches(screen.get(), R.id.profile));
        awaitMain(() -> false, 500);
        // Opens the photo sheet and then the gender sheet before the activity is recreated.
        tap(screen.get(), R.id.iv_camera);
        screen.get().findViewById(R.id.et_gender).requestFocus();
        settle();
        // Rebuilds the activity as a rotation would; the form must still be the current
        // destination.
        screen.recreate();
        awaitMain(() -> false, 500);
        assertEquals(R.id.profile, at(screen.get()));
        // the sheets close with the old form; the focused gender field opens a working one
        dialog().findViewById(R.id.radio_female).performClick();
        settle();
        assertEquals("Female", ((TextView) screen.get().findViewById(R.id.et_gender)).getText().toString());
    }

    @Test
    public void resetPinRefusesAWrongSmsCodeThenSavesTheNewPin() {
        signedInWorker(shifts);
        // A different saved PIN, so the final check proves that the reset replaced it.
        PreferenceHelper.getInstance(AppController.getInstance()).save(PIN, "0000");
        // the reset button of PinActivity opens the host this way
        ShiftHostActivity host = host(new Intent().putExtra("reset_pin", true));
        assertTrue(reaches(host, R.id.OTPFragment));
        awaitMain(() -> false, 300);
        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        submitCode(host, PhoneAuthProvider.lastSentCode().equals("000000") ? "111111" : "000000");
        // A wrong code shows the verification error and keeps the code screen.
        assertEquals("Invalid verification code.", dialogText());
        assertEquals(R.id.OTPFragment, at(host));

        submitCode(host, PhoneAuthProvider.lastSentCode());
        assertTrue(reaches(host, R.id.pin_fragment));
        enterPin(host);
        enterPin(host);
        // Started for a reset, the host finishes with RESULT_OK instead of moving on to the
        // dashboard.
        assertTrue(awaitMain(host::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("1984", PreferenceHelper.getInstance(host).getString(PIN));
    }

    /** The profile page as the dashboard's profile icon opens it. */
    private ShiftHostActivity profilePage() {
        // Only the first name is set on the profile passed in the user_profile extra.
        UserProfile stored = new UserProfile("", "Ann", "", "", "", "", "", null, 0);
        ShiftHostActivity host = host(new Intent().putExtra("is_profile_page", true).putExtra("user_profile", stored));
        assertTrue(reaches(host, R.id.profile_view));
        awaitMain(() -> false, 500);
        return host;
    }

    @Test
    public void changePinChecksTheOldPinThenSavesTheNewOne() {
        signedInWorker(shifts);
        // The old PIN 4321 is entered below as 4, 3, 2, 1 on PinActivity.
        PreferenceHelper.getInstance(AppController.getInstance()).save(PIN, "4321");
        ShiftHostActivity host = profilePage();
        tap(host, R.id.btn_reset_pin);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, asked.intent).setup().get();
        tap(pin, R.id.btn_4, R.id.btn_3, R.id.btn_2, R.id.btn_1);
        assertTrue(pin.isFinishing());
        // PinActivity's own result code is passed back, and the host then opens PIN entry.
        shadowOf(host).receiveResult(asked.intent, shadowOf(pin).getResultCode(), null);
        assertTrue(reaches(host, R.id.pin_fragment));
        enterPin(host);
        enterPin(host);
        assertTrue(reaches(host, R.id.profile_view));
        assertEquals("1984", PreferenceHelper.getInstance(host).getString(PIN));
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() {
        String id = signedInWorker(shifts);
        ShiftHostActivity host = profilePage();
        tap(host, R.id.btn_delete_account);
        ok();
        // After confirming, a success dialog must follow, and the stub must no longer hold the
        // account.
        assertTrue(awaitMain(() -> host.getString(R.string.success_delete_account).equals(dialogText()), 5000));
        assertNull(shifts.account(id));
    }

    @Test
    public void theAccountIsDeletedEvenWhenItsInfoDidNotLoad() {
        String id = signedInWorker(shifts);
        // The stub does not accept this token, so the profile's requests fail with "Unauthorized".
        PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", "lost");
        ShiftHostActivity host = profilePage();
        Dialog failed = dialog();
        assertEquals("Unauthorized", dialogText());
        tap(host, R.id.btn_edit_profile);
        // Edit profile triggers a new "Unauthorized" dialog and stays on the profile view;
        // deletion must still work afterwards.
        assertTrue(awaitMain(() -> dialog() != failed && "Unauthorized".equals(dialogText()), 5000));
        assertEquals(R.id.profile_view, at(host));
        tap(host, R.id.btn_delete_account);
        ok();
        assertTrue(awaitMain(() -> host.getString(R.string.success_delete_account).equals(dialogText()), 5000));
        assertNull(shifts.account(id));
    }

    /** The gallery the picker opens: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test after the provider is registered and before anything reads it.
         */
        File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The display name and size columns give a reader of the URI the file name and length.
            MatrixCursor cursor = new MatrixCursor(new String[]{Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE});
            cursor.addRow(new Object[]{picture.getName(), picture.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Always PNG, matching the file the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploadedAndSavedWithTheProfile() throws Exception {
        // A camera activity with an IMAGE_CAPTURE filter is registered, so the take-photo intent
        // resolves to something.
        ComponentName camera = new ComponentName("camera.example", "camera.example.Capture");
        shadowOf(AppController.getInstance().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppController.getInstance().getPackageManager()).addIntentFilterForActivity(camera, capturing);
        String id = signedInWorker(shifts);
        // Set up so that Picasso has the context it needs in the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registered under "gallery.example", the authority of the URI returned as the pick result
        // below.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        gallery.picture = new File(AppController.getInstance().getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(gallery.picture)) {
            // A 40 by 30 bitmap; the uploaded avatar is decoded later and must have these same
            // dimensions.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both permissions are granted, so the sheet's choices proceed without a request.
        shadowOf(AppController.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShiftHostActivity host = profilePage();
        tap(host, R.id.btn_edit_profile);
        assertTrue(reaches(host, R.id.edit_profile));
        awaitMain(() -> false, 500);
        tap(host, R.id.iv_camera);
        dialog().findViewById(R.id.ll_browse).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/avatar.png")));
        // a photo taken instead, then cancelled, leaves the picked one
        tap(host, R.id.iv_camera);
        dialog().findViewById(R.id.ll_take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Cancelling the capture must leave the picked gallery picture selected.
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        tap(host, R.id.btn_save);

        assertTrue(awaitMain(() -> shifts.account(id).has("avatar"), 5000));
        // The stored avatar is a URI whose path is a local file, decoded here to check its size.
        Bitmap uploaded = BitmapFactory.decodeFile(Uri.parse(shifts.account(id).get("avatar").getAsString()).getPath());
        assertEquals(40, uploaded.getWidth());
        assertEquals(30, uploaded.getHeight());
        // the saved days are kept as they were
        assertEquals("[\"mon\"]", shifts.account(id).getAsJsonObject("availability").get("days").toString());
    }
}

package com.lanletia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.stub.StubServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): does the host's part for the app. It starts the API stand-in server, points
 * the app at it (lanletia.server), launches SplashActivity as the launcher does, starts each
 * activity the app asks for, runs the main looper until the app settles, and prints every screen
 * it reaches (activity and visible texts) with a PNG of it under target/start/. On the first
 * launch's wizard it taps Continue, as a new user does; then it launches the app a second time,
 * and a third time with a shift PIN saved.
 * Named so that a plain test run does not pick it up: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {
    private final File out = new File("target/start");
    private int shots;
    private Activity current;

    @Test
    public void start() throws Exception {
        // Started before any activity so the first requests reach it. Stopped in finally so a
        // failed launch does not leave it running.
        StubServer server = StubServer.start();
        // These providers set up Picasso, androidx.startup and Firebase. They are set up before
        // the first launch so the app finds them ready.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        out.mkdirs();
        try {
            System.out.println("== first start");
            launch();
            // Only a first launch is expected to show the wizard. Continue starts the next screen,
            // which follow() picks up.
            if (current instanceof WizardActivity) {
                current.findViewById(R.id.btn_continue).performClick();
                follow();
            }
            System.out.println("== second start");
            launch();
            // The shift account's PIN screen (PinFragment) keeps the PIN it sets under this key.
            PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin", "1234");
            System.out.println("== third start, with a shift PIN saved");
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        show(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        follow();
    }

    /** Starts what the app starts, as the system would, until nothing new is started. */
    private void follow() {
        // At most 10 hops, so an app that keeps starting activities cannot loop this forever.
        for (int i = 0; i < 10; i++) {
            Intent next = settle();
            // An intent without a component, such as an implicit one, is not followed.
            if (next == null || next.getComponent() == null) {
                return;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                show(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                System.out.println("(not an activity: " + next.getComponent().getClassName() + ")");
                return;
            }
        }
    }

    /** Runs the main looper (and the clock) until an activity is started or 15 s pass quietly. */
    private Intent settle() {
        // A wall-clock limit. Each pass advances the looper clock 200 ms, then sleeps 50 ms so
        // background threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The screen is printed before moving on, so the one that started the next
                // activity is recorded.
                print();
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        print();
        return null;
    }

    private void show(ActivityController<? extends Activity> controller) {
        current = controller.get();
    }

    private void print() {
        if (current == null || current.getWindow() == null) {
            return;
        }
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = current.getClass().getSimpleName();
        System.out.println("-- screen: " + name + (current.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts);
        // The running number keeps files ordered and distinct when one activity is shown twice,
        // e.g. 01-SplashActivity.png and 04-SplashActivity.png.
        File png = new File(out, String.format("%02d-%s.png", ++shots, name));
        // Bitmap.createBitmap throws for a zero width or height, so an unlaid-out window gets no
        // PNG.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                System.out.println("   png: " + png.getPath());
            } catch (Exception e) {
                System.out.println("   png failed: " + e);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add no
        // texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

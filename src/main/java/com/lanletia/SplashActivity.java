/*
 * Startup screen that makes sure a user and token exist, checks the app version and then routes to
 * the wizard, the PIN screen or the main screen. A user without an ID goes through create user,
 * get token and version check. An existing user goes through the account-deleted check, an
 * optional client dashboard fetch, get token and version check. Each step starts the next from its
 * listener callback. A failure in the user, account, token or version step shows an error dialog
 * that finishes the activity, while a dashboard failure only skips the dashboard. The final
 * redirect runs on a Timer thread one second after a successful version check.
 */
package com.lanletia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.User;
import com.lanletia.network.Consts;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ClientDashboardPresenter;
import com.lanletia.presenter.CreateUserPresenter;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    private final static String TAG = "SplashActivity";
    /**
     * Raw preference string: null and "true" both lead to the wizard, and any other value leads on
     * to the PIN or main screen.
     */
    private String isFirstLaunch;
    /**
     * Filled only by a successful dashboard fetch and passed to the next screen when set.
     */
    private ClientDashboard clientDashboard;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    TimerTask task;
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set true on each creation of this screen; nothing here resets it.
        Consts.NEW_APP_LAUNCH = true;
        // The key is prefixed with the build flavor, so each flavor keeps its own first-launch
        // value.
        String key = BuildConfig.FLAVOR + getString(R.string.prefs_key_first_launch);
        isFirstLaunch = PreferenceHelper.getInstance(SplashActivity.this).
                getString(key);
        Log.d(TAG, "isFirstLaunch: " + isFirstLaunch);
        User user = AppController.getInstance().getDBAccess().getUser();
        // A missing or empty ID means no account exists yet, so the create-user path is taken.
        if (user.userID == null || user.userID.isEmpty()) {
          Log.d(TAG, "callCreateUserPresenter");
            callCreateUserPresenter();
        }
        else
        {
          Log.d(TAG, "checkIfAccountIsDeleted:" + user.getFirstName() + " " + user.getLastName());
            checkIfAccountIsDeleted(user.userID);
        }

        // Both branches apply the same system-bar helper; only Lollipop and later also get the
        // flags that let the window draw its own status-bar background.
        if (BasicUtils.checkIfLollipopOrLater()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            BasicUtils.systemBarLollipop(SplashActivity.this);
        } else {
            BasicUtils.systemBarLollipop(SplashActivity.this);
        }
    }

    /**
     * After creation the user is read back from the database, so the token request uses the ID
     * that was stored there.
     */
    private void callCreateUserPresenter() {
        new CreateUserPresenter(this, new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                User user = AppController.getInstance().getDBAccess().getUser();
                callGetTokenPresenter(user.userID);
            }

            @Override
            public void onFailedCreateUser(String errMsg) {
                showMsgDialog(errMsg);
            }
        });
    }

    /**
     * On success the flow moves on to the dashboard fetch; on failure the message is shown and the
     * screen closes.
     */
    private void checkIfAccountIsDeleted(final String userID){
        AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
        appSettingsPresenter.checkIfAccountDeleted(userID, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                getClientDashboard(userID);
            }

            @Override
            public void onFailedGetToken(String msg) {
                showMsgDialog(msg);
            }
        });
    }

    /**
     * The second argument is passed as false; on success the version check runs next.
     */
    private void callGetTokenPresenter(final String userID) {

        AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
        appSettingsPresenter.getToken(userID, false, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                callVersionCheckerPresenter();
            }

            @Override
            public void onFailedGetToken(String message) {
                showMsgDialog(message);
            }
        });
    }

    /**
     * Only a latest-version answer reaches redirectToMain; an outdated build goes to the store
     * dialog, and a failure shows the message unless the activity is already closing.
     */
    private void callVersionCheckerPresenter() {
        AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
        appSettingsPresenter.appVersionChecker(new AppSettingsPresenter.AppVersionCheckerListener() {
            @Override
            public void onSuccessGettingVersion(boolean isLatestVersion, String message, String playstoreUrl) {
                if (isLatestVersion) {
                    redirectToMain();
                } else {
                    redirectToPlayStore(message, playstoreUrl);
                }
            }

            @Override
            public void onFailedGettingVersion(String message) {
                if (!isFinishing()) {
                    showMsgDialog(message);
                }
            }
        });
    }

    /**
     * The error dialog receives finish as its callback; nothing in this class retries the failed
     * step.
     */
    private void showMsgDialog(String errMsg) {
        Commons.displayMaterialAlertDialog(this, "Error", errMsg, true,
                this::finish);
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; it opens the store link when one
     * is given and then finishes the splash either way.
     */
    private void redirectToPlayStore(String message, String playstoreUrl) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(" ");
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_alert_yellow);
        alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (playstoreUrl != null && !playstoreUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playstoreUrl));
                startActivity(intent);
            }
            finish();
        });
        alertDialog.show();
    }

    /**
     * Routes after a one-second delay. Example: isFirstLaunch "false", a saved PIN and extras
     * holding notification_type produce an Intent for PinActivity carrying those extras and any
     * dashboard, which PinActivity later forwards to MainActivityV4.
     */
    private void redirectToMain() {
        Log.d(TAG, "user id: " + PreferenceHelper.getInstance(this)
                .getString("com.lanletia.helpers.USER_ID." + BuildConfig.FLAVOR));
        //if user has first launch as true we will redirect the user to the wizard activity
        task = new TimerTask() {
            // Runs on the Timer's background thread, not the main thread; startActivity and finish
            // are called from here.
            public void run() {
                if (isFirstLaunch != null) {
                    Intent i = null;
                    if (isFirstLaunch.equals("true")) {
                        Log.d(TAG, "isFirstLaunch is true opening wizard activity");
                        i = new Intent(SplashActivity.this, WizardActivity.class);
                    } else {
                        // check if pin code is saved for rapid deployment
                        String mPinCode = PreferenceHelper.getInstance(SplashActivity.this).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin");
                        if (mPinCode == null || mPinCode.isEmpty()) {
                            Log.d(TAG, "Intent to main activity");
                            i = new Intent(SplashActivity.this, MainActivityV4.class);
                        } else {
                            Log.d(TAG, "Intent to Pin Activity");
                            i = new Intent(SplashActivity.this, PinActivity.class);
                        }
                        // Extras are forwarded only when they carry notification_type; other
                        // launch extras are dropped.
                        Bundle extras = getIntent().getExtras();
                        if (extras != null && extras.containsKey("notification_type")) {
                            Log.d(TAG, "Notification Type: " + extras.getString("notification_type"));
                            i.putExtras(extras);
                        }
                        else
                            Log.d(TAG, "No notification type!");
                    }

                    // Also reached for the wizard when the flag is "true", so that intent gets the
                    // dashboard too; the null-flag wizard below does not.
                    if (clientDashboard != null)
                        i.putExtra("client_dashboard", clientDashboard);
                    Log.d(TAG, "Launching to next page: ");
                    startActivity(i);
                } else {
                    //passing the wizard activity as first launch detects null
                    // identifies this is the first open for the app
                  Log.d(TAG, "isFirstLaunch == null opening wizard activity");
                    Intent i = new Intent(SplashActivity.this, WizardActivity.class);
                    startActivity(i);
                }
                Log.d(TAG, "Finish()");
                finish();
                // The one task has run, so the timer's thread ends here.
                timer.cancel();
            }
        };

        // A new Timer is made on each call, and the task cancels it once the redirect is done.
        timer = new Timer();
        timer.schedule(task, 1000);
    }

    /**
     * The dashboard lookup goes by email, and userID is only carried through to the token request;
     * without an email the fetch is skipped.
     */
    private void getClientDashboard(String userID) {
        User user = AppController.getInstance().getDBAccess().getUser();
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            ClientDashboardPresenter dashboardPresenter = new ClientDashboardPresenter();
            dashboardPresenter.getClientDashboard(this, user.getEmail(), new ClientDashboardPresenter.OnGetClientDashboardListener() {
                @Override
                public void onSuccessGetClientDashboard(ClientDashboard clientDashboard) {
                    SplashActivity.this.clientDashboard = clientDashboard;
                    callGetTokenPresenter(userID);
                }

                @Override
                public void onFailedGetClientDashboard(String errMsg) {
                    // Dashboard failures and a missing connection still go on to the token step
                    // with clientDashboard left null; isFinishing stops the chain if the screen is
                    // already closing.
                    if (!isFinishing()) {
                        callGetTokenPresenter(userID);
                    }
                }

                @Override
                public void onNoInternetConnection() {
                    if (!isFinishing()) {
                        callGetTokenPresenter(userID);
                    }
                }
            });
        } else {
            if (!isFinishing()) {
                callGetTokenPresenter(userID);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the shared static visibility flag in AppController to true.
        AppController.activityResumed();
    }
}

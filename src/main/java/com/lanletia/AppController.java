/*
 * Process-wide Android Application that builds shared services once at startup and hands them out
 * through a static instance. onCreate stores the instance first, then loads preferences and
 * applies the saved locale. It then builds one OkHttp client with 60-second timeouts, adding an
 * Authorization header when a token is stored, opens the database access object and bumps an open
 * counter. A Volley queue is made on first use and shared by the add and cancel methods. Static
 * flags record whether an activity is visible, and a process lifecycle observer clears a stored
 * dashboard flag when the app goes to the background.
 */
package com.lanletia;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.PreferenceHelper;
import com.yariksoffice.lingver.Lingver;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class AppController extends Application implements LifecycleObserver {
  public static final String TAG = "AppConTag";
  public static boolean isTimeKeepingRequesting;
    private static OkHttpClient myHttpClient;
    public JSONObject profileMetaObject;
    public static boolean isTimeKeepingServiceRunning;
    private static AppController appControllerInstance;
    private static boolean activityVisible;
    public PreferenceHelper preferenceHelper;
    private RequestQueue requestQueue;
    private DBAccess dbAccess;

    /**
     * Returns null until onCreate has run, because the field is assigned only there.
     */
    public static synchronized AppController getInstance() {
        return appControllerInstance;
    }
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the counter code below reaches preferences through
        // getInstance().
        appControllerInstance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
        initLang();
        OkHttpClient.Builder okHttpBuilder;
        okHttpBuilder = new OkHttpClient.Builder();
        // The token is read once here and captured by the interceptor, so a token saved later in
        // the process does not reach this client; with no token, no header is added.
        String auth = PreferenceHelper.getInstance(this).getString("user_auth_token");
        if (auth != null) {
            okHttpBuilder.addInterceptor(chain -> {
                okhttp3.Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", auth)
                        .build();
                return chain.proceed(newRequest);
            });
        }
        // Connect, write, read and the whole call may each take up to 60 seconds before OkHttp
        // fails the request.
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);
        myHttpClient = okHttpBuilder.build();
        dbAccess = new DBAccess(this);

        //enabling logging
        Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);

        //Count the number of times the app is opened
        int appOpenedCounter = AppController.getInstance().preferenceHelper
                .getInt("app_opened_counter");
        // With a stored count of 4, this logs 4 and the next statement saves 5.
        Log.d("app_counter", "onStart: " + appOpenedCounter);

        //update app_opened_counter
        AppController.getInstance().preferenceHelper.save("app_opened_counter",
                appOpenedCounter + 1);
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not on
     * each activity stop, and each time it does the welcome-dashboard flag is saved as false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Log.d("AppController", "onStop");
        AppController.getInstance().preferenceHelper.save("update_welcome_dashboard_once", false);
    }

  @Override
  public void onTerminate() {
    super.onTerminate();
    activityPaused();
  }

  public DBAccess getDBAccess() {
        return dbAccess;
    }

    public OkHttpClient getMyHttpClient() {
        return myHttpClient;
    }

    /**
     * Created on the first call from the application context, then reused by every later add.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels requests
     * added through the one-argument overload.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if no request was ever queued, because the queue is only built by
     * getRequestQueue.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

  /**
   * Lingver starts with English as the default and switches to the saved language only when that
   * key exists; onCreate must assign preferenceHelper before calling this.
   */
  private void initLang() {
    Lingver.init(this, "en");
    if (preferenceHelper.contains("language_key")) {
      String langKey = preferenceHelper.getString("language_key");
      Log.d(TAG, "initLang: " + langKey);
      Lingver.getInstance().setLocale(this, langKey);
    }
  }

  /**
   * These setters share one static flag; SplashActivity.onStart calls activityResumed and
   * onTerminate calls activityPaused.
   */
  public static void activityResumed() {
    activityVisible = true;
  }
  public static void activityPaused() {
    activityVisible = false;
  }
    public static boolean isActivityVisible() {
    return activityVisible;
  }
}

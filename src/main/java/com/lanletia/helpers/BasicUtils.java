/*
 * Static helpers used across the app for network state, version checks, theme colours, the
 * keyboard, input checks, map directions and an analytics call. Colours come from the application
 * context, so they need no activity. analyticLog reads the stored user and the build's company id
 * and sends them on a Retrofit call whose outcome is only logged.
 */
package com.lanletia.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.R;
import com.lanletia.models.SuccessResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicUtils {
    private static final String TAG = "BasicUtils";

    // Where a job search looks for the keywords.
    public static boolean isID = true;
    /**
     * Plain static flags shared by the whole process, all starting true; a change made by one
     * screen is seen by every later search until it is changed back.
     */
    public static boolean isTitle = true;
    public static boolean isCity = true;
    public static boolean isState = true;
    public static boolean isDesc = true;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkIfLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean checkIfMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void systemBarLollipop(Activity activity) {
        // setStatusBarColor exists only from API 21, hence the check.
        if (checkIfLollipopOrLater()) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.primary_dark));
        }
    }

    public static int getToolbarColor() {
        return color(R.color.primary);
    }

    public static int getToolbarIconColor() {
        return color(R.color.general_white);
    }

    public static int getNavigationHeaderBackgroundColor() {
        return color(R.color.primary);
    }

    public static int getDrawerMenuBackgroundColor() {
        return color(R.color.general_white);
    }

    private static int color(int id) {
        return ContextCompat.getColor(AppController.getInstance(), id);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected before matching, so it gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String capitalFirstWord(String text) {
        // Only the first character changes: "hello world" becomes "Hello world"; an empty string
        // comes back as it is.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Opens driving directions from one point to the other in a maps app. */
    public static void getDirectionIntent(Context context, LatLng from, LatLng to) {
        // Without a start point, saddr is left out and the maps app chooses the start itself; with
        // from (1.5, 2.5) and to (3.25, 4.75) the query is "saddr=1.5,2.5&daddr=3.25,4.75".
        String saddr = from == null ? "" : "saddr=" + from.latitude + "," + from.longitude + "&";
        Uri uri = Uri.parse("https://maps.google.com/maps?" + saddr + "daddr=" + to.latitude + "," + to.longitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Records that the user opened a part of the app. */
    public static void analyticLog(String action) {
        AppController app = AppController.getInstance();
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from the user row stored in DBAccess.
        map.put("user_id", app.getDBAccess().getUser().userID);
        map.put("action", action);
        map.put("company_id", BuildConfig.COMPANY_ID);
        map.put("platform", "android");
        // enqueue sends the call in the background and returns at once; the outcome is only
        // logged, and a failure is not retried.
        RetrofitRequest.getInstance(app).getApi().callLogAction(map).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                Log.d(TAG, "analyticLog " + action + ": " + response.code());
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                Log.d(TAG, "analyticLog " + action + " failed: " + t.getMessage());
            }
        });
    }
}

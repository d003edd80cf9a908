/*
 * Creates an anonymous user on the server as soon as the presenter is constructed, so there is no
 * separate method to call. The constructor checks the network and builds a parameter map with
 * empty profile fields plus the platform, the stored Firebase token and the company id. It then
 * posts the map asynchronously. On a successful reply it saves the returned user id in
 * preferences, marks the user as created and replaces the user in the local database, then
 * notifies the listener.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.User;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateUserPresenter {
    private static final String TAG = "CreateUserPresenter";

    public interface OnCreateUserListener {
        void onSuccessCreateUser();
        void onFailedCreateUser(String error);
    }

    public CreateUserPresenter(Context context, OnCreateUserListener onCreateUserListener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            onCreateUserListener.onFailedCreateUser(context.getString(R.string.no_internet_connection));
            return;
        }

        // May be null when no token is stored; the log below records only whether it exists, and
        // the value goes into the map as is, which HashMap allows.
        String firebaseKey = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");

        Log.d(TAG, "CreateUserPresenter()");
        Log.d(TAG, "fb token present = " + (firebaseKey != null));

        // Creates an anonymous user; profile fields are left empty
        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", "");
        params.put("last_name", "");
        params.put("emailIntent", "");
        params.put("password", "");
        params.put("resume", "");
        params.put("keywords", "");
        params.put("platform", "android");
        params.put("firebase_token", firebaseKey);
        params.put("location_id", "");
        params.put("company_id", AppSettingsPresenter.COMPANY);

        RetrofitRequest.getInstance(context).getApi().createUser(params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {
                if (res.code() == 200 && res.body() != null) {
                    // The untyped callback body is serialized back to JSON with Gson so that
                    // success and user_id can be read with JSONObject.
                    String stringResponse = new Gson().toJson(res.body());
                    try {
                        JSONObject jsonObject = new JSONObject(stringResponse);
                        // optBoolean gives false when success is missing, which takes the failure
                        // branch.
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            // getString throws JSONException when user_id is absent; the catch
                            // below then reports the exception message to the listener.
                            String userId = jsonObject.getString("user_id");

                            PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.helpers.USER_ID.careforpeople", userId);
                            // Saved as the string "true" rather than a boolean, so reading it
                            // needs the string form.
                            PreferenceHelper.getInstance(AppController.getInstance()).save("user_already_created", "true");

                            User user = new User();
                            user.setFirstName("");
                            user.setLastName("");
                            user.setEmail("");
                            user.setPhone("");
                            user.setUserID(userId);

                            Log.d(TAG, "Saving user id: " + user.userID);

                            // The stored user is cleared before the new one is stored, and the
                            // listener is told of success only after both steps.
                            AppController.getInstance().getDBAccess().clearUser();
                            AppController.getInstance().getDBAccess().storeUser(user);


                            onCreateUserListener.onSuccessCreateUser();

                        } else {
                            onCreateUserListener.onFailedCreateUser("Creating user = " + context.getString(R.string.something_went_wrong));
                        }

                    } catch (JSONException e) {
                        onCreateUserListener.onFailedCreateUser("Creating user = " + e.getMessage());
                        e.printStackTrace();
                    }

                } else {
                    onCreateUserListener.onFailedCreateUser("Something went wrong while creating the user profile");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                onCreateUserListener.onFailedCreateUser("Creating user = " + t.getMessage());
            }
        });
    }
}

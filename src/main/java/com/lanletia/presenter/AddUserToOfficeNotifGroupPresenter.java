/*
 * Registers a user with the office notification group on the server, then brings the device's
 * Firebase Cloud Messaging topic subscriptions in line with the reply. A caller may call setUserId
 * first to target a specific user; otherwise the user stored in the local database is used. One
 * asynchronous Retrofit call does the work. A 401 triggers a token refresh and a full repeat of
 * the request. A successful body drives one subscription for the main group, plus extra
 * subscriptions and unsubscriptions taken from two id lists. Results are only logged, except that
 * a preference flag records a successful main subscription.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserToOfficeNotifGroupPresenter {
    private static final String TAG = "AddUserToOfficeNotifGro";

    /**
     * Null until setUserId is called; once non-null it replaces the stored user's id for every
     * later request from this instance.
     */
    String userId;

    public AddUserToOfficeNotifGroupPresenter() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void addUserToNotificationOfficeGroup(Context context) {
        Log.d(TAG, "addUserToNotificationOfficeGroup()");

        String loggedUserId = AppController.getInstance().getDBAccess().getUser().userID;

        // An explicitly set user id takes precedence over the stored user
        if (userId != null) {
            loggedUserId = userId;
        }
        String finalLoggedUserId = loggedUserId;
        // The request is queued asynchronously, so this method returns at once and every outcome
        // is handled in the callback below.
        RetrofitRequest.getInstance(context)
                .getApi()
                .addUserToOfficeNotificationGroup(finalLoggedUserId)
                .enqueue(new Callback<GroupOfficeNotificationResponse>() {
                    @Override
                    public void onResponse(Call<GroupOfficeNotificationResponse> call,
                                           Response<GroupOfficeNotificationResponse> res) {
                        Log.d(TAG, "AddUserToOfficeNotifGroupPresenter res code: " + res.code());
                        if (res.code() == 401) {
                            // Token expired: refresh it and retry
                            AppSettingsPresenter presenter = new AppSettingsPresenter();
                            presenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refresh addUserToNotificationOfficeGroup token");
                                    // Repeats the whole method with the same context, so the user
                                    // id is chosen again from userId or the stored user.
                                    addUserToNotificationOfficeGroup(context);
                                }

                                @Override
                                public void onFailedGetToken(String error) {
                                    Log.d(TAG, "addUserToNotificationOfficeGroup onFailedGetToken: " + error);
                                }
                            });
                        } else if (res.code() == 200 && res.body() != null) {

                            if (res.body().isSuccess()) {

                                // Topic names follow careforpeople-<id>-android; a group id of 42
                                // gives careforpeople-42-android, the same pattern used for both
                                // id lists below.
                                String topic = "careforpeople" + "-" + res.body().getNotificationGroupId() + "-" + "android";
                                // The completion listener runs on failure as well as success, so
                                // the flag below is saved only when task.isSuccessful().
                                FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        Log.d(TAG, "Successfully subscribed to " + topic);
                                        // Stored as a boolean under this key; nothing in this
                                        // class sets it back to false, so a later failed
                                        // subscription leaves an earlier true in place.
                                        PreferenceHelper.getInstance(context).save("added_user_to_office_notification_group", true);
                                    }
                                });

                                List<String> subscribeIds = res.body().getSubscribeGroupId();
                                // Either list may be null or empty when the reply omits it, so
                                // both are checked before looping; each id becomes its own topic.
                                if (subscribeIds != null && subscribeIds.size() > 0) {
                                    for (String id : subscribeIds) {
                                        String topicId = "careforpeople" + "-" + id + "-" + "android";
                                        // Each subscribe and unsubscribe call is issued in list
                                        // order but completes on its own, with no ordering among
                                        // the main topic, these topics and the unsubscriptions.
                                        FirebaseMessaging.getInstance().subscribeToTopic(topicId).addOnCompleteListener(task -> {
                                            Log.d(TAG, "Successfully subscribed to " + topicId);
                                        });
                                    }
                                }

                                List<String> unSubIds = res.body().getUnSubscribeGroupId();
                                if (unSubIds != null && unSubIds.size() > 0) {
                                    for (String id : unSubIds) {
                                        String topicId = "careforpeople" + "-" + id + "-" + "android";
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId).addOnCompleteListener(task -> {
                                            Log.d(TAG, "Successfully un-subscribed to " + topicId);
                                        });
                                    }
                                }

                            } else {
                                // When success is false, the server message is logged if present;
                                // no caller is told of the failure.
                                if (res.body().getMessage() != null) {
                                    Log.d(TAG, "success:false =" + res.body().getMessage());
                                } else
                                    Log.d(TAG, "success:false AddUserToOfficeNotifGroupResponse");
                            }

                        } else {
                            Log.d(TAG, "Code: " + res.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<GroupOfficeNotificationResponse> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });
    }

}

/*
 * Fetches the company's apply-link configuration from the server and hands three boolean flags to
 * a listener. callApplyLinkConfig checks connectivity first and then sends one asynchronous
 * request. A 401 leads to a token refresh through the AppSettingsPresenter made in the
 * constructor, followed by a repeat of the same call with the same listener. A 200 body is turned
 * back into JSON text and read key by key. Other response codes and transport failures reach the
 * listener's failure method with a message.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyLinkConfigSettingsPresenter {
    private static final String TAG = "ApplyLinkConfigSettings";
    /**
     * Used for the connectivity check, the Retrofit instance and the localized error strings
     * during the request.
     */
    private Context context;
    private AppSettingsPresenter appSettingsPresenter;

    public ApplyLinkConfigSettingsPresenter(Context context) {
        this.context = context;
        appSettingsPresenter = new AppSettingsPresenter();
    }

    public void callApplyLinkConfig(OnApplyLinkConfigSettingsListener applyLinkConfigSettingsListener) {
        // Without a network, the listener fails at once with the no-connection string and no
        // request is sent.
        if (!BasicUtils.isNetworkAvailable(context)) {
            applyLinkConfigSettingsListener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context)
                .getApi()
                .getApplyLinkConfigSettings(AppSettingsPresenter.COMPANY)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call,
                                           Response res) {
                        Log.d(TAG, "res code: " + res.code());
                        if (res.code() == 401) {

                            // Token expired: refresh it and retry
                            appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refreshing token");
                                    callApplyLinkConfig(applyLinkConfigSettingsListener);
                                }

                                @Override
                                public void onFailedGetToken(String error) {
                                    applyLinkConfigSettingsListener.onFailedGetApplyLinkConfigSettings(error);
                                }

                            });

                        } else if (res.code() == 200 && res.body() != null) {
                            // The untyped callback gives a plain Object body, so Gson serializes
                            // it back to JSON text and JSONObject then reads the flags from that
                            // text.
                            String stringResponse = new Gson().toJson(res.body());
                            try {
                                JSONObject jsonObject = new JSONObject(stringResponse);
                                // optBoolean yields false when a key is absent or not a boolean,
                                // so a missing field reads as false.
                                boolean isRequiredResume = jsonObject.optBoolean("required_resume");
                                boolean isDisplayResumeReminder = jsonObject.optBoolean("display_resume_reminder");
                                boolean isUseApplyLink = jsonObject.optBoolean("use_apply_link");
                                Log.d(TAG, "isRequiredResume: " + isRequiredResume);
                                Log.d(TAG, "isDisplayResumeReminder: " + isDisplayResumeReminder);
                                Log.d(TAG, "isUseApplyLink: " + isUseApplyLink);

                                // The argument order differs from the read order: use_apply_link
                                // goes first, then required_resume, then display_resume_reminder,
                                // matching the listener signature.
                                applyLinkConfigSettingsListener.onSuccessGetApplyLinkConfigSettings(isUseApplyLink, isRequiredResume, isDisplayResumeReminder);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            applyLinkConfigSettingsListener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // t.getMessage() may be null, and that value is passed to the listener
                        // unchanged.
                        applyLinkConfigSettingsListener.onFailedGetApplyLinkConfigSettings(t.getMessage());
                    }
                });
    }

    public interface OnApplyLinkConfigSettingsListener {
        void onSuccessGetApplyLinkConfigSettings(boolean isUseApplyLink, boolean isRequiredResume, boolean isDisplayResumeReminder);

        void onFailedGetApplyLinkConfigSettings(String error);
    }
}

/*
 * Gets and refreshes the member token, and wraps the company's settings calls. The wrapped calls
 * go through the static enqueue helper, which checks the network and sends the call. On a 401 it
 * has getToken fetch a fresh token, then sends a clone of the call again, so an expired token is
 * recovered without the caller noticing. Each fetch then checks its answer's success flag and
 * calls one of its listener's two methods. getApplyNowReferAFriendConfig also writes config values
 * into the preferences for screens to read back.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.TwilioNumber;
import com.lanletia.network.ApiEndpoint;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member token (saved under "user_auth_token", sent by RetrofitRequest with every request),
 * the app version check and the company's app settings and configs.
 */
public class AppSettingsPresenter {
    private static final String TAG = "AppSettingsPresenter";
    /**
     * Sent as the company id with every settings call and in the authorize body.
     */
    public static final String COMPANY = "careforpeople";
    /** Config keys that the screens read back from the preferences. */
    private static final String[] CONFIG_KEYS = {"refer_us_menu", "allow_staffing_referral_url",
            "staffing_referral_url", "is_show_application_status_menu"};

    /**
     * Holds the application context, fetched when the presenter is made. getSettings instead uses
     * the context passed to it.
     */
    private final Context context = AppController.getInstance();

    public interface GetTokenListener {
        void onSuccessGetToken();
        void onFailedGetToken(String error);
    }

    public interface AppVersionCheckerListener {
        void onSuccessGettingVersion(boolean isLatestVersion, String message, String playstoreUrl);
        void onFailedGettingVersion(String message);
    }

    public interface OnGetAppSettingsListener {
        void onSuccessGetAppSettings(AppSettingsResponse res);
        void onFailedGetAppSettings(String errorMsg);
    }

    public interface AboutMenuListener {
        void onSuccessGetAboutMenu(AboutMenu aboutMenu, List<AboutMenu> subMenus);
        void onFailedGetAboutMenu(String errorMsg);
    }

    public interface MessageConfigListener {
        void onSuccessGetMessageConfig();
        void onFailedGetMessageConfig(String errorMessage);
    }

    public interface TwilioNumberListener {
        void onSuccessGetTwilioNumber(String twilioNumber);
        void onFailedGetTwilioNumber(String errorMessage);
    }

    public interface ApplyNowReferAFriendConfigListener {
        void onSuccessGetApplyNowReferAFriendConfig();
        void onFailedGetApplyNowReferAFriendConfig(String errorMessage);
    }

    /** What a request of the presenters gives: its answer body, or an error text. */
    public interface Result<T> {
        void onSuccess(T body);
        void onFailed(String error);
    }

    /**
     * Sends the call when online. A 401 gets a fresh member token and sends the call again; a 200
     * with a body goes to onSuccess, anything else to onFailed with the server's message.
     */
    public static <T> void enqueue(Context context, Call<T> call, Result<T> result) {
        // Without a network the call is never sent, and onFailed is called at once on the calling
        // thread.
        if (!BasicUtils.isNetworkAvailable(context)) {
            result.onFailed(context.getString(R.string.no_internet_connection));
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> res) {
                Log.d(TAG, c.request().url().encodedPath() + " res code: " + res.code());
                // A 401 means the token was refused. A fresh token is fetched, then a clone is
                // sent, because a Retrofit Call can be executed only once. The retry goes through
                // enqueue again, with the same network check and status handling.
                if (res.code() == 401) {
                    // A new presenter is created because this method is static. The null user id
                    // lets authorize fall back to the stored user if the refresh is refused.
                    new AppSettingsPresenter().getToken(null, true, new GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            enqueue(context, c.clone(), result);
                        }

                        @Override
                        public void onFailedGetToken(String error) {
                            result.onFailed(error);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    result.onSuccess(res.body());
                } else {
                    // Other codes land here. A 2xx other than 200, or a 200 with an empty body,
                    // has no error body in Retrofit, so the generic text is used.
                    result.onFailed(errorMessage(context, res));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Transport failures such as a timeout pass the exception message, which may be
                // null, straight to onFailed.
                result.onFailed(t.getMessage());
            }
        });
    }

    /** The "message" of an error answer, or the generic error text. */
    public static String errorMessage(Context context, Response<?> res) {
        // RetrofitRequest.getErrorMsg parses the error body, and its "message" entry is used. A
        // missing or empty message falls back to the generic text.
        String message = res.errorBody() == null ? null
                : RetrofitRequest.getErrorMsg(res.errorBody()).get("message");
        return message != null && !message.isEmpty() ? message : context.getString(R.string.something_went_wrong);
    }

    /**
     * Returns the saved language_key, or "en" when none is saved. The about menu call and both
     * config calls send it with the company id.
     */
    public static String language(Context context) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        return prefs.contains("language_key") ? prefs.getString("language_key") : "en";
    }

    private ApiEndpoint api() {
        return RetrofitRequest.getInstance(context).getApi();
    }

    /**
     * Authorizes the member (userId, or the stored user when null) and saves the token. With
     * isRefresh the saved token is exchanged for a fresh one first; when that is refused the
     * member is authorized again.
     */
    public void getToken(String userId, boolean isRefresh, GetTokenListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetToken(context.getString(R.string.no_internet_connection));
            return;
        }
        // A refresh is tried only when isRefresh is set and a token is already saved; otherwise
        // the member is authorized straight away.
        if (isRefresh && PreferenceHelper.getInstance(context).getString("user_auth_token") != null) {
            // The fallback given to tokenCallback runs authorize when the refresh answer is not a
            // 200 with success and a token, so a refused refresh still ends in a new
            // authorization. A transport failure of the refresh goes to the listener without it.
            api().getFreshToken().enqueue(tokenCallback(listener, () -> authorize(userId, listener)));
        } else {
            authorize(userId, listener);
        }
    }

    /** A deleted account is refused authorization; the server's message goes to the listener. */
    public void checkIfAccountDeleted(String userId, GetTokenListener listener) {
        // This is a getToken without refresh, so when the member is accepted the saved token is
        // replaced as well.
        getToken(userId, false, listener);
    }

    private void authorize(String userId, GetTokenListener listener) {
        HashMap<String, String> body = new HashMap<>();
        // With a null userId the stored user's id is used, so a stored user is needed in that
        // case.
        body.put("user_id", userId != null ? userId : AppController.getInstance().getDBAccess().getUser().userID);
        body.put("company_id", COMPANY);
        api().getToken(body).enqueue(tokenCallback(listener, null));
    }

    /**
     * Shared by refresh and authorize. Only a 200 with success and a non-null token saves the
     * token and reports success. Otherwise onRefused runs if one is given, or else a message goes
     * to the listener.
     */
    private Callback<MemberAuthorizeResponse> tokenCallback(GetTokenListener listener, Runnable onRefused) {
        return new Callback<MemberAuthorizeResponse>() {
            @Override
            public void onResponse(Call<MemberAuthorizeResponse> call, Response<MemberAuthorizeResponse> res) {
                Log.d(TAG, "token res code: " + res.code());
                MemberAuthorizeResponse body = res.body();
                if (res.code() == 200 && body != null && body.getSuccess() && body.getToken() != null) {
                    PreferenceHelper.getInstance(context).save("user_auth_token", body.getToken());
                    listener.onSuccessGetToken();
                } else if (onRefused != null) {
                    onRefused.run();
                } else {
                    // A 200 with success false carries its message in the body. An error status
                    // leaves the body null, so errorMessage reads the error body instead.
                    listener.onFailedGetToken(body != null && body.getMessage() != null
                            ? body.getMessage() : errorMessage(context, res));
                }
            }

            @Override
            public void onFailure(Call<MemberAuthorizeResponse> call, Throwable t) {
                listener.onFailedGetToken(t.getMessage());
            }
        };
    }

    public void appVersionChecker(AppVersionCheckerListener listener) {
        // Sends BuildConfig.VERSION_NAME with the company id. An answer with success false is
        // reported as the generic error, not as an outdated version.
        enqueue(context, api().appVersionChecker(COMPANY, BuildConfig.VERSION_NAME), new Result<ForceUpdateResponse>() {
            @Override
            public void onSuccess(ForceUpdateResponse body) {
                if (body.getSuccess()) {
                    listener.onSuccessGettingVersion(body.isLatestVersion(), body.getMessage(), body.getPlaystoreUrl());
                } else {
                    listener.onFailedGettingVersion(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGettingVersion(error);
            }
        });
    }

    /**
     * The passed context, not the field, does the network check and supplies the error text. The
     * whole answer goes to the listener only when success is true.
     */
    public void getSettings(Context context, OnGetAppSettingsListener listener) {
        enqueue(context, api().getAppSettings(COMPANY), new Result<AppSettingsResponse>() {
            @Override
            public void onSuccess(AppSettingsResponse body) {
                if (body.getSuccess()) {
                    listener.onSuccessGetAppSettings(body);
                } else {
                    listener.onFailedGetAppSettings(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetAppSettings(error);
            }
        });
    }

    /** The first entry is the About menu itself, the others its sub menus and links. */
    public void getAboutMenu(AboutMenuListener listener) {
        enqueue(context, api().aboutMenu(COMPANY, language(context)), new Result<AboutMenuResponse>() {
            @Override
            public void onSuccess(AboutMenuResponse body) {
                List<AboutMenu> menus = body.getData();
                if (body.getSuccess() && menus != null && !menus.isEmpty()) {
                    // subList is a view of the parsed list, not a copy. A one-item answer gives an
                    // empty sub-menu list, while an empty or null list fails.
                    listener.onSuccessGetAboutMenu(menus.get(0), menus.subList(1, menus.size()));
                } else {
                    listener.onFailedGetAboutMenu(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetAboutMenu(error);
            }
        });
    }

    public void getMessageConfig(MessageConfigListener listener) {
        // The body is read as a plain Object and only checked through config: success true with a
        // data object counts as success, and nothing from the answer is kept.
        enqueue(context, api().messageConfig(COMPANY, language(context)), new Result<Object>() {
            @Override
            public void onSuccess(Object body) {
                if (config(body) != null) {
                    listener.onSuccessGetMessageConfig();
                } else {
                    listener.onFailedGetMessageConfig(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetMessageConfig(error);
            }
        });
    }

    public void getTwilioNumber(TwilioNumberListener listener) {
        enqueue(context, api().getTwilioNumber(COMPANY), new Result<TwilioNumber>() {
            @Override
            public void onSuccess(TwilioNumber body) {
                if (body.getSuccess()) {
                    // The number is passed on as read, and it may be null even when success is
                    // true.
                    listener.onSuccessGetTwilioNumber(body.getTwilioNumber());
                } else {
                    listener.onFailedGetTwilioNumber(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetTwilioNumber(error);
            }
        });
    }

    /** Saves the refer-a-friend and application status settings that the screens read. */
    public void getApplyNowReferAFriendConfig(ApplyNowReferAFriendConfigListener listener) {
        enqueue(context, api().getApplyNowReferAFriendConfig(COMPANY, language(context)), new Result<Object>() {
            @Override
            public void onSuccess(Object body) {
                JsonObject config = config(body);
                if (config == null) {
                    listener.onFailedGetApplyNowReferAFriendConfig(context.getString(R.string.something_went_wrong));
                    return;
                }
                PreferenceHelper prefs = PreferenceHelper.getInstance(context);
                // Only the CONFIG_KEYS entries are saved. A key that is absent or not a primitive
                // keeps whatever value was saved before.
                for (String key : CONFIG_KEYS) {
                    JsonElement value = config.get(key);
                    if (value != null && value.isJsonPrimitive()) {
                        // Booleans are saved as booleans and every other primitive as its string
                        // form, so a screen must read each key with the matching type.
                        if (value.getAsJsonPrimitive().isBoolean()) {
                            prefs.save(key, value.getAsBoolean());
                        } else {
                            prefs.save(key, value.getAsString());
                        }
                    }
                }
                listener.onSuccessGetApplyNowReferAFriendConfig();
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetApplyNowReferAFriendConfig(error);
            }
        });
    }

    /** The "data" object of a successful config answer, or null. */
    private static JsonObject config(Object body) {
        // Turns the Object body back into a JSON tree with a new Gson. success must be present and
        // true, and data must be a JSON object; for example, {"success":true,"data":[]} gives
        // null.
        JsonObject json = new Gson().toJsonTree(body).getAsJsonObject();
        JsonElement data = json.get("data");
        return json.has("success") && json.get("success").getAsBoolean() && data != null && data.isJsonObject()
                ? data.getAsJsonObject() : null;
    }
}

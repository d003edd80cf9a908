/*
 * Wraps the rapid-deployment profile endpoints: job industries, registering or updating a user,
 * checking whether an email has a profile, requesting and verifying an email one-time code, and
 * loading the account. Each public method first checks connectivity and, when offline, reports
 * failure to its listener at once. Otherwise it enqueues an asynchronous Retrofit call and reports
 * the outcome through the listener's callbacks. The constructor configures the shared
 * RetrofitRequest with the stored auth token when one exists. Registration, profile check and OTP
 * verification save new tokens under that same preference key, and getAccountInfo reloads it after
 * a token refresh.
 */
package com.lanletia.fragments.rapid_deployment.profile.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.NetworkErrorResponse;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.response.AccountProfileResponse;
import com.lanletia.fragments.rapid_deployment.response.CheckProfileData;
import com.lanletia.fragments.rapid_deployment.response.CheckProfileResponse;
import com.lanletia.fragments.rapid_deployment.response.JobIndustryResponse;
import com.lanletia.fragments.rapid_deployment.response.RegisterUserResponse;
import com.lanletia.fragments.rapid_deployment.response.VerifyOTPResponse;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter {

    private static final String TAG = "ProfilePresenter";
    private Context context;
    /**
     * Set to the same URL by both the constructor and instantiateRetrofitRequest, so the two
     * configurations always target one host.
     */
    private String baseUrl;
    private PreferenceHelper preferenceHelper;
    /**
     * Package-private and replaced by instantiateRetrofitRequest after a token refresh, so calls
     * made afterwards use the newly configured instance.
     */
    RetrofitRequest retrofitRequest;

    public interface OnGetJobIndustryListener {
        void onSuccessGetJobIndustry(List<JobIndustry> jobIndustries);
        void onFailedGetJobIndustry(String message);
    }

    public interface OnRegisterUserListener {
        void onSuccessRegistration(String userId, String msg);
        void onFailedRegistration(String msg);
    }

    public interface OnCheckProfileListener {
        /**
         * When exist is false, profile is null and verified and complete are both false; msg is
         * the server's message in either case.
         */
        void onProfileExist(boolean exist, boolean verified, boolean complete, Profile profile, String msg);
        void onFailedCheckingProfile(String message);
    }

    public interface OnRequestEmailOTPListener {
        void onSuccessRequestOTP(String message);
        void onFailedRequestOTP(String message);
    }

    public interface OnVerifyEmailOTPListener {
        void onSuccessVerification(String message);
        void onFailedVerification(String message);
    }

    public interface OnGetAccountInfoListener {
        void onSuccessGetAccountInfo(Profile profile);
        void onFailedGetAccountInfo(String message);
        /**
         * Fired only for a non-200, non-401 response whose error body has error "session_expired"
         * and a non-null message.
         */
        void onSessionExpired();
    }

    public interface DeleteAccountListener {
        void onSuccessDeleteAccount();
        void onFailedDeleteAccount(String error);

    }

    /**
     * The context is kept for connectivity checks, string resources and preference access in every
     * callback, so it must outlive any pending call.
     */
    public ProfilePresenter(Context context) {
        this.context = context;
        this.retrofitRequest = RetrofitRequest.getInstance(context);
        this.preferenceHelper = PreferenceHelper.getInstance(context);
        baseUrl = "https://rapid-deployment.example";
        // The same preference key is written by registerUpdateUser, checkProfile and
        // emailOTPVerification and read again by instantiateRetrofitRequest, so these methods
        // share one token slot.
        String authToken = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
        Log.d(TAG, "authToken present: " + (authToken != null));
        // With no stored token, only the base URL is set and requests go out without the auth
        // header. This is the state before a user has registered or been checked.
        if (authToken != null) {
            Log.d(TAG, "setting auth token to header request");
            retrofitRequest.setRetrofitBuilderWithToken(baseUrl, authToken);
        } else {
            retrofitRequest.setCustomBaseUrl(baseUrl);
        }

    }

    /**
     * Success needs HTTP 200, a non-null body and a true success flag; any other response gives
     * the generic string. A transport failure passes the throwable's message, which may be null.
     */
    public void getJobIndustry(final OnGetJobIndustryListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobIndustry(context.getString(R.string.no_internet_connection));
            return;
        }
        Call<JobIndustryResponse> call = retrofitRequest.getApi().jobIndustry(AppSettingsPresenter.COMPANY);
        call.enqueue(new Callback<JobIndustryResponse>() {
            @Override
            public void onResponse(Call<JobIndustryResponse> call, Response<JobIndustryResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    if (res.body().getSuccess()) {
                        listener.onSuccessGetJobIndustry(res.body().getData());
                    } else{
                        listener.onFailedGetJobIndustry(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedGetJobIndustry(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<JobIndustryResponse> call, Throwable t) {
                listener.onFailedGetJobIndustry(t.getMessage());
            }
        });
    }

    /**
     * When updateProfile is true, the caller's Profile is changed in place before sending: its
     * keywords come from the locally stored alerts and its location from the saved nearest office.
     */
    public void registerUpdateUser(final boolean updateProfile, Profile profile, final OnRegisterUserListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRegistration(context.getString(R.string.no_internet_connection));
            return;
        }
        Call<RegisterUserResponse> call;
        if (updateProfile) {
            ArrayList<String> alerts = AppController.getInstance().getDBAccess().getAlerts();
            String locationId = preferenceHelper.getString("selected_nearest_office");
            // A missing or empty alert list becomes an empty list, so an update always carries a
            // non-null keyword list rather than the profile's earlier keywords.
            if (alerts != null && alerts.size() > 0) {
                profile.setKeywords(alerts);
            } else {
                profile.setKeywords(new ArrayList<String>());
            }

            // The location is overwritten only by a non-empty saved value; otherwise whatever the
            // caller set on the profile is sent.
            if (locationId != null && !locationId.isEmpty()) {
                profile.setLocationId(locationId);
            }
            call = retrofitRequest.getApi().updateUserRapidDeployment(profile);

        } else {
            call = retrofitRequest.getApi().registerUserRapidDeployment(profile);
        }
        call.enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> res) {
                // 503 is handled before the generic branch, so its body is never parsed for a
                // server message.
                if (res.code() == 503) {
                    listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                 } else if (res.code() == 200) {
                    if (res.body() != null && res.body().getSuccess()) {
                        String userId = null;
                        // Only registration reads a user id and token; for an update the listener
                        // receives a null userId.
                        if (!updateProfile) {
                            RegisterUserResponse response = res.body();
                            userId = response.getUserId();

                            // A null or empty token leaves any previously stored token in place.
                            // Only the preference is updated here; retrofitRequest keeps its
                            // current header until it is configured again.
                            if (response.getToken() != null && !response.getToken().isEmpty()) {
                                Log.d("register_token" , "Registration Token received");
                                PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", response.getToken());
                            }
                        }
                        listener.onSuccessRegistration(userId, res.body().getMessage());
                    } else{
                        listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // For other non-200 codes, the server's JSON error message is shown if
                    // present; a body that is not JSON, parses to null or has no message falls
                    // back to the generic string.
                    Gson gson = new Gson();
                    try {
                        NetworkErrorResponse response = gson.fromJson(res.errorBody().string(), NetworkErrorResponse.class);
                        if (response != null && response.getMessage() != null) {
                            listener.onFailedRegistration(response.getMessage());
                        } else{
                            listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailedRegistration(e.getMessage());
                    } catch (JsonParseException e) {
                        // The error body is not JSON, e.g. a server's error page.
                        listener.onFailedRegistration(context.getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                listener.onFailedRegistration(t.getMessage());

            }
        });
    }

    /**
     * Sends the email together with the app's company id as a map body. The outcome of a readable
     * response always goes to onProfileExist, and only transport or HTTP-level problems go to
     * onFailedCheckingProfile.
     */
    public void checkProfile(String email, final OnCheckProfileListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCheckingProfile(context.getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("company_id", AppSettingsPresenter.COMPANY);
        Call<CheckProfileResponse> call = retrofitRequest.getApi().checkShiftProfileAccount(map);
        call.enqueue(new Callback<CheckProfileResponse>() {
            @Override
            public void onResponse(Call<CheckProfileResponse> call, Response<CheckProfileResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    CheckProfileResponse response = res.body();
                    // The success flag is taken as the answer to "does a profile exist". A false
                    // flag therefore still reaches onProfileExist, with exist false, rather than
                    // the failure callback.
                    boolean profileExist = response.getSuccess();
                    boolean profileVerified = false;
                    boolean profileCompleted = false;
                    Profile profile = null;
                    CheckProfileData checkProfileData = response.getProfileData();
                    if (profileExist) {
                        // The server reports incompleteness, so the flag is inverted. For example,
                        // isInComplete true gives complete false.
                        profileCompleted = !response.getProfileData().isInComplete();
                        User user = response.getProfileData().getUser();
                        profileVerified = user.isVerified();
                        profile = new Profile();
                        // Registration counts as completed exactly when the user is verified, so
                        // the same value goes to both the callback and the profile.
                        profile.setCompletedRegistration(profileVerified);
                        profile.setUserId(response.getProfileData().getUserID());
                        // Both id setters receive the same value from the profile data.
                        profile.set_userID(response.getProfileData().getUserID());
                        profile.setFirstname(user.getFirstName());
                        profile.setLastname(user.getLastName());
                        profile.setEmail(user.getEmail());
                        profile.setPhone(user.getPhone());
                        profile.setRole(user.getRole());
                        profile.setCompanyId(user.getCompanyID());
                        profile.setGender(user.getGender());
                        profile.setPlatform(user.getPlatform());
                        profile.setAvatar(user.getAvatar());
                        profile.setIndustry(user.getIndustry());
                        profile.setAvailability(user.getAvailability());
                        profile.setJobPositions(user.getJobPositions());
                        profile.setUsersMeta(user.getUsersMeta());

                        // The token is saved only for an existing profile with a non-empty token,
                        // so a later ProfilePresenter or a call to instantiateRetrofitRequest
                        // sends requests with that token.
                        if (checkProfileData.getToken() != null && !checkProfileData.getToken().isEmpty()) {
                            Log.d("register_token" , "PROFILE TOKEN received");
                            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", checkProfileData.getToken());

                        }

                    }

                    listener.onProfileExist(profileExist, profileVerified, profileCompleted, profile, response.getMessage());
                } else {
                    listener.onFailedCheckingProfile(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CheckProfileResponse> call, Throwable t) {
                listener.onFailedCheckingProfile(t.getMessage());
            }
        });
    }

    /**
     * A false success flag gives the generic string rather than the server's message, unlike
     * emailOTPVerification.
     */
    public void requestEmailOTP(String userId, final OnRequestEmailOTPListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRequestOTP(context.getString(R.string.no_internet_connection));
            return;
        }
        Call<SuccessResponse> call = retrofitRequest.getApi().rapidDeploymentRequestEmailOTP(userId);
        call.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.code() == 200 && res.body() != null ) {
                    if (res.body().isSuccess()) {
                        listener.onSuccessRequestOTP(res.body().getMessage());
                    } else {
                        listener.onFailedRequestOTP(context.getString(R.string.something_went_wrong));
                    }
                }else{
                    listener.onFailedRequestOTP(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedRequestOTP(t.getMessage());
            }
        });
    }

    /**
     * userID and platform are always sent. firebaseUID and otp are added only when non-null, so
     * the server receives just the fields the caller supplied.
     */
    public void emailOTPVerification(String userId, String firebaseUid, String otp, final OnVerifyEmailOTPListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedVerification(context.getString(R.string.no_internet_connection));
            return;
        }
        Log.d(TAG, "emailOTPVerification userId: " + userId);
        Log.d(TAG, "emailOTPVerification fbUid: " + firebaseUid);
        Log.d(TAG, "emailOTPVerification otp present: " + (otp != null));

        HashMap<String, String> map = new HashMap<>();
        map.put("userID", userId);
        if (firebaseUid != null){
            map.put("firebaseUID", firebaseUid);
        }
        if (otp != null){
            map.put("otp", otp);
        }
        // The platform value is fixed, so every verification from this code identifies itself as
        // android.
        map.put("platform", "android");

        Call<VerifyOTPResponse> call = retrofitRequest.getApi().rapidDeploymentEmailOTPVerification(map);
        call.enqueue(new Callback<VerifyOTPResponse>() {
            @Override
            public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    VerifyOTPResponse response = res.body();
                    // A rejected code passes the server's top-level message to the listener. A
                    // success reports the message nested in the token response instead.
                    if (response.getSuccess()) {
                        // The token is stored before onSuccessVerification runs, so a listener
                        // that creates a new presenter inside the callback already reads the new
                        // token.
                        preferenceHelper.save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", res.body().getTokenResponse().getToken());
                        listener.onSuccessVerification(response.getTokenResponse().getMessage());
                    } else {
                        listener.onFailedVerification(response.getMessage());
                    }
                } else {
                    listener.onFailedVerification(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<VerifyOTPResponse> call, Throwable t) {
                listener.onFailedVerification(t.getMessage());
            }
        });
    }

    /**
     * Rebuilds the Retrofit configuration from the current stored token. Unlike the constructor,
     * it always takes the token branch, and it is called after a successful refresh so the new
     * token is used.
     */
    private void instantiateRetrofitRequest() {
        this.retrofitRequest = RetrofitRequest.getInstance(context);
        this.preferenceHelper = PreferenceHelper.getInstance(context);
        baseUrl = "https://rapid-deployment.example";
        String authToken = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
        Log.d(TAG, "authToken present: " + (authToken != null));
        retrofitRequest.setRetrofitBuilderWithToken(baseUrl, authToken);
    }

    /**
     * Loads the signed-in account. A 401 triggers a token refresh through ShiftPresenter, after
     * which the request is rebuilt and this method is called again with the same listener. The
     * refresh failure message goes to onFailedGetAccountInfo.
     */
    public void getAccountInfo(final OnGetAccountInfoListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetAccountInfo(context.getString(R.string.no_internet_connection));
            return;
        }
        Call<AccountProfileResponse> call = retrofitRequest.getApi().rapidDeploymentGetAccount();
        call.enqueue(new Callback<AccountProfileResponse>() {
            @Override
            public void onResponse(Call<AccountProfileResponse> call, Response<AccountProfileResponse> res) {
                // 401 is checked first, so an expired token is refreshed instead of being parsed
                // as an error body.
                if (res.code() == 401) {
                    ShiftPresenter presenter = new ShiftPresenter(context);
                    presenter.refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            // The refresh stores a new token, and instantiateRetrofitRequest must
                            // run before the retry, or the retry would still carry the old header.
                            instantiateRetrofitRequest();
                            getAccountInfo(listener);
                        }
                        @Override
                        public void onFailedRefreshToken(String message) {
                            listener.onFailedGetAccountInfo(message);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    if (res.body().isSuccess()) {
                        // Server keywords are copied into the local alerts, which
                        // registerUpdateUser later reads back as the keywords for an update. For
                        // example, ["nurse","carer"] leads to two storeAlerts calls before the
                        // listener gets the profile.
                        List<String> keywords = res.body().getProfile().getKeywords();

                        if (keywords != null){
                            // store each keyword as a local alert
                            for (String keyword: keywords) {

                                AppController.getInstance().getDBAccess().storeAlerts(keyword);
                            }
                        }

                        listener.onSuccessGetAccountInfo(res.body().getProfile());

                    } else{
                        listener.onFailedGetAccountInfo(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // Other codes are parsed from the error body. A body with error
                    // "session_expired" and a message calls onSessionExpired, any other body with
                    // a message passes that message on, and a body without a message gives the
                    // generic string.
                    Gson gson = new Gson();
                    try {
                        NetworkErrorResponse response = gson.fromJson(res.errorBody().string(), NetworkErrorResponse.class);
                        if (response != null && response.getMessage() != null) {
                            if ("session_expired".equals(response.getError())) {
                                listener.onSessionExpired();
                            } else {
                                listener.onFailedGetAccountInfo(response.getMessage());
                            }
                        } else{
                            listener.onFailedGetAccountInfo(context.getString(R.string.something_went_wrong));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailedGetAccountInfo(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountProfileResponse> call, Throwable t) {
                // Transport failures such as timeouts arrive here, and the throwable's message,
                // which may be null, is passed to the listener unchanged.
                listener.onFailedGetAccountInfo(t.getMessage());
            }
        });
    }

}

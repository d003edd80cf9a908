/*
 * Fetches and updates a worker's rapid-deployment shifts over Retrofit and reports each outcome
 * through one of several listener interfaces. The constructor sets up the shared request object
 * with the stored token, if there is one. Then getAvailableShift, getJobOffers, getAssignedShift
 * and acceptDeclineShift each check the network, enqueue an async call and turn the reply into
 * exactly one success or failure callback. When a non-200 reply carries the error
 * "session_expired", the method calls refreshToken. That stores a new token, rebuilds the request
 * object with it, and the method then calls itself again with the same arguments.
 */
package com.lanletia.fragments.rapid_deployment.shift_presenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.fragments.rapid_deployment.response.AvailableShiftResponse;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.SuccessResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftPresenter {

    /**
     * Used for the network check and for looking up the fallback error strings shown to the user.
     */
    private Context context;
    private RetrofitRequest retrofitRequest;
    private PreferenceHelper preferenceHelper;
    private String baseUrl;
    private static final String TAG = "ShiftPresenter";
    /**
     * Compared against the "error" entry of the parsed error body to decide whether to refresh the
     * token and retry instead of failing.
     */
    private final String SESSION_EXPIRED = "session_expired";
    /**
     * Passed as the int status for a regular shift and reported back in
     * onSuccessAcceptDeclineShift, so callers can tell which action succeeded.
     */
    public final static int ACCEPT_SHIFT = 1;
    public final static int DECLINE_SHIFT = 2;

    /**
     * Used by refreshToken; the request methods pass anonymous implementations that either retry
     * the original call or forward the failure message.
     */
    public interface RefreshTokenListener {
        void onSuccessRefreshToken();

        void onFailedRefreshToken(String msg);
    }

    public interface AvailableShiftListener {
        void onSuccessGetAvailableShift(List<Shift> availableShiftList);

        void onFailedGetAvailableShift(String msg);
    }

    public interface JobOfferListener {
        void onSuccessGetJobOffer(List<Shift> jobOfferList);

        void onFailedGetJobOffer(String msg);
    }

    /**
     * errorCode is "no_internet" when offline, the body's own error code when the server gives a
     * message, and "error" in every other failure case.
     */
    public interface AcceptDeclineShiftListener {
        void onSuccessAcceptDeclineShift(String msg, int action);

        void onFailedAcceptDeclineShift(String msg, String errorCode);
    }

    public interface AssignedShiftListener {
        void onSuccessGetAssignedShift(List<Shift> assignedShiftList);

        void onFailedGetAssignedShift(String msg);
    }

    /**
     * Must run before any request method, since it points the shared request object at the
     * rapid-deployment base URL, with or without a token.
     */
    public ShiftPresenter(Context context) {
        this.context = context;
        retrofitRequest = RetrofitRequest.getInstance(context);
        preferenceHelper = PreferenceHelper.getInstance(context);
        baseUrl = "https://rapid-deployment.example";
        // If no token has been saved yet, the base URL is set without one; refreshToken later
        // installs a token under this same key.
        String token = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
        if (token != null)
            retrofitRequest.setRetrofitBuilderWithToken(baseUrl, token);
        else
            retrofitRequest.setCustomBaseUrl(baseUrl);
    }

    /**
     * Gets open shifts for the profile's industry, then keeps only those that have not ended and
     * whose job position matches one of the profile's job positions.
     */
    public void getAvailableShift(final Profile profile, LatLng userLongLat, final AvailableShiftListener listener) {

        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetAvailableShift(context.getString(R.string.no_internet_connection));
            return;
        }

        // Without a location, both coordinates are sent as null rather than being left out of the
        // call.
        String longitude = null, latitude = null;
        if (userLongLat != null) {
            longitude = String.valueOf(userLongLat.longitude);
            latitude = String.valueOf(userLongLat.latitude);

        }

        retrofitRequest.getApi().rapidDeploymentAvailableShift(profile.getIndustry(), longitude, latitude).enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    if (res.body().getSuccess()) {
                        // Only the year-month-day part is parsed, so the end-date check works on
                        // whole days, not on times.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        List<Shift> shiftList = res.body().getShiftList();
                        List<Shift> filteredShiftList = new ArrayList<>();
                        // If the server sends no list or the profile has no job positions, an
                        // empty list is still reported as a success.
                        if (shiftList != null && profile.getJobPositions() != null) {
                            // The outer loop runs over job titles, so results come grouped by the
                            // profile's position order. A shift is added once for each matching
                            // title, so a job id listed twice in the profile makes matching shifts
                            // appear twice.
                            for (JobTitle jobTitle : profile.getJobPositions()
                                    ) {
                                for (Shift shift : shiftList) {
                                    try {
                                        Date endDate = dateFormat.parse(shift.getEndDate());
                                        // Formatting today and parsing it back drops the time of
                                        // day, giving midnight today. A shift whose end date is
                                        // today parses to that same midnight, passes the >= test
                                        // and is kept.
                                        Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
                                        if (endDate.getTime() >= currentDate.getTime() && jobTitle.getJobId().equals(shift.getJobPositionId())) {
                                            filteredShiftList.add(shift);
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        listener.onSuccessGetAvailableShift(filteredShiftList);
                    } else {
                        // A failed body with a null or empty message falls back to the generic
                        // error string.
                        String msg = res.body().getMessage();
                        if (msg != null && !msg.isEmpty())
                            listener.onFailedGetAvailableShift(msg);
                        else
                            listener.onFailedGetAvailableShift(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // Non-200 replies, and 200 replies with no body, land here; the parsed error
                    // body decides between a token refresh and a plain failure.
                    HashMap<String, String> hashMap = retrofitRequest.getErrorMsg(res.errorBody());
                    if (SESSION_EXPIRED.equals(hashMap.get("error"))) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                // Retries with the same profile, location and listener, so the
                                // caller gets its callback only after the retried call finishes.
                                getAvailableShift(profile, userLongLat, listener);
                            }

                            @Override
                            public void onFailedRefreshToken(String msg) {
                                listener.onFailedGetAvailableShift(msg);
                            }
                        });
                    } else
                        listener.onFailedGetAvailableShift(hashMap.get("message"));
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                // Transport failures pass the throwable's message on as it is, which may be null.
                listener.onFailedGetAvailableShift(t.getMessage());
            }
        });
    }

    /**
     * Unlike getAvailableShift, the returned list goes to the listener with no date or job
     * filtering, and it may be null.
     */
    public void getJobOffers(LatLng userLongLat, final JobOfferListener listener) {

        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobOffer(context.getString(R.string.no_internet_connection));
            return;
        }

        String longitude = null, latitude = null;
        if (userLongLat != null) {
            longitude = String.valueOf(userLongLat.longitude);
            latitude = String.valueOf(userLongLat.latitude);

        }

        retrofitRequest.getApi().rapidDeploymentJobOffers(longitude, latitude).enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    if (res.body().getSuccess()) {
                        listener.onSuccessGetJobOffer(res.body().getShiftList());
                    } else {
                        // Any server message is ignored here; an unsuccessful body always gives
                        // the generic error string.
                        listener.onFailedGetJobOffer(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    HashMap<String, String> hashMap = retrofitRequest.getErrorMsg(res.errorBody());
                    if (SESSION_EXPIRED.equals(hashMap.get("error"))) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getJobOffers(userLongLat, listener);
                            }

                            @Override
                            public void onFailedRefreshToken(String msg) {
                                listener.onFailedGetJobOffer(msg);
                            }
                        });
                    } else
                        listener.onFailedGetJobOffer(hashMap.get("message"));
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                listener.onFailedGetJobOffer(t.getMessage());
            }
        });
    }


    /**
     * A null declineReason means accept and any non-null value means decline. Job offers are sent
     * by getShiftID() with a string map, while regular shifts are sent by getId() with an int
     * status.
     */
    public void acceptDeclineShift(boolean isJobOffer, final String declineReason, Shift shift, final AcceptDeclineShiftListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedAcceptDeclineShift(context.getString(R.string.no_internet_connection), "no_internet");
            return;
        }

        Call<SuccessResponse> call;
        if (isJobOffer) {
            HashMap<String, String> params = new HashMap<>();
            // For example, a job-offer decline with reason "busy" sends status "2" and reason
            // "busy"; an accept sends status "1" with an empty reason.
            if (declineReason != null) {
                params.put("status", "2");
                params.put("reason", declineReason);
            } else {
                params.put("status", "1");
                params.put("reason", "");
            }

            call = retrofitRequest.getApi().acceptDeclineJobOffer(shift.getShiftID(), params);
        } else {
            // Starts as decline and switches to accept only when no reason was given, matching the
            // job-offer branch above.
            int status = DECLINE_SHIFT;
            if (declineReason == null)
                status = ACCEPT_SHIFT;
            call = retrofitRequest.getApi().acceptDeclineShift(shift.getId(), status);
        }


        call.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.code() == 200) {
                    if (res.body() != null && res.body().isSuccess()) {
                        // The reported action comes from declineReason again, so it always matches
                        // the status that was sent.
                        listener.onSuccessAcceptDeclineShift(res.body().getMessage(), declineReason == null ? ACCEPT_SHIFT : DECLINE_SHIFT);
                    } else {
                        if (res.body() != null) {
                            // A server message keeps the server's error code; with no message, the
                            // generic text is paired with "error".
                            String msg = res.body().getMessage();
                            if (msg != null && !msg.isEmpty())
                                listener.onFailedAcceptDeclineShift(msg, res.body().getErrorCode());
                            else
                                listener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                        } else
                            listener.onFailedAcceptDeclineShift(context.getString(R.string.something_went_wrong), "error");
                    }
                } else {
                    // Every failure from this path reports the code "error", whether or not a
                    // token refresh was tried.
                    HashMap<String, String> hashMap = retrofitRequest.getErrorMsg(res.errorBody());
                    if (SESSION_EXPIRED.equals(hashMap.get("error"))) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                // The retry after a refresh sends the same request again.
                                acceptDeclineShift(isJobOffer, declineReason, shift, listener);
                            }

                            @Override
                            public void onFailedRefreshToken(String msg) {
                                listener.onFailedAcceptDeclineShift(msg, "error");
                            }
                        });
                    } else
                        listener.onFailedAcceptDeclineShift(hashMap.get("message"), "error");
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedAcceptDeclineShift(t.getMessage(), "error");
            }
        });
    }

    /**
     * Gets the worker's assigned shifts and passes the server's list on unfiltered.
     */
    public void getAssignedShift(LatLng userLongLat, final AssignedShiftListener listener) {

        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetAssignedShift(context.getString(R.string.no_internet_connection));
            return;
        }

        String longitude = null, latitude = null;
        if (userLongLat != null) {
            longitude = String.valueOf(userLongLat.longitude);
            latitude = String.valueOf(userLongLat.latitude);

        }

        retrofitRequest.getApi().rapidDeploymentAssignedShift(longitude, latitude).enqueue(new Callback<AvailableShiftResponse>() {
            @Override
            public void onResponse(Call<AvailableShiftResponse> call, Response<AvailableShiftResponse> res) {
                if (res.code() == 200) {
                    if (res.body() != null) {
                        if (res.body().getSuccess()) {
                            listener.onSuccessGetAssignedShift(res.body().getShiftList());
                        } else {
                            // Only a null message falls back to the generic string; an empty
                            // message is passed on as it is, unlike in getAvailableShift.
                            if (res.body().getMessage() != null)
                                listener.onFailedGetAssignedShift(res.body().getMessage());
                            else
                                listener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                        }
                    } else
                        listener.onFailedGetAssignedShift(context.getString(R.string.something_went_wrong));
                } else {
                    // Same session-expiry handling as the other fetches: refresh, then call this
                    // method again with the same location and listener.
                    HashMap<String, String> hashMap = retrofitRequest.getErrorMsg(res.errorBody());
                    if (SESSION_EXPIRED.equals(hashMap.get("error"))) {
                        refreshToken(null, new RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getAssignedShift(userLongLat, listener);
                            }

                            @Override
                            public void onFailedRefreshToken(String msg) {
                                listener.onFailedGetAssignedShift(msg);
                            }
                        });
                    } else
                        listener.onFailedGetAssignedShift(hashMap.get("message"));
                }
            }

            @Override
            public void onFailure(Call<AvailableShiftResponse> call, Throwable t) {
                listener.onFailedGetAssignedShift(t.getMessage());
            }
        });
    }


    /**
     * Asks the server for a new token for userId. Every call in this class passes null, so the
     * user id saved in preferences is used.
     */
    public void refreshToken(String userId, final RefreshTokenListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRefreshToken(context.getString(R.string.no_internet_connection));
            return;
        }
        if (userId == null)
            userId = PreferenceHelper.getInstance(context).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        retrofitRequest.getApi().rapidDeploymentReauthToken(userId).enqueue(new Callback<ReAuthTokenResponse>() {
            @Override
            public void onResponse(Call<ReAuthTokenResponse> call, Response<ReAuthTokenResponse> res) {
                // On a non-200 reply the "error" field is not checked for session expiry, so a
                // failed refresh ends here instead of starting another refresh.
                if (res.code() == 200) {
                    if (res.body() != null && res.body().getSuccess()) {
                        // The token is saved and the request object rebuilt before
                        // onSuccessRefreshToken runs, so a retry started from that callback
                        // already sends the new token.
                        String token = res.body().getData().getToken();
                        // Saved under the same key the constructor reads, so a later presenter
                        // starts with this token.
                        PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token", token);
                        retrofitRequest.setRetrofitBuilderWithToken(baseUrl, token);
                        listener.onSuccessRefreshToken();
                    } else {
                        listener.onFailedRefreshToken(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    HashMap<String, String> hashMap = retrofitRequest.getErrorMsg(res.errorBody());
                    listener.onFailedRefreshToken(hashMap.get("message"));
                }
            }

            @Override
            public void onFailure(Call<ReAuthTokenResponse> call, Throwable t) {
                // Network failures during refresh reach the caller's failure callback, and the
                // original request is not retried.
                listener.onFailedRefreshToken(t.getMessage());
            }
        });
    }
}

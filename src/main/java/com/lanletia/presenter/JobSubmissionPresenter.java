/*
 * Looks up job submission settings for AppSettingsPresenter.COMPANY in the saved language and
 * turns them into a URL for the caller's OnJobSubmissionListener. With no network the listener
 * fails at once and no request is sent. A 401 response refreshes the token through
 * appSettingsPresenter and re-runs the whole lookup. Any other non-success answer, or a transport
 * error, becomes a failure message.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.JobSubmission;
import com.lanletia.models.JobSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobSubmissionPresenter {

    private static final String TAG = "JobSubmissionPresenter";

    /**
     * Created once per presenter and used only for the token refresh after a 401.
     */
    private AppSettingsPresenter appSettingsPresenter;
    /**
     * Set once a 401 has refreshed the token, so a second 401 is reported instead of refreshing
     * again. Each caller makes a new presenter for each request.
     */
    private boolean isTokenRefreshed = false;

    public JobSubmissionPresenter() {
        appSettingsPresenter = new AppSettingsPresenter();
    }

    public interface OnJobSubmissionListener {
        void onSuccessGetJobSubmission(JobSubmission jobSubmission, String url);
        void onFailedGetJobSubmission(String errorMsg);
    }

    /**
     * Resolves the URL for the job submission screen. A first 401 response triggers a token refresh
     * and then repeats the whole call once.
     */
    public void getJobSubmissionSettings(Context context, String email, OnJobSubmissionListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobSubmission(context.getString(R.string.no_internet_connection));
            return;
        }

        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // Falls back to "en" when no language has been saved under language_key.
        String lang = "en";
        if (prefs.contains("language_key")) {
            lang = prefs.getString("language_key");
        }

        RetrofitRequest.getInstance(context)
                .getApi()
                .getJobSubmission(AppSettingsPresenter.COMPANY, lang)
                .enqueue(new Callback<JobSubmissionResponse>() {
                    @Override
                    public void onResponse(Call<JobSubmissionResponse> call, Response<JobSubmissionResponse> response) {
                        Log.d(TAG, "res code: " + response.code());
                        if (response.code() == 401 && !isTokenRefreshed) {
                            // Only the first 401 refreshes the token and retries. A 401 after the
                            // refresh falls through to the failure below.
                            isTokenRefreshed = true;
                            appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refreshing token");
                                    // The retry passes through the network check and the language
                                    // lookup again and reuses the same listener.
                                    getJobSubmissionSettings(context, email, listener);
                                }

                                @Override
                                public void onFailedGetToken(String errorMsg) {
                                    listener.onFailedGetJobSubmission(errorMsg);
                                }
                            });
                        }  else if (response.code() == 200 && response.body() != null && response.body().getSuccess()) {
                            JobSubmission data = response.body().getData();

                            // A non-empty token is appended directly to the URL, so url "u" with
                            // token "t" gives "ut". getToken must not return null here.
                            String navigateTo = data.getUrl();
                            if (!data.getToken().isEmpty()) {
                                navigateTo = data.getUrl() + data.getToken();
                            }

                            // A non-empty email replaces the URL built above with a fixed address
                            // made from COMPANY and the email, while data is still passed on
                            // unchanged.
                            if (email != null && !email.isEmpty()) {
                                navigateTo = "https://app.example/job-submissions/" + AppSettingsPresenter.COMPANY + "/" + email;
                            }

                            listener.onSuccessGetJobSubmission(data, navigateTo);
                        } else {
                            listener.onFailedGetJobSubmission(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<JobSubmissionResponse> call, Throwable t) {
                        // Transport failures report the throwable's own message rather than a
                        // string resource.
                        listener.onFailedGetJobSubmission(t.getMessage());
                    }
                });
    }
}

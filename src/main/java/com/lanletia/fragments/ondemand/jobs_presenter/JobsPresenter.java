/*
 * Fetches on-demand job lists for the stored user: the matches for the profile and the jobs of a
 * given status. Both requests first check the network, then enqueue a Retrofit call. deliver turns
 * the reply into exactly one call on the ActiveJobListener.
 */
package com.lanletia.fragments.ondemand.jobs_presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.fragments.ondemand.jobs_presenter.callbacks.ActiveJobListener;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.fragments.ondemand.jobs_presenter.response.ActiveJobResponse;
import com.lanletia.fragments.ondemand.jobs_presenter.response.JobsResponse;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The on-demand jobs of the local member: matches of the profile and the jobs of a status. */
public class JobsPresenter {
    private static final String TAG = "JobsPresenter";
    private final Context context;
    private final RetrofitRequest retrofitRequest;

    /**
     * Uses the application context, so an instance does not hold any screen, and points its
     * RetrofitRequest at the on-demand base URL.
     */
    public JobsPresenter() {
        context = AppController.getInstance();
        retrofitRequest = RetrofitRequest.getInstance(context);
        retrofitRequest.setCustomBaseUrl("https://ondemand-api.example/");
    }

    public void findJobs(final ActiveJobListener listener) {
        // Fails at once, before any request, when there is no network.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetActiveJob(context.getString(R.string.no_internet_connection));
            return;
        }
        retrofitRequest.getApi().findJobs(userId()).enqueue(new Callback<JobsResponse>() {
            @Override
            public void onResponse(Call<JobsResponse> call, Response<JobsResponse> response) {
                JobsResponse body = response.body();
                // A null body, for example from an error status, reaches deliver as unsuccessful
                // with no message, so the generic string is used.
                deliver(listener, body != null && body.getSuccess(), body == null ? null : body.getData(), body == null ? null : body.getMessage());
            }

            @Override
            public void onFailure(Call<JobsResponse> call, Throwable t) {
                listener.onFailedGetActiveJob(t.getMessage());
            }
        });
    }

    /** status: accepted, offered or applied. */
    public void activeJobs(String status, final ActiveJobListener listener) {
        // Same offline handling as findJobs.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetActiveJob(context.getString(R.string.no_internet_connection));
            return;
        }
        // status goes to the server as given; callers pass accepted, offered or applied.
        retrofitRequest.getApi().activeJobs(userId(), status).enqueue(new Callback<ActiveJobResponse>() {
            @Override
            public void onResponse(Call<ActiveJobResponse> call, Response<ActiveJobResponse> response) {
                ActiveJobResponse body = response.body();
                deliver(listener, body != null && body.getSuccess(), body == null ? null : body.getData(), body == null ? null : body.getMessage());
            }

            @Override
            public void onFailure(Call<ActiveJobResponse> call, Throwable t) {
                listener.onFailedGetActiveJob(t.getMessage());
            }
        });
    }

    /**
     * Read from the local database on each call.
     */
    private String userId() {
        return AppController.getInstance().getDBAccess().getUser().getUserID();
    }

    /**
     * Success needs both the flag and non-null data. Otherwise the reply's message is used if it
     * is non-empty, else the generic string. For example, success true with null data fails, using
     * the message if there is one.
     */
    private void deliver(ActiveJobListener listener, boolean success, List<ActiveJob> jobs, String message) {
        Log.d(TAG, "deliver: success = " + success);
        if (success && jobs != null) {
            listener.onSuccessGetActiveJob(jobs);
        } else {
            listener.onFailedGetActiveJob(message != null && !message.isEmpty() ? message : context.getString(R.string.something_went_wrong));
        }
    }
}

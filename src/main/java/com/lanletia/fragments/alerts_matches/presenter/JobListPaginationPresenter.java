/*
 * Sends the job search and the keyword match-count requests through AppSettingsPresenter.enqueue
 * and turns each reply into listener calls. callJobList reports to the listener given to
 * setOnGetJobAlertListener, as read when the request is sent. callJobMatchCount takes its listener
 * with each call. The search reply arrives typed as JobAlertResponse, while the match-count reply
 * is untyped and parsed with Gson.
 */
package com.lanletia.fragments.alerts_matches.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.Arrays;
import java.util.List;

/** Pages of the job search, and the number of matching jobs per keyword alert. */
public class JobListPaginationPresenter {
    private final Context context;
    /**
     * Used only by callJobList and must be set before it is called.
     */
    private OnGetJobAlertsListener onGetJobAlertsListener;

    public JobListPaginationPresenter(Context context) {
        this.context = context;
    }

    public interface OnGetJobAlertsListener {
        void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse);
        void onSuccessGetJobs(List<Job> listOfJobs, JobAlertResponse jobAlertResponse, JobCountUnread unreadJobCount);
        void onFailedGetJobAlerts(String errorMsg);
    }

    public interface OnJobMatchesCountListener {
        void onSuccessGetJobMatchCount(List<JobCountUnread> jobMatches);
        void onFailedGetJobMatchCount(String errorMsg);
    }

    public void setOnGetJobAlertListener(OnGetJobAlertsListener listener) {
        onGetJobAlertsListener = listener;
    }

    /**
     * Searches one page of jobs. An alert search reports the whole answer; a job list search
     * reports its jobs, handing back the alert count (unreadJobCount, may be null) it was opened for.
     */
    public void callJobList(JobCountUnread unreadJobCount, JobSearchBody body, boolean isAlert) {
        // Captured at send time, so changing the listener later does not redirect a reply already
        // on its way.
        OnGetJobAlertsListener listener = onGetJobAlertsListener;
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().searchJobs(body),
                new AppSettingsPresenter.Result<JobAlertResponse>() {
                    @Override
                    public void onSuccess(JobAlertResponse res) {
                        // A reply with success false counts as a failure with the generic message,
                        // even though the request itself went through.
                        if (!res.getSuccess()) {
                            listener.onFailedGetJobAlerts(context.getString(R.string.something_went_wrong));
                        } else if (isAlert) {
                            listener.onSuccessGetJobAlerts(res);
                        } else {
                            // The whole reply goes along with the page, so the caller also gets
                            // getTotalJobs for paging.
                            listener.onSuccessGetJobs(res.getData(), res, unreadJobCount);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Request errors reach the same failure callback as an unsuccessful reply.
                        listener.onFailedGetJobAlerts(error);
                    }
                });
    }

    /** The answer's data is a list of {job: keyword, count: matching jobs}. */
    public void callJobMatchCount(JobMatchListBody body, OnJobMatchesCountListener listener) {
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().getMatchesCount(body),
                new AppSettingsPresenter.Result<Object>() {
                    @Override
                    public void onSuccess(Object res) {
                        Gson gson = new Gson();
                        // A body that is not a JSON object throws from getAsJsonObject.
                        JsonObject json = gson.toJsonTree(res).getAsJsonObject();
                        JsonElement data = json.get("data");
                        // {"success":true,"data":[...]} succeeds; success false, a missing success
                        // or data, or data that is not an array all report the generic failure.
                        if (json.has("success") && json.get("success").getAsBoolean() && data != null && data.isJsonArray()) {
                            // Arrays.asList gives a fixed-size list, so the listener cannot add or
                            // remove entries.
                            listener.onSuccessGetJobMatchCount(Arrays.asList(gson.fromJson(data, JobCountUnread[].class)));
                        } else {
                            listener.onFailedGetJobMatchCount(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetJobMatchCount(error);
                    }
                });
    }
}

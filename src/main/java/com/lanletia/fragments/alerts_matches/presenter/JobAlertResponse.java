package com.lanletia.fragments.alerts_matches.presenter;

import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Job;

import java.util.List;

/** Reply of v2/api/jobs/search: one page of jobs and the total that match. */
public class JobAlertResponse {
    private boolean success;
    @SerializedName("total_jobs")
    private int totalJobs;
    private List<Job> data;

    public boolean getSuccess() {
        return success;
    }

    /**
     * 0 when "total_jobs" is absent; data stays null when missing.
     */
    public int getTotalJobs() {
        return totalJobs;
    }

    public List<Job> getData() {
        return data;
    }
}

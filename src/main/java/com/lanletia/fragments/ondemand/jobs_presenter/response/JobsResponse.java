package com.lanletia.fragments.ondemand.jobs_presenter.response;

import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;

import java.util.List;

/** Reply of jobs-on-demand/match/{user_id}: the jobs matching the worker's profile,
 * each with its sub-category (no status). */
public class JobsResponse {
    /**
     * This has the same shape as ActiveJobResponse, so both replies go through the same deliver
     * step.
     */
    private boolean success;
    private String message;
    private List<ActiveJob> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ActiveJob> getData() {
        return data;
    }
}

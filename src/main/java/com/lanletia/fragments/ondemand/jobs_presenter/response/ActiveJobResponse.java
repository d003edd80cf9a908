/*
 * Reply for the jobs of one status. JobsPresenter reads its flag, message and data.
 */
package com.lanletia.fragments.ondemand.jobs_presenter.response;

import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;

import java.util.List;

/** Reply of user-interested-job/list/{user_id}?job_status=. */
public class ActiveJobResponse {
    private boolean success;
    private String message;
    /**
     * Null data makes JobsPresenter.deliver report a failure even when success is true.
     */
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

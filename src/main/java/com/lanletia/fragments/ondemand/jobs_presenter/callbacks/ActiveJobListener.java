package com.lanletia.fragments.ondemand.jobs_presenter.callbacks;

import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;

import java.util.List;

/** Result of JobsPresenter's job lists (matches or the jobs of a status). */
public interface ActiveJobListener {
    /**
     * The list given here is never null, though it may be empty.
     */
    void onSuccessGetActiveJob(List<ActiveJob> jobs);

    void onFailedGetActiveJob(String msg);
}

/*
 * Gson-mapped job posting. It is Serializable so it can travel as an intent extra to
 * JobDetailActivity.
 */
package com.lanletia.fragments.ondemand.jobs_presenter.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An on-demand job posting. */
public class Job implements Serializable {
    private String id;
    private String title;
    @SerializedName("job_type")
    private String jobType;
    /**
     * HTML text that JobDetailActivity loads into its WebView; null skips that step.
     */
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getJobType() {
        return jobType;
    }

    public String getDescription() {
        return description;
    }
}

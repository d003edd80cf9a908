package com.lanletia.fragments.rapid_deployment.profile.job_title;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A job position of an industry; one with no id stands for the "add" row of the picker. */
public class JobTitle implements Serializable {
    /**
     * ProfileJobPositionAdapter checks for null, so an empty id counts as a real position, not the
     * add row.
     */
    @SerializedName("job_id")
    private String jobId;
    private String title;

    public String getJobId() {
        return jobId;
    }

    public String getTitle() {
        return title;
    }
}

package com.lanletia.fragments.ondemand.jobs_presenter.models;

import com.google.gson.annotations.SerializedName;
import com.lanletia.models.OnDemandJobCategory;

/** A job with its sub-category; status is applied, offered or accepted once the worker is linked to it. */
public class ActiveJob {
    /**
     * This is null when the reply carries no status.
     */
    private String status;
    @SerializedName("job_info")
    private JobInfo jobInfo;

    public String getStatus() {
        return status;
    }

    public JobInfo getJobInfo() {
        return jobInfo;
    }

    /**
     * The job and its sub-category arrive nested under job_info.
     */
    public static class JobInfo {
        private Job job;
        @SerializedName("sub_category")
        private OnDemandJobCategory subCategory;

        public Job getJob() {
            return job;
        }

        public OnDemandJobCategory getSubCategory() {
            return subCategory;
        }
    }
}

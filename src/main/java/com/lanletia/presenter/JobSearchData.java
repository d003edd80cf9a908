package com.lanletia.presenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the outside job search and the total number of hits. */
public class JobSearchData {
    /**
     * Hits across all pages, so it can exceed the size of jobList.
     */
    private int total;
    @SerializedName("jobs")
    private List<JobSearch> jobList;

    public int getTotal() {
        return total;
    }

    public List<JobSearch> getJobList() {
        return jobList;
    }
}

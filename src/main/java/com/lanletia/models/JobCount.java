package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Job counters of the legacy endpoints (company total, new jobs, matches). */
public class JobCount {
    /**
     * total has no SerializedName, so the JSON key must be total exactly. Missing counts read as
     * 0.
     */
    private int total;
    @SerializedName("job_count")
    private int jobCount;
    @SerializedName("match_count")
    private int matchCount;

    public int getTotal() {
        return total;
    }

    public int getJobCount() {
        return jobCount;
    }

    public int getMatchCount() {
        return matchCount;
    }
}

package com.lanletia.models;

/** The number of matching jobs for one alert keyword (job holds the keyword). */
public class JobCountUnread {
    /**
     * Despite its name, job holds the keyword text, not a job.
     */
    private String job;
    private int count;

    public String getJob() {
        return job;
    }

    public int getCount() {
        return count;
    }
}

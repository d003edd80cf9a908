package com.lanletia.models;

/** Answer of v2/app/jobs/isnew/{company_id}/{date_millis}: jobs posted after that time. */
public class NewJobCount {
    private boolean success;
    /**
     * The number of jobs newer than the given millis. A missing total reads as 0.
     */
    private int total;

    public boolean getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }
}

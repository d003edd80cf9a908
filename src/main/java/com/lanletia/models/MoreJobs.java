package com.lanletia.models;

/** Text of the dashboard's "more jobs" link. */
public class MoreJobs {
    /**
     * Null when the server omits it. The default text then stays.
     */
    private String label;

    public String getLabel() {
        return label;
    }
}

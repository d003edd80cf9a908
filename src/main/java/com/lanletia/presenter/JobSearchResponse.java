package com.lanletia.presenter;

/** Reply of the outside job search. */
public class JobSearchResponse {
    private boolean success;
    /**
     * Null when the search answer has no data object.
     */
    private JobSearchData data;

    public boolean getSuccess() {
        return success;
    }

    public JobSearchData getData() {
        return data;
    }
}

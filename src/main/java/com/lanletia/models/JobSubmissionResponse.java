/*
 * Reply wrapper: a success flag plus the request-staff link data, which is null when data is
 * absent.
 */
package com.lanletia.models;

/** Answer of v2/api/job-submission/{company_id}. */
public class JobSubmissionResponse {
    private boolean success;
    private JobSubmission data;

    public boolean getSuccess() {
        return success;
    }

    public JobSubmission getData() {
        return data;
    }
}

/*
 * Holder with getters only; its fields come from deserializing the reply, and absent ones read as
 * false and null.
 */
package com.lanletia.jobmatches;

import com.lanletia.models.Job;

import java.util.List;

/** Reply of the member's job matches. */
public class JobMatchesResponse {
    private boolean success;
    private List<Job> data;

    public boolean getSuccess() {
        return success;
    }

    public List<Job> getData() {
        return data;
    }
}

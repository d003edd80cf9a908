/*
 * Holds the reply to the requirements request: a success flag, a message and a flat list of
 * requirements; the requirement step receives them already grouped as JobRequirement.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.lanletia.models.OnDemandJobRequirement;

import java.util.List;

/** Reply of job-requirements. */
public class JobRequirementsResponse {
    private boolean success;
    private String message;
    private List<OnDemandJobRequirement> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<OnDemandJobRequirement> getData() {
        return data;
    }
}

package com.lanletia.fragments.ondemand.profile.presenter;

/** Reply of creating or updating the on-demand profile. */
public class CreateProfileResponse {
    private boolean success;
    private String message;

    /**
     * Gson fills the fields. A key missing from the reply leaves success false and message null.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

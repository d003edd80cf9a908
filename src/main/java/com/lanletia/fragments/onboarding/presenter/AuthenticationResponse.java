package com.lanletia.fragments.onboarding.presenter;

/** Reply of the onboarding step authentication: the signed URL that opens the step. */
public class AuthenticationResponse {
    /**
     * Both success and a non-null url must hold before the URL opens.
     */
    private boolean success;
    private String url;

    public boolean getSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}

package com.lanletia.presenter;

/** Reply of sending a referral by SMS or e-mail. */
public class ReferAFriendResponse {
    /**
     * The fields are filled by name from the JSON reply. There are no setters.
     */
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

package com.lanletia.presenter;

/** Reply of authorizing a member or refreshing its token. */
public class MemberAuthorizeResponse {
    private boolean success;
    private String message;
    /**
     * Saved only when success is true and the token is not null.
     */
    private String token;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}

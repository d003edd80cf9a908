/*
 * Gson-shaped reply of re-authentication: a success flag and, under data, the new token with its
 * message.
 */
package com.lanletia.fragments.rapid_deployment.model;

/** Reply of api/user/reauthenticate/{user_id}. */
public class ReAuthTokenResponse {
    private boolean success;
    private TokenResponse data;

    public boolean getSuccess() {
        return success;
    }

    public TokenResponse getData() {
        return data;
    }
}

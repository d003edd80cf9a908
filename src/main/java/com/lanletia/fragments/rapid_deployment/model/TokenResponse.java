package com.lanletia.fragments.rapid_deployment.model;

/** A fresh shift-server token ("data" of the OTP check and of re-authentication). */
public class TokenResponse {
    /**
     * The token to send on later shift-server calls.
     */
    private String token;
    private String message;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}

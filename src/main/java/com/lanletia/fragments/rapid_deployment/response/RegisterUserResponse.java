package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.SerializedName;

/** Reply of registering or updating a shift account; a registration also gets a token. */
public class RegisterUserResponse {
    private boolean success;
    private String message;
    @SerializedName("user_id")
    private String userId;
    /**
     * Null after an update; only a registration carries a token.
     */
    private String token;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}

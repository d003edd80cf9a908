/*
 * Holds the reply to an OTP check as Gson maps it: a success flag, a message and a token object.
 * Each field is an object type, so a key missing from the JSON leaves it null rather than false or
 * empty.
 */
package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.model.TokenResponse;

public class VerifyOTPResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * The JSON key is "data", but Gson maps the object under it onto TokenResponse.
     */
    @SerializedName("data")
    @Expose
    private TokenResponse tokenResponse;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public TokenResponse getTokenResponse() {
        return tokenResponse;
    }

    public void setTokenResponse(TokenResponse tokenResponse) {
        this.tokenResponse = tokenResponse;
    }
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Gson maps success, message and the data object onto CheckProfileData, which carries the found
 * user id, the token and whether the profile is incomplete.
 */
package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.SerializedName;

/** Reply of api/user/register/check/account; success means the account exists. */
public class CheckProfileResponse {
    private boolean success;
    private String message;
    @SerializedName("data")
    private CheckProfileData profileData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public CheckProfileData getProfileData() {
        return profileData;
    }
}

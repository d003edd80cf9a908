/*
 * Gson maps the reply's success flag and its data object, the Profile, onto these fields; profile
 * is null when data is absent.
 */
package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.model.Profile;

/** Reply of api/user/account: the signed-in worker's shift profile. */
public class AccountProfileResponse {
    private boolean success;
    @SerializedName("data")
    private Profile profile;

    public boolean isSuccess() {
        return success;
    }

    public Profile getProfile() {
        return profile;
    }
}

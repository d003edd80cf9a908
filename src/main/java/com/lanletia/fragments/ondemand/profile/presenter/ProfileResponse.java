package com.lanletia.fragments.ondemand.profile.presenter;

import com.google.gson.annotations.SerializedName;

/** Reply of user-on-demand/profile/info; no profile yet gives a null "data". */
public class ProfileResponse {
    private boolean success;
    /**
     * The profile is read from the data key and is null for a user without one. Callers must check
     * before using it.
     */
    @SerializedName("data")
    private ProfileBody profile;

    public boolean isSuccess() {
        return success;
    }

    public ProfileBody getProfile() {
        return profile;
    }
}

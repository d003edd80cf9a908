package com.lanletia.presenter;

import com.google.gson.annotations.SerializedName;

/** Reply of the app version check: whether this version may still run, and where to update. */
public class ForceUpdateResponse {
    private boolean success;
    private String message;
    /**
     * False when omitted, so a missing field reads as not the latest version.
     */
    @SerializedName("latest_version")
    private boolean latestVersion;
    /**
     * Passed on to the listener as is; it may be null.
     */
    @SerializedName("playstore_url")
    private String playstoreUrl;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLatestVersion() {
        return latestVersion;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }
}

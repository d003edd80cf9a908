/*
 * Gson fills the three fields by name, and no getter substitutes a default, so a false success or
 * a null data list is left for the caller to check.
 */
package com.lanletia.models;

import java.util.List;

/** Answer of v2/api/user/profile/settings/{company_id}: the custom profile questions. */
public class ProfileSettingsResponse {
    private boolean success;
    private String message;
    private List<ProfileSettingsField> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ProfileSettingsField> getData() {
        return data;
    }
}

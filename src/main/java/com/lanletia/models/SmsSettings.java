package com.lanletia.models;

/** Answer of v2/api/sms-settings/{company_id}; no screen asks for it. */
public class SmsSettings {
    private boolean success;
    /**
     * Reads false when disabled and when the field is missing.
     */
    private boolean enabled;

    public boolean getSuccess() {
        return success;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

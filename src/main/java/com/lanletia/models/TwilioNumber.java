/*
 * Gson fills success, and fills the number from its snake_case key. AppSettingsPresenter passes
 * the number on only when success is true.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Answer of v2/api/twilio/{company_id}: the company's texting number. */
public class TwilioNumber {
    private boolean success;
    @SerializedName("twilio_number")
    private String twilioNumber;

    public boolean getSuccess() {
        return success;
    }

    public String getTwilioNumber() {
        return twilioNumber;
    }
}

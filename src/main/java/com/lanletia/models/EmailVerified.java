package com.lanletia.models;

/** Whether the member's e-mail address is verified. */
public class EmailVerified {
    /**
     * A missing key reads as false, the same as unverified.
     */
    private boolean verified;

    public boolean getVerified() {
        return verified;
    }
}

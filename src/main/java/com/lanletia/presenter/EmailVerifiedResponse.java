/*
 * Gson fills success and the EmailVerified data object, and getData returns null when the reply
 * has no data key.
 */
package com.lanletia.presenter;

import com.lanletia.models.EmailVerified;

/** Reply of v2/api/email_verified/{user_id}. */
public class EmailVerifiedResponse {
    private boolean success;
    private EmailVerified data;

    public boolean getSuccess() {
        return success;
    }

    public EmailVerified getData() {
        return data;
    }
}

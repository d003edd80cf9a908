/*
 * Carries only the reply's success flag and message, read through getters.
 */
package com.lanletia.applynow;

/** Reply of v2/app/updatemember/{user_id}. */
public class UpdateMemberResponse {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

package com.lanletia.timesheet.presenter;

/** Reply of writing or resetting time card entries. */
public class UpdateTimeCardResponse {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

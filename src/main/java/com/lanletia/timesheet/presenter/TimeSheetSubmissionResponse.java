package com.lanletia.timesheet.presenter;

/** Reply of submitting, approving or rejecting a timesheet. */
public class TimeSheetSubmissionResponse {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

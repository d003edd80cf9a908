package com.lanletia.applynow;

/** Reply of applying for a job, with or without a resume. */
public class ApplyJobResponse {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

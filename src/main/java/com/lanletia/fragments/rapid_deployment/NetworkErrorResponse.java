package com.lanletia.fragments.rapid_deployment;

/** The JSON error body of the shift server, e.g. {"error":"session_expired","message":"..."}. */
public class NetworkErrorResponse {
    /**
     * error is the short code to compare against; message is the readable text.
     */
    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}

package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** The plain answer of the calls that only report an outcome. */
public class SuccessResponse {
    /**
     * False also when the answer omits the field.
     */
    private boolean success;
    private String message;
    /**
     * Null when the answer carries no error_code field.
     */
    @SerializedName("error_code")
    private String errorCode;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

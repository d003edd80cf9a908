/*
 * Gson fills the success flag, the server message and the data array as the shift list; shiftList
 * stays null when the reply has no data, so callers check it before use.
 */
package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.model.Shift;

import java.util.List;

/** Reply of the shift lists (available, offered, accepted). */
public class AvailableShiftResponse {
    private boolean success;
    private String message;
    @SerializedName("data")
    private List<Shift> shiftList;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Shift> getShiftList() {
        return shiftList;
    }
}

/*
 * Serializable Gson model for a location's timesheet format options: a time increment used by the
 * hours-only format, and a manual upload flag. TimeSheetCompanyLocation.isManualUpload reads the
 * flag through this class.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetFormatOption implements Serializable {

    @SerializedName("hours_only_time_increments")
    @Expose
    private int timeIncrement = 10;

    @SerializedName("manual_upload")
    @Expose
    private boolean isManualUpload;

    public int getTimeIncrement() {
        return timeIncrement;
    }

    public void setTimeIncrement(int timeIncrement) {
        this.timeIncrement = timeIncrement;
    }

    public boolean isManualUpload() {
        return isManualUpload;
    }

    public void setManualUpload(boolean manualUpload) {
        isManualUpload = manualUpload;
    }
}

package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Whether clocking in and clocking out must be inside the location's geofence. */
public class TimeSheetRequiredGeoFencingV2 implements Serializable {
    /**
     * Each flag reads false when the server omits it.
     */
    @SerializedName("clock_in")
    private boolean clockIn;
    /**
     * Clock out is set apart from clock in, so the two can differ.
     */
    @SerializedName("clock_out")
    private boolean clockOut;

    public boolean isClockIn() {
        return clockIn;
    }

    public boolean isClockOut() {
        return clockOut;
    }
}

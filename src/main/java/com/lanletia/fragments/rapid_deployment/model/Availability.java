/*
 * Holds a worker's available hours and weekdays; it is Serializable so it can travel inside a
 * Profile in an Intent extra.
 */
package com.lanletia.fragments.rapid_deployment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The hours and weekdays ("mon" ... "sun") a worker is available. */
public class Availability implements Serializable {
    /**
     * JSON names are start_time and end_time. ShiftHostActivity stores them joined as "start,end"
     * and checks the start time to decide whether to store any time at all.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    private List<String> days;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}

/*
 * Serializable Gson model for the clock-in side of a timesheet entry: manager name, signature
 * flag, coordinates, the clock-in time and a submitted value. Each @Expose field maps to the
 * snake_case JSON key given in @SerializedName. The getters pass the stored values through, except
 * that the manager name is never returned as null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

public class TimeIn implements Serializable {

    @SerializedName("manager_name")
    @Expose
    private String managerName;

    @SerializedName("signed")
    @Expose
    private boolean isSigned = false;

    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate coordinate;

    @SerializedName("time")
    @Expose
    private Long time;

    @SerializedName("submitted")
    @Expose
    private Long submitted = 0L;

    public String getManagerName() {
        // Maps a missing name to "" so callers can display or compare it without a null check;
        // setManagerName(null) still stores null.
        return managerName == null ? "" : managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public BodyCoordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(BodyCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Boxed and left uninitialised, so this returns null when no time was set or received.
     */
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getSubmitted() {
        return submitted;
    }

    public void setSubmitted(Long submitted) {
        this.submitted = submitted;
    }
}

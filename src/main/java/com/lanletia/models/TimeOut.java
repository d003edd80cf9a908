/*
 * Serializable Gson model for the clock-out side of a timesheet entry, with the same fields, JSON
 * keys and defaults as TimeIn. Each @Expose field maps to its @SerializedName key, and the getters
 * return stored values except for the null-safe manager name.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

public class TimeOut implements Serializable {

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
        // Returns "" in place of null, so a missing manager name is safe to show or compare.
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
     * Can be null, because the field has no default and the setter accepts null.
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

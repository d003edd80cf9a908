/*
 * Holds when and where a break starts. It must stay Serializable because Break, which is
 * Serializable, keeps it as a field.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

/** The start of a break: when and where. */
public class BreakOut implements Serializable {
    private Long time;
    /**
     * The JSON key is coordinates, plural, for this single value.
     */
    @SerializedName("coordinates")
    private BodyCoordinate coordinate;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public BodyCoordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(BodyCoordinate coordinate) {
        this.coordinate = coordinate;
    }
}

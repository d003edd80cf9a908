/*
 * A Gson request body for a single time card update. Each field is serialized under its snake_case
 * name. @Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation. The
 * constructor sets every field except isUpdate, which stays null until setUpdate is called.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodyUpdateTimeCard {

    @SerializedName("timecard_id")
    @Expose
    private String timecardId;

    /**
     * This field is left out of the constructor, so it is null unless set. Under Gson's default
     * settings, null fields are omitted from the JSON.
     */
    @SerializedName("is_update")
    @Expose
    private Boolean isUpdate;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * This is a primitive int, so it is always written and defaults to 0 when unset, unlike the
     * boxed fields.
     */
    @SerializedName("break_index")
    @Expose
    private int breakIndex;

    @SerializedName("time")
    @Expose
    private Long time;

    /**
     * In the JSON this field appears under "coordinates", not under its Java field name.
     */
    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate employeeTimeCoordinate;

    public BodyUpdateTimeCard(String timecardId, String type, int breakIndex,
                              Long time, BodyCoordinate employeeTimeCoordinate) {
        this.timecardId = timecardId;
        this.type = type;
        this.breakIndex = breakIndex;
        this.time = time;
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }

    /**
     * The accessors are named getUpdate and setUpdate, yet they read and write the isUpdate field.
     */
    public Boolean getUpdate() {
        return isUpdate;
    }

    public void setUpdate(Boolean update) {
        isUpdate = update;
    }

    public BodyCoordinate getEmployeeTimeCoordinate() {
        return employeeTimeCoordinate;
    }

    public void setEmployeeTimeCoordinate(BodyCoordinate employeeTimeCoordinate) {
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }

    public String getTimecardId() {
        return timecardId;
    }

    public void setTimecardId(String timecardId) {
        this.timecardId = timecardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBreakIndex() {
        return breakIndex;
    }

    public void setBreakIndex(int breakIndex) {
        this.breakIndex = breakIndex;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}

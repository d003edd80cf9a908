/*
 * Holds one card's worked total and comment as an item of a JSON request. Each field maps to the
 * snake_case key in its annotation, and @Expose marks it for Gson setups that only write exposed
 * fields. Values are set once in the constructor and only read afterwards.
 */
package com.lanletia.timesheet.working_hour.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingHourBody {
    @SerializedName("timecard_id")
    @Expose
    private String timeCardId;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Filled from TimeCard.getWorkHours, which the working-hours screen sets in minutes.
     */
    @SerializedName("hours_worked")
    @Expose
    private int hoursWorked;

    @SerializedName("hours_worked_comment")
    @Expose
    private String comment;

    public WorkingHourBody(String timeCardId, String type, int hoursWorked, String comment) {
        this.timeCardId = timeCardId;
        this.type = type;
        this.hoursWorked = hoursWorked;
        this.comment = comment;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getType() {
        return type;
    }

    public int getHoursWorked() {
        return hoursWorked;
    }

    public String getComment() {
        return comment;
    }
}

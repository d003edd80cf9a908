/*
 * Holds one timesheet day as Gson reads it, with snake_case keys such as time_in and hours_worked
 * mapped to fields through SerializedName. Every field also has a setter, so a caller can build or
 * change a day piece by piece. Being Serializable, a card can be written whole with Java
 * serialization only if TimeIn, TimeOut, Break and the list given to setBreaks are serializable
 * too.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One day of a timesheet: clock in/out, breaks, a note, or the hours worked (in minutes). */
public class TimeCard implements Serializable {
    private String id;
    @SerializedName("timesheet_id")
    private String timesheetId;
    /**
     * This is a primitive long, so an answer without a date key reads as 0, not null.
     */
    private long date;
    @SerializedName("time_in")
    private TimeIn timeIn;
    @SerializedName("time_out")
    private TimeOut timeOut;
    /**
     * This is null when the answer has no breaks key, and setBreaks keeps the very list it is
     * given.
     */
    private List<Break> breaks;
    private String comment;
    /**
     * Gson fills this from hours_worked, and an answer without that key leaves 0. For example, 450
     * stands for 7 h 30 min.
     */
    @SerializedName("hours_worked")
    private int workHours;
    @SerializedName("hours_worked_comment")
    private String hoursWorkedComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    public void setTimesheetId(String timesheetId) {
        this.timesheetId = timesheetId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public TimeIn getTimeIn() {
        return timeIn;
    }

    public void setTimeIn(TimeIn timeIn) {
        this.timeIn = timeIn;
    }

    public TimeOut getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(TimeOut timeOut) {
        this.timeOut = timeOut;
    }

    public List<Break> getBreaks() {
        return breaks;
    }

    public void setBreaks(List<Break> breaks) {
        this.breaks = breaks;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getWorkHours() {
        return workHours;
    }

    public void setWorkHours(int workHours) {
        this.workHours = workHours;
    }

    public String getHoursWorkedComment() {
        return hoursWorkedComment;
    }

    public void setHoursWorkedComment(String hoursWorkedComment) {
        this.hoursWorkedComment = hoursWorkedComment;
    }
}

/*
 * Plain data holder for one day's entered hours of a timesheet. The constructor sets all five
 * values and there are no setters, so an instance is fixed once built.
 */
package com.lanletia.timesheet.dao;

/** The hours (in minutes) entered for one day of an hours-only timesheet, kept on the device. */
public class TimeSheetWorkingHour {
    private String timeCardId;
    private String timeSheetId;
    /**
     * A whole number, so with the minutes from the class comment, seven and a half hours is stored
     * as 450.
     */
    private int hoursWorked;
    private String comment;
    private long date;

    /**
     * The card id comes before the timesheet id here, the reverse of TimeSheetEntry's constructor.
     */
    public TimeSheetWorkingHour(String timeCardId, String timeSheetId, int hoursWorked, String comment, long date) {
        this.timeCardId = timeCardId;
        this.timeSheetId = timeSheetId;
        this.hoursWorked = hoursWorked;
        this.comment = comment;
        this.date = date;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public int getHoursWorked() {
        return hoursWorked;
    }

    public String getComment() {
        return comment;
    }

    public long getDate() {
        return date;
    }
}

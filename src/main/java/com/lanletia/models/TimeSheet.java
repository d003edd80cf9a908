/*
 * Serializable Gson model for a timesheet account: the weekly time slip text, the user id and
 * password, and the lists of locations where the account acts as manager and as user. isUser and
 * isManager derive the account's roles from those two lists. A role counts only when its list is
 * both present and non-empty, so an account can hold both roles, one, or neither.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimeSheet implements Serializable {

    @SerializedName("weekly_timeslip_text")
    @Expose
    private String weeklyTimeSlipText;

    @SerializedName("timesheet_user_id")
    @Expose
    private String timesheetUserId;

    @SerializedName("timesheet_user_password")
    @Expose
    private String timesheetUserPassword;

    @SerializedName("timesheet_manager_at")
    @Expose
    private List<TimeSheetCompanyLocation> timesheetManagerAt = null;

    @SerializedName("timesheet_user_at")
    @Expose
    private List<TimeSheetCompanyLocation> timeSheetUserAt = null;

    public String getWeeklyTimeSlipText() {
        return weeklyTimeSlipText;
    }

    public void setWeeklyTimeSlipText(String weeklyTimeSlipText) {
        this.weeklyTimeSlipText = weeklyTimeSlipText;
    }

    public String getTimesheetUserId() {
        return timesheetUserId;
    }

    public void setTimesheetUserId(String timesheetUserId) {
        this.timesheetUserId = timesheetUserId;
    }

    public String getTimesheetUserPassword() {
        return timesheetUserPassword;
    }

    public void setTimesheetUserPassword(String timesheetUserPassword) {
        this.timesheetUserPassword = timesheetUserPassword;
    }

    /**
     * Returns the stored list itself, null included, so callers should prefer isUser for a
     * presence check.
     */
    public List<TimeSheetCompanyLocation> getTimeSheetUserAt() {
        return timeSheetUserAt;
    }

    public void setTimeSheetUserAt(List<TimeSheetCompanyLocation> timeSheetCompanyLocationList) {
        timeSheetUserAt = timeSheetCompanyLocationList;
    }

    public List<TimeSheetCompanyLocation> getTimesheetManagerAt() {
        return timesheetManagerAt;
    }

    public void setTimesheetManagerAt(List<TimeSheetCompanyLocation> timesheetManagerAt) {
        this.timesheetManagerAt = timesheetManagerAt;
    }

    public boolean isUser() {
        // The null check must come first because the && short-circuits before size() is called.
        // For example, null gives false, an empty list gives false, and one location gives true.
        return timeSheetUserAt != null && timeSheetUserAt.size() > 0;
    }

    public boolean isManager() {
        // Follows the same rule as isUser but reads the manager list, so both methods can return
        // true for one account.
        return timesheetManagerAt != null && timesheetManagerAt.size() > 0;
    }
}

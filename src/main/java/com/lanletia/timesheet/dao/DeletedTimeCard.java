package com.lanletia.timesheet.dao;

/** A time card (or, with no card id, a whole timesheet) deleted offline, to be reset on the server. */
public class DeletedTimeCard {
    private String timeSheetId;
    private String timeCardId;

    public DeletedTimeCard(String timeSheetId, String timeCardId) {
        this.timeSheetId = timeSheetId;
        this.timeCardId = timeCardId;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public String getTimeCardId() {
        return timeCardId;
    }
}

package com.lanletia.timesheet.presenter;

import com.lanletia.models.TimeCard;

/** Reply of v2/app/timerecord/timecard: the day added to a timesheet. */
public class AddTimeCardResponse {
    private boolean success;
    private String message;
    /**
     * Null on failure; the presenter reads the id only after checking it.
     */
    private TimeCard data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TimeCard getData() {
        return data;
    }
}

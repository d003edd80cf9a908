/*
 * Gson fills this reply. createTimeSheet treats it as a failure unless success is true and data is
 * not null.
 */
package com.lanletia.timesheet.presenter;

import com.lanletia.models.GetTimeSheetData;

/** Reply of v2/app/timerecord/timesheet: the new timesheet. */
public class CreateTimeSheetResponse {
    private boolean success;
    private String message;
    private GetTimeSheetData data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public GetTimeSheetData getData() {
        return data;
    }
}

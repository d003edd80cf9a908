/*
 * Gson fills this reply. getTimeSheetCompanyLocation forwards data on success without a null
 * check, and the message through message() otherwise.
 */
package com.lanletia.timesheet.presenter;

import com.lanletia.models.TimeSheet;

/** Reply of v2/app/timerecord/timesheet-user/{company_id}/{email}: the member's timekeeping settings. */
public class TimeSheetTimeRecordResponse {
    private boolean success;
    private String message;
    private TimeSheet data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TimeSheet getData() {
        return data;
    }
}

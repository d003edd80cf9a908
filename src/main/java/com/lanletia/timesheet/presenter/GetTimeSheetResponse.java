/*
 * Gson fills this reply. getTimeSheets and getArchives both pass data on only when success is true
 * and the list is not null.
 */
package com.lanletia.timesheet.presenter;

import com.lanletia.models.GetTimeSheetData;

import java.util.List;

/** Reply of the timesheet lists (current or archived). */
public class GetTimeSheetResponse {
    private boolean success;
    private String message;
    private List<GetTimeSheetData> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<GetTimeSheetData> getData() {
        return data;
    }
}

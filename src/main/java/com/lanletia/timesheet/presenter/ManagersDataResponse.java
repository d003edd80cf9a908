/*
 * Gson fills this reply. Fields keep their Java defaults (false, null) when their keys are missing
 * from the JSON, so a reply without success counts as a failure.
 */
package com.lanletia.timesheet.presenter;

import com.lanletia.models.ManagerInfo;

import java.util.List;

/** Reply of v2/app/timerecord/manager/nearest: the managers a worker can notify. */
public class ManagersDataResponse {
    private boolean success;
    private String message;
    private List<ManagerInfo> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ManagerInfo> getData() {
        return data;
    }
}

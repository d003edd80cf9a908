/*
 * Gson fills this reply. The JSON "data" array lands in workerPendingTimeList, and both fields
 * keep their Java defaults (false, null) when their keys are missing.
 */
package com.lanletia.timesheet.manager_selection.response;

import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

import java.util.List;

/** Reply of v2/app/timerecord/manager/{manager_id}/signatures: the times waiting for this manager. */
public class WorkerPendingTimeResponse {
    private boolean success;
    @SerializedName("data")
    private List<WorkerPendingTime> workerPendingTimeList;

    public boolean isSuccess() {
        return success;
    }

    public List<WorkerPendingTime> getWorkerPendingTimeList() {
        return workerPendingTimeList;
    }
}

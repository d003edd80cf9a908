/*
 * Holds the data carried with a notification: a url, a shift id, a timesheet id and a worker's
 * pending time. It is a plain bean with no logic; each getter returns the field exactly as its
 * setter left it, null included.
 */
package com.lanletia.models;

import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

public class NotificationPayload {
    private String url;
    private String shiftId;
    private String timeSheetId;
    /**
     * Null until setWorkerPendingTime is called, since no constructor or initializer fills it.
     */
    private WorkerPendingTime workerPendingTime;

    public WorkerPendingTime getWorkerPendingTime() {
        return workerPendingTime;
    }

    public void setWorkerPendingTime(WorkerPendingTime workerPendingTime) {
        this.workerPendingTime = workerPendingTime;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }
}

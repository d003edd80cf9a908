/*
 * Holds one worker clock event that is waiting for manager approval, mapped from JSON by Gson. It
 * is Serializable, so ManagerSignatureActivity can receive it as a single intent extra. The
 * activity reads the id, signature type, worker name, date, time and time zone from it to build
 * its prompt and approval request.
 */
package com.lanletia.timesheet.manager_selection.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkerPendingTime implements Serializable {
    @SerializedName("worker_name")
    @Expose
    private String workerName;
    /**
     * Boxed Long, so it stays null when the JSON omits it, unlike date.
     */
    @SerializedName("time")
    @Expose
    private Long time;
    /**
     * ManagerSignatureActivity treats "time_out" as clock out and any other value as clock in.
     */
    @SerializedName("signature_type")
    @Expose
    private String signatureType;
    @SerializedName("timecard_id")
    @Expose
    private String timeCardId;
    /**
     * Primitive, so a missing JSON value leaves 0.
     */
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("timezone")
    @Expose
    private String timeZone;
    /**
     * Unlike every other field here, it has no SerializedName or Expose annotation.
     */
    private String timeSheetId;

    @SerializedName("status")
    @Expose
    private String status;

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTimeCardId() {
        return this.timeCardId;
    }

    public void setTimeCardId(String timeCardId) {
        this.timeCardId = timeCardId;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

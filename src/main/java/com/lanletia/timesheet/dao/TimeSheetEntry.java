package com.lanletia.timesheet.dao;

/**
 * A clock-in/out or break entry kept on the device until it is synced. type: time_in, time_out,
 * break_in or break_out; action 0 a new time, 1 an edited one, 2 a time deleted offline (isSynced 1
 * on it: the server has that time and must reset it; 0: it never reached the server).
 */
public class TimeSheetEntry {
    private String timeSheetId;
    private String timeCardId;
    private String type;
    /**
     * This is in milliseconds. For a delete made offline, it is the time that was removed.
     */
    private long time;
    /**
     * Both are 0 when no position was had.
     */
    private double latitude;
    private double longitude;
    /**
     * deleteTime treats any action other than 0 as a time the server already has.
     */
    private int action;
    private int isSynced;

    public TimeSheetEntry(String timeSheetId, String timeCardId, String type, long time,
                          double latitude, double longitude, int action, int isSynced) {
        this.timeSheetId = timeSheetId;
        this.timeCardId = timeCardId;
        this.type = type;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.action = action;
        this.isSynced = isSynced;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAction() {
        return action;
    }

    public int getIsSynced() {
        return isSynced;
    }
}

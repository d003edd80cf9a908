package com.lanletia.fragments.rapid_deployment.model;

import com.google.gson.annotations.SerializedName;
import com.lanletia.helpers.Commons;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A shift of the shift server: an open shift, an offer or an accepted one. Dates are "yyyy-MM-dd",
 * times as entered (e.g. "08:00"), created_at and date_assigned ISO-8601 UTC.
 */
public class Shift implements Serializable {
    private String id;
    /** The shift an offer or an accepted assignment refers to. */
    @SerializedName("shift_id")
    private String shiftID;
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    private String status;
    @SerializedName("timesheet_id")
    private String timesheetId;
    @SerializedName("has_interest")
    private int hasInterest;
    @SerializedName("job_position_id")
    private String jobPositionId;
    private String location;
    private String address;
    private String city;
    private String state;
    private String latitude;
    private String longitude;
    /** Meters from the position the list was asked for (lng/lat); absent without one. */
    private Double distance;
    private String rate;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("date_assigned")
    private String dateAssigned;

    public String getId() {
        return id;
    }

    public String getShiftID() {
        return shiftID;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getStatus() {
        return status;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    /**
     * Only 1 counts as interest; any other value, including an absent field (0), reads as false.
     */
    public boolean hasInterest() {
        return hasInterest == 1;
    }

    public void setHasInterest(int hasInterest) {
        this.hasInterest = hasInterest;
    }

    public String getJobPositionId() {
        return jobPositionId;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getStartDateMillis() {
        // Midnight of the start day in the device's zone; 0 when the date is missing or does not
        // parse.
        return millis(startDate, "yyyy-MM-dd", TimeZone.getDefault());
    }

    public long getCreatedAtMillis() {
        // Z is matched as a literal, so the zone is set to UTC by hand. A value without
        // milliseconds, such as "2024-05-10T08:00:00Z", does not parse and gives 0.
        return millis(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
    }

    public long getDateAssignedMillis() {
        return millis(dateAssigned, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
    }

    /** "$25/hr", or "" when the shift has no rate. */
    public String rate() {
        // An empty rate gives "" rather than "$/hr".
        return rate == null || rate.isEmpty() ? "" : "$" + rate + "/hr";
    }

    /** "08:00 - 16:00". */
    public String startEndTime() {
        // Without a start time nothing is shown, even if an end time exists.
        return startTime == null ? "" : startTime + " - " + (endTime == null ? "" : endTime);
    }

    /** "May 10, 2024", or "May 10, 2024 - May 12, 2024" for a shift over several days. */
    public String date() {
        String start = display(startDate), end = display(endDate);
        // A one-day shift shows only the start, as does one whose end date is missing or does not
        // parse.
        return end.isEmpty() || end.equals(start) ? start : start + " - " + end;
    }

    /** "Austin, TX" */
    public String locationCityState() {
        // Either part may be null or empty; the comma appears only when both are present.
        if (city == null || city.isEmpty()) return state == null ? "" : state;
        return state == null || state.isEmpty() ? city : city + ", " + state;
    }

    /** "2.5 mi", or "" when the distance is not known. */
    public String shiftDistance() {
        return distance == null ? "" : Commons.distanceDisplay(distance.floatValue());
    }

    private static String display(String date) {
        long millis = millis(date, "yyyy-MM-dd", TimeZone.getDefault());
        // A missing or unparseable date displays as "".
        return millis == 0 ? "" : new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(millis);
    }

    /** The date in millis, 0 when it is missing or does not parse. */
    private static long millis(String date, String pattern, TimeZone zone) {
        if (date == null) return 0;
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        try {
            // parse reads from the start of the text and ignores anything left over, so
            // "2024-05-10T08:00" still parses under yyyy-MM-dd.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

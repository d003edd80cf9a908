package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.SerializedName;

/** Body of v2/app/timerecord/timesheet: a new timesheet of a worker at a location, for the week of date. */
public class CreateTimeSheetBody {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("location_id")
    private String locationId;
    /**
     * Gson writes the fields directly, so the constructor is the only way to set them.
     */
    private long date;

    public CreateTimeSheetBody(String userId, String locationId, long date) {
        this.userId = userId;
        this.locationId = locationId;
        this.date = date;
    }
}

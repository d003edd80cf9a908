package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** One day's note in the bulk time keeping comment request. */
public class BulkTimeKeepingNotePerDay {
    /**
     * Goes out as timecard_id. The fields are final, so each note is fixed once it is built.
     */
    @SerializedName("timecard_id")
    private final String timeCardId;
    private final String comment;

    public BulkTimeKeepingNotePerDay(String timeCardId, String comment) {
        this.timeCardId = timeCardId;
        this.comment = comment;
    }
}

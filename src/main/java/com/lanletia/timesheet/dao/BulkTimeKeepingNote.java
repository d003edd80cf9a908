package com.lanletia.timesheet.dao;

/** A note typed in bulk time keeping, kept on the device; no time card id means the timesheet's general note. */
public class BulkTimeKeepingNote {
    private String timeCardId;
    private String note;

    /**
     * A null timeCardId is the general note, which sendNotes skips.
     */
    public BulkTimeKeepingNote(String timeCardId, String note) {
        this.timeCardId = timeCardId;
        this.note = note;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getNote() {
        return note;
    }
}

/*
 * Wraps the strict_work_week object of a location's rules, and getStrictWorkWeek returns null when
 * the answer lacks that key.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Strict rules of a timesheet location. */
public class TimeSheetStrict implements Serializable {
    @SerializedName("strict_work_week")
    private StrictWorkWeek strictWorkWeek;

    public StrictWorkWeek getStrictWorkWeek() {
        return strictWorkWeek;
    }
}

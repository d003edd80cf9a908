package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The fixed break lengths (minutes) a worker can pick at a location. */
public class BreakOptions implements Serializable {
    /**
     * Null when the location sends no fixed_minutes. Each element is a length in minutes.
     */
    @SerializedName("fixed_minutes")
    private List<Integer> fixedMinutes;

    public List<Integer> getFixedMinutes() {
        return fixedMinutes;
    }
}

package com.lanletia.models;

import java.io.Serializable;

/** One clock event of a day (type time_in, time_out, break_out or break_in) and its time. */
public class TimeRecord implements Serializable {
    /**
     * Final fields, so a record cannot change once built.
     */
    private final String type;
    /**
     * A boxed Long, so it may be null; unboxing it without a check throws.
     */
    private final Long time;

    public TimeRecord(String type, Long time) {
        this.type = type;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public Long getTime() {
        return time;
    }
}

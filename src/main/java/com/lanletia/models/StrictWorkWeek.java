package com.lanletia.models;

import java.io.Serializable;

/** How the days of a timesheet are set; "user-defined" lets the worker add days. */
public class StrictWorkWeek implements Serializable {
    /**
     * Holds the mode as text, such as "user-defined", not a boolean.
     */
    private String enabled;

    public String getEnabled() {
        return enabled;
    }
}

package com.lanletia.models;

/** Text and icon URL of the dashboard's timekeeping card. */
public class TimeKeepingLabel {
    /**
     * Both fields stay null when the answer leaves them out.
     */
    private String label;
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}

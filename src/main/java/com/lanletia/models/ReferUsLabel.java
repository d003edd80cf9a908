package com.lanletia.models;

/** Text and icon URL of the dashboard's refer-a-friend card. */
public class ReferUsLabel {
    private String label;
    /**
     * Both fields stay null when the answer leaves them out.
     */
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}

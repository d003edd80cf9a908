package com.lanletia.models;

/** Text and icon URL of the dashboard's shifts card. */
public class OnDemandLabel {
    private String label;
    /**
     * icon is a URL string. A null label or icon keeps the default.
     */
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}

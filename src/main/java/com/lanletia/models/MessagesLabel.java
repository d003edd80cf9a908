package com.lanletia.models;

/** Text and icon URL of the dashboard's messages card. */
public class MessagesLabel {
    private String label;
    /**
     * icon is a URL string, not a drawable. Null keeps the default.
     */
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}

/*
 * An immutable latitude and longitude pair. It is Serializable so it can be carried in serialized
 * models and intent extras; TimeCardFragment reads it from a time in or out.
 */
package com.lanletia.timesheet.presenter;

import java.io.Serializable;

/** Where the device was when a time was recorded. */
public class BodyCoordinate implements Serializable {
    private double latitude;
    private double longitude;

    public BodyCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

package com.lanletia.models;

import java.io.Serializable;

/** The area around a location (centre and radius in metres) that clocking may be limited to. */
public class TimeSheetGeoFencing implements Serializable {
    /**
     * Latitude and longitude are in degrees; missing coordinates read 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Whole metres; a missing radius reads 0.
     */
    private int radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}

/*
 * Describes one company office for listing and mapping: its identity, address parts, contact
 * channels and position. It is Serializable so a Contact can be passed as one object. Most fields
 * have setters, so code can build or adjust entries as well as Gson.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One office of the company, with its map position. */
public class Contact implements Serializable {
    private String id;
    private String name;
    private String city;
    private String state;
    private String website;
    private String phone;
    private String email;
    /**
     * Latitude arrives as text under geo_lat. Parse it, for example with Double.parseDouble,
     * before using it as a number, and expect null when the key is absent.
     */
    @SerializedName("geo_lat")
    private String geoLat;
    /**
     * Longitude, also text, under geo_long. The same parsing and null rule as geoLat applies.
     */
    @SerializedName("geo_long")
    private String geoLong;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Phone and email have no setters, so only deserialization fills them.
     */
    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public String getGeoLong() {
        return geoLong;
    }

    public void setGeoLong(String geoLong) {
        this.geoLong = geoLong;
    }
}

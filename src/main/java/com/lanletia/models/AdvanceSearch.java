package com.lanletia.models;

import java.io.Serializable;

/** The city and state a job alert is limited to ("" for any). */
public class AdvanceSearch implements Serializable {
    /**
     * Both fields start null, not "", so a caller that means any location must set "" itself.
     */
    private String city;
    private String state;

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
}

package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The client-staff dashboard of a member whose e-mail belongs to a client. */
public class ClientDashboard implements Serializable {
    /**
     * Both names only come from JSON and have no setters, so they stay null when absent.
     */
    @SerializedName("client_name")
    private String clientName;
    @SerializedName("company_name")
    private String companyName;

    public String getClientName() {
        return clientName;
    }

    public String getCompanyName() {
        return companyName;
    }
}

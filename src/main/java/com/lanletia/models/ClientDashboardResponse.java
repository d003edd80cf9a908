/*
 * Gson maps the reply's data object onto clientDashboard, and success reports whether the lookup
 * worked.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Answer of v2/app/client-dashboard/{company_id}/{email}. */
public class ClientDashboardResponse {
    private boolean success;
    /**
     * Read from the JSON key data.
     */
    @SerializedName("data")
    private ClientDashboard clientDashboard;

    public boolean getSuccess() {
        return success;
    }

    public ClientDashboard getClientDashboard() {
        return clientDashboard;
    }
}

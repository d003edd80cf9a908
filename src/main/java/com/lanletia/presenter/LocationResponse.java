/*
 * Gson reads the reply's data object into a Company through SerializedName, and getCompany returns
 * null when data is missing.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Company;

/** Reply of v2/api/location/{company_id}: the company and its offices. */
public class LocationResponse {
    private boolean success;
    @SerializedName("data")
    private Company company;

    public boolean getSuccess() {
        return success;
    }

    public Company getCompany() {
        return company;
    }
}

/*
 * Request body built with setters and written out by Gson. The annotations supply the snake_case
 * keys company_id, per_page, user_id and location_state.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Body of the job search (v2/api/jobs/search). */
public class JobSearchBody {
    @SerializedName("company_id")
    private String companyId;
    private String keywords;
    /**
     * page and perPage are ints, so any value left unset is sent as 0.
     */
    private int page;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("user_id")
    private String userId;
    /**
     * Under Gson's default settings, fields left null are omitted from the JSON.
     */
    @SerializedName("location_state")
    private String locationState;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }
}

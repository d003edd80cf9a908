package com.lanletia.fragments.advance_search;

import com.lanletia.models.AdvanceSearch;

import java.util.List;

/** Reply of v2/api/citystate/{company_id}: the city and state pairs jobs are posted in. */
public class GetCityStateResponse {
    /**
     * Filled by Gson; data stays null when the reply has none.
     */
    private boolean success;
    private List<AdvanceSearch> data;

    public boolean getSuccess() {
        return success;
    }

    public List<AdvanceSearch> getData() {
        return data;
    }
}

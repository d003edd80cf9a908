/*
 * Request body that Gson serializes for the advance-matches call, mapping each field to a
 * snake_case key through its SerializedName annotation; callers fill it only through the setters,
 * and keywordsV2 is the one field that can also be read back.
 */
package com.lanletia.fragments.alerts_matches.presenter;

import com.google.gson.annotations.SerializedName;
import com.lanletia.models.KeywordFilter;

import java.util.List;

/** Body of v2/api/jobs/advance/matches: count the jobs matching each keyword. */
public class JobMatchListBody {
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("location_state")
    private String locationState;
    /**
     * Has no SerializedName, so Gson writes it under its own field name, keywords, beside the
     * structured keywords_v2 list.
     */
    private List<String> keywords;
    @SerializedName("keywords_v2")
    private List<KeywordFilter> keywordsV2;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<KeywordFilter> getKeywordsV2() {
        return keywordsV2;
    }

    public void setKeywordsV2(List<KeywordFilter> keywordsV2) {
        this.keywordsV2 = keywordsV2;
    }
}

/*
 * One keywords_v2 entry: the keyword plus two nested option objects, written under search_in and
 * advance_search.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** A job alert keyword with where to search for it (profile key keywords_v2). */
public class KeywordFilter {
    private String keyword;
    @SerializedName("search_in")
    private JobSearchIn jobSearchIn;
    /**
     * The nested options have setters only, so code can set them for serialization but cannot read
     * them back here.
     */
    @SerializedName("advance_search")
    private AdvanceSearch advanceSearch;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setJobSearchIn(JobSearchIn jobSearchIn) {
        this.jobSearchIn = jobSearchIn;
    }

    public void setAdvanceSearch(AdvanceSearch advanceSearch) {
        this.advanceSearch = advanceSearch;
    }
}

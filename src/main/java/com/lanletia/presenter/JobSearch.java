/*
 * Holds one outside job as Gson reads it, with posted_at mapped to postedAt. Every field is a
 * String, so postedAt keeps the date text exactly as sent and nothing here parses it.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.SerializedName;

/** A job found by the outside job search (api/ats/recruitmilitary). */
public class JobSearch {
    private String id;
    private String title;
    private String description;
    private String url;
    @SerializedName("posted_at")
    private String postedAt;
    private String location;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public String getLocation() {
        return location;
    }
}

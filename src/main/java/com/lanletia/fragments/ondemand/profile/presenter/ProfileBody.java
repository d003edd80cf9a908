/*
 * Carries the on-demand profile both ways: OnDemandProfileActivity builds one to save and reads
 * one back when editing. The lists hold the ticked sub-category and requirement ids.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The worker's on-demand profile: the sub-categories and requirements (ids) they work in. */
public class ProfileBody {
    private String email;
    /**
     * Named user_id in the JSON; it has no getter, so it is only sent.
     */
    @SerializedName("user_id")
    private String userId;
    private List<String> categories;
    private List<String> requirements;

    public ProfileBody(String email, String userId, List<String> categories, List<String> requirements) {
        this.email = email;
        this.userId = userId;
        this.categories = categories;
        this.requirements = requirements;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getRequirements() {
        return requirements;
    }
}

/*
 * Category tree read from JSON: each category lists sub-categories of the same type under
 * sub_categories.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** An on-demand job category with the sub-categories a worker can choose. */
public class OnDemandJobCategory implements Serializable {
    private String id;
    private String name;
    /**
     * Recursive, so the depth is whatever the server sends. Null when the key is absent.
     */
    @SerializedName("sub_categories")
    private List<OnDemandJobCategory> subCategories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<OnDemandJobCategory> getSubCategories() {
        return subCategories;
    }
}

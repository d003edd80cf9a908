/*
 * Holds the reply to the category list request: a success flag, a message and the categories,
 * which the category step shows each with its sub-categories.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.lanletia.models.OnDemandJobCategory;

import java.util.List;

/** Reply of categories/list/{company_id}. */
public class JobCategoryResponse {
    private boolean success;
    private String message;
    private List<OnDemandJobCategory> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<OnDemandJobCategory> getData() {
        return data;
    }
}

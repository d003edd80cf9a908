/*
 * Gson fills the success flag and the industries listed under data, which stays null when absent.
 */
package com.lanletia.fragments.rapid_deployment.response;

import com.lanletia.fragments.rapid_deployment.model.JobIndustry;

import java.util.List;

/** Reply of api/public/categories/{company_id}. */
public class JobIndustryResponse {
    private boolean success;
    private List<JobIndustry> data;

    public boolean getSuccess() {
        return success;
    }

    public List<JobIndustry> getData() {
        return data;
    }
}

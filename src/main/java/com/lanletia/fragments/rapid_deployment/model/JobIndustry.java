/*
 * Holds an industry's id, name and job titles, read from JSON and also stored on the device
 * through ProfileViewModel.
 */
package com.lanletia.fragments.rapid_deployment.model;

import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.io.Serializable;
import java.util.List;

/** A shift industry with the job positions it offers. */
public class JobIndustry implements Serializable {
    private String id;
    /**
     * Null in a locally stored industry whose name was empty.
     */
    private String name;
    /**
     * Read from "job_titles"; there is no setter, so only the JSON fills it.
     */
    @SerializedName("job_titles")
    private List<JobTitle> jobTitleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JobTitle> getJobTitleList() {
        return jobTitleList;
    }
}

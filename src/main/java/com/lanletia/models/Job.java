/*
 * Job posting read by Gson, with several JSON keys renamed onto longer field names (title to
 * jobTitle, description to jobDesc, location to jobLocation). It is Serializable so a whole
 * posting can be passed as one object. Setters exist for id, title, description, link, date and
 * location, but not for category, type, salary or the remote flag.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A job posting of the job list. */
public class Job implements Serializable {
    private String id;
    @SerializedName("title")
    private String jobTitle;
    @SerializedName("description")
    private String jobDesc;
    @SerializedName("apply_link")
    private String applyLink;
    /**
     * The creation time is kept as the server's text, and nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The location is a single plain string, not a structured address.
     */
    @SerializedName("location")
    private String jobLocation;
    private String category;
    @SerializedName("job_type")
    private String jobType;
    private String salary;
    /**
     * Primitive boolean, so a reply without work_from_home reads as false.
     */
    @SerializedName("work_from_home")
    private boolean workFromHome;

    public String getCategory() {
        return category;
    }

    public String getJobType() {
        return jobType;
    }

    public String getSalary() {
        return salary;
    }

    public boolean isWorkFromHome() {
        return workFromHome;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getApplyLink() {
        return applyLink;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }
}

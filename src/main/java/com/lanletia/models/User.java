/*
 * Carries the member as Gson reads it, with snake_case keys mapped to fields through
 * SerializedName. userID, the names, email, phone and avatar have setters, and all but avatar are
 * also public fields. Role, company, gender, platform, industry, availability, job positions,
 * users meta and verified can only be set by parsing. AppSettingsPresenter reads userID straight
 * from the stored user when it authorizes without an explicit id.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.model.Availability;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.util.HashMap;
import java.util.List;

/**
 * The member using the app: the one row DBAccess keeps, and the user of a shift account check.
 * The public fields are read directly by callers.
 */
public class User {
    @SerializedName("user_id")
    public String userID;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    public String email;
    public String phone;
    /**
     * Has neither getter nor setter, so callers reach it only as a public field.
     */
    public String resume;
    private String avatar;
    private String role;
    /**
     * There is no setter, so this changes only when an answer is parsed.
     */
    @SerializedName("company_id")
    private String companyID;
    private String gender;
    private String platform;
    private String industry;
    private Availability availability;
    @SerializedName("job_positions")
    private List<JobTitle> jobPositions;
    /**
     * Gson fills the Object values with its own types, such as Double for every number and nested
     * maps for objects, so readers must cast to those types.
     */
    @SerializedName("users_meta")
    private HashMap<String, Object> usersMeta;
    /**
     * Reads as false when the answer has no verified key.
     */
    private boolean verified;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getGender() {
        return gender;
    }

    public String getPlatform() {
        return platform;
    }

    public String getIndustry() {
        return industry;
    }

    public Availability getAvailability() {
        return availability;
    }

    public List<JobTitle> getJobPositions() {
        return jobPositions;
    }

    public HashMap<String, Object> getUsersMeta() {
        return usersMeta;
    }

    public boolean isVerified() {
        return verified;
    }
}

/*
 * Maps the worker's shift account to and from JSON using Gson names. It is Serializable, so
 * ShiftHostActivity can receive it as the "profile" extra. Most fields have both a getter and a
 * setter. Role, company id, gender, platform, location id, coordinates and Firebase token have
 * only setters here, so in this code they are only written. The custom answers are kept as raw
 * objects and turned into text through getUsersMeta.
 */
package com.lanletia.fragments.rapid_deployment.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** A worker's shift account, as registered, updated and read back on the shift server. */
public class Profile implements Serializable {
    /**
     * Two ids are kept apart: this one comes from "_id" and the next from "user_id".
     * storeLocalProfile keys the local user row by userId.
     */
    @SerializedName("_id")
    private String _userID;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("first_name")
    private String firstname;
    @SerializedName("last_name")
    private String lastname;
    private String email;
    private String phone;
    private String avatar;
    private String role;
    @SerializedName("company_id")
    private String companyId;
    private String gender;
    private String platform;
    private String industry;
    @SerializedName("job_positions")
    private List<JobTitle> jobPositions;
    private Availability availability;
    private List<String> keywords;
    @SerializedName("location_id")
    private String locationId;
    /**
     * Coordinates are held as text, not as numbers.
     */
    private String latitude;
    private String longitude;
    @SerializedName("firebase_token")
    private String firebaseToken;
    /** Set once the phone number is verified. */
    @SerializedName("completed_registration")
    private boolean completedRegistration;
    /**
     * Read through isPending; storeLocalProfile saves it as an int flag.
     */
    private boolean pending;
    /** The answers to the company's custom profile questions, by slug. */
    @SerializedName("users_meta")
    private HashMap<String, Object> usersMeta;

    public String get_userID() {
        return _userID;
    }

    public void set_userID(String _userID) {
        this._userID = _userID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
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

    public void setRole(String role) {
        this.role = role;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Null when the JSON has no job_positions; storeLocalProfile then stores an empty list.
     */
    public List<JobTitle> getJobPositions() {
        return jobPositions;
    }

    public void setJobPositions(List<JobTitle> jobPositions) {
        this.jobPositions = jobPositions;
    }

    public Availability getAvailability() {
        return availability;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setCompletedRegistration(boolean completedRegistration) {
        this.completedRegistration = completedRegistration;
    }

    /**
     * Returns the completed_registration flag under a different name.
     */
    public boolean isAccountVerified() {
        return completedRegistration;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setUsersMeta(HashMap<String, Object> usersMeta) {
        this.usersMeta = usersMeta;
    }

    /** The answers as a JSON object, empty when there are none. */
    public JSONObject getUsersMetaJSON() throws JSONException {
        // A null map gives an empty object. Otherwise Gson writes the map to JSON text and
        // org.json parses it back, so nested values become JSONObject or JSONArray.
        return new JSONObject(usersMeta == null ? "{}" : new Gson().toJson(usersMeta));
    }

    /** The answers by slug, each value as text. */
    public HashMap<String, String> getUsersMeta() throws JSONException {
        // Each value is turned into text with toString: a string stays as it is, true becomes
        // "true", and a list ["a","b"] becomes its JSON text ["a","b"]. Keys keep their slugs, but
        // order is not kept because both maps are unordered.
        JSONObject json = getUsersMetaJSON();
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key).toString());
        }
        return map;
    }
}

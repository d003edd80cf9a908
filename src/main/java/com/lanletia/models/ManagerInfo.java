/*
 * Manager record read from JSON, with first_name and last_name mapped onto their fields.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A manager a worker can ask to sign a timesheet. */
public class ManagerInfo implements Serializable {
    private String id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Joins the two names with a space and trims, so a missing part leaves no stray space. First
     * name Sam with a null last name gives "Sam", and two nulls give "".
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }
}

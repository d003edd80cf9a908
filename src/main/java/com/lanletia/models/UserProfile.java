/*
 * Holds a shift profile that is set once through the constructor; only the row id can be changed
 * afterwards. It also turns the stored days and time strings into display text. getFullName, days
 * and time never return null, so their results can be shown as they are.
 */
package com.lanletia.models;

import java.io.Serializable;

/**
 * The shift profile kept on the device. days holds the chosen day codes comma-joined with a
 * trailing comma ("mon,tue,"), time holds "start,end"; days() and time() give their display text.
 */
public class UserProfile implements Serializable {
    /**
     * The constructor does not set this, so it stays 0 until setId is called.
     */
    private int id;
    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String days;
    private String time;
    private String profileImageUrl;
    private int pending;

    public UserProfile(String userId, String firstName, String lastName, String email, String phoneNumber,
                       String days, String time, String profileImageUrl, int pending) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.days = days;
        this.time = time;
        this.profileImageUrl = profileImageUrl;
        this.pending = pending;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Null parts become empty and the joined text is trimmed. First "Ann" with last null gives
     * "Ann", and both null give "".
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDays() {
        return days;
    }

    public String getTime() {
        return time;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public int getPending() {
        return pending;
    }

    /** "mon,tue," gives "Mon, Tue". */
    public String days() {
        StringBuilder text = new StringBuilder();
        if (days != null) {
            // split drops trailing empty pieces, so the trailing comma adds nothing. Inner blanks
            // such as "mon,,tue" are skipped by the isEmpty check.
            for (String day : days.split(",")) {
                day = day.trim();
                if (day.isEmpty()) continue;
                if (text.length() > 0) text.append(", ");
                // Only the first letter is raised. "MON" stays "MON", and " sat" becomes "Sat"
                // after the trim.
                text.append(Character.toUpperCase(day.charAt(0))).append(day.substring(1));
            }
        }
        return text.toString();
    }

    /** "08:00 AM,05:00 PM" gives "08:00 AM - 05:00 PM"; no schedule gives "". */
    public String time() {
        if (time == null || time.isEmpty()) return "";
        // Every comma is replaced, so a value with three parts would show two dashes.
        return time.replace(",", " - ");
    }
}

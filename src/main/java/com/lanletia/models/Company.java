/*
 * Gson fills two settings from the location reply: a flag for showing the nearest job and the list
 * of office contacts.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The company's office settings (v2/api/location/{company_id}). */
public class Company {
    @SerializedName("show_nearest_job")
    private boolean showNearestJob;
    /**
     * Null when the reply omits contact_list.
     */
    @SerializedName("contact_list")
    private List<Contact> contactList;

    public boolean isShowNearestJob() {
        return showNearestJob;
    }

    public List<Contact> getContactList() {
        return contactList;
    }
}

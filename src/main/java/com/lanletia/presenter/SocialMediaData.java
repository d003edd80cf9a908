/*
 * Gson model of the company's social media links. It holds one string per network, filled from the
 * JSON key of the same name, and a field stays null when its key is absent. There are no setters,
 * so the values come from deserialization.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.SerializedName;

/** The company's social media links; an empty or null link hides its icon. */
public class SocialMediaData {
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("linkedin")
    private String linkedin;
    @SerializedName("youtube")
    private String youtube;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getYoutube() {
        return youtube;
    }
}

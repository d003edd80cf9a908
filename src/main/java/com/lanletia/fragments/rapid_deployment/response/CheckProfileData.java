package com.lanletia.fragments.rapid_deployment.response;

import com.google.gson.annotations.SerializedName;
import com.lanletia.models.User;

/** The existing shift account found for an e-mail, with a token to go on with. */
public class CheckProfileData {
    @SerializedName("user_id")
    private String userID;
    private String token;
    /**
     * Read from "incomplete"; false when the field is absent.
     */
    private boolean incomplete;
    private User user;

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public boolean isInComplete() {
        return incomplete;
    }

    public User getUser() {
        return user;
    }
}

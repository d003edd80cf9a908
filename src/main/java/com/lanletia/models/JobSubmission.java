package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** The "request staff" drawer link: its label, page and access token. */
public class JobSubmission {
    /**
     * A missing show_btn reads as false. The other fields only come from JSON.
     */
    @SerializedName("show_btn")
    private boolean showBtn;
    @SerializedName("menu_name")
    private String menuName;
    private String url;
    private String token;

    public boolean isShowBtn() {
        return showBtn;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}

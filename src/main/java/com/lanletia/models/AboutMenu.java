package com.lanletia.models;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * A drawer link: from the server's about menu (isSubMenu 1 groups it under About) or a fixed
 * child of the Jobs entry. icon and count are drawer state only.
 */
public class AboutMenu {
    @SerializedName("menu_name")
    private String menuName;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("website_address")
    private String websiteAddress;
    @SerializedName("is_sub_menu")
    private int isSubMenu;
    /**
     * transient keeps Gson from reading or writing icon and count, so only the constructor and
     * setCount set them.
     */
    private transient Drawable icon;
    private transient int count;

    /**
     * Entries built by Gson skip this constructor and come with icon null and count 0.
     */
    public AboutMenu(String menuName, Drawable icon, int isSubMenu) {
        this.menuName = menuName;
        this.icon = icon;
        this.isSubMenu = isSubMenu;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWebsiteAddress() {
        return websiteAddress;
    }

    public int getIsSubMenu() {
        return isSubMenu;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

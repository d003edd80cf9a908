/*
 * Parent row for the expandable drawer. getChildList hands the AboutMenu children to the
 * expandable recycler library, and isInitiallyExpanded keeps every entry collapsed at start.
 * Title, icon, icon URL and children are fixed at construction, while the link, counter and update
 * flag can change later through setters.
 */
package com.lanletia.models;

import android.graphics.drawable.Drawable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/** A top-level drawer entry: a local icon or an icon URL, an optional link and its children. */
public class MenuTitles implements Parent<AboutMenu> {
    private final String title;
    /**
     * The constructor accepts icon and iconUrl without checking either, so either one may be null.
     */
    private final Drawable icon;
    private final String iconUrl;
    private final List<AboutMenu> childList;
    private String webUrl;
    /**
     * counter starts at 0 and hasUpdates at false until they are set.
     */
    private int counter;
    private boolean hasUpdates;

    public MenuTitles(String title, Drawable icon, String iconUrl, List<AboutMenu> childList) {
        this.title = title;
        this.icon = icon;
        this.iconUrl = iconUrl;
        // The child list is stored by reference, not copied, so later changes to the passed list
        // appear here.
        this.childList = childList;
    }

    @Override
    public List<AboutMenu> getChildList() {
        return childList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean hasUpdates() {
        return hasUpdates;
    }

    public void setHasUpdates(boolean hasUpdates) {
        this.hasUpdates = hasUpdates;
    }
}

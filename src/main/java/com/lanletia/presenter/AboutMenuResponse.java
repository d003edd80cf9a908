package com.lanletia.presenter;

import com.lanletia.models.AboutMenu;

import java.util.List;

/** Reply of v2/api/about-menu/{company_id}: the about links, sub-menu entries flagged. */
public class AboutMenuResponse {
    private boolean success;
    /**
     * The first entry is the menu itself; getAboutMenu splits off the rest.
     */
    private List<AboutMenu> data;

    public boolean getSuccess() {
        return success;
    }

    public List<AboutMenu> getData() {
        return data;
    }
}

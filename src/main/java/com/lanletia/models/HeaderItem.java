package com.lanletia.models;

/** The first letter heading a group of alert keywords. */
public class HeaderItem extends ListItem {
    /**
     * Boxed, so it is null until setHeader is called.
     */
    private Character header;

    public Character getHeader() {
        return header;
    }

    public void setHeader(Character header) {
        this.header = header;
    }

    @Override
    public int getType() {
        // Rows are told apart by this value: headers always report 0.
        return TYPE_HEADER;
    }
}

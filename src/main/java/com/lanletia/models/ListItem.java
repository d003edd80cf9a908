package com.lanletia.models;

/** A row of the grouped alert list: a letter header or a keyword. */
public abstract class ListItem {
    /**
     * These values are the row types. A new row kind needs its own constant.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getType();
}

/*
 * Keyword row of the alert list. getType returns TYPE_ITEM so the list can tell it apart from a
 * HeaderItem.
 */
package com.lanletia.models;

/** One alert keyword and whether jobs match it. */
public class Item extends ListItem {
    private String itemLabel;
    /**
     * Boxed Boolean that stays null until a match result is set, so unboxing it before then
     * throws.
     */
    private Boolean hasMatch;

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public Boolean getHasMatch() {
        return hasMatch;
    }

    public void setHasMatch(Boolean hasMatch) {
        this.hasMatch = hasMatch;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}

package com.lanletia.adapters;

import com.lanletia.fragments.alerts_matches.JobAlertAdapter;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.ArrayList;
import java.util.List;

/** The alert tags in edit mode: a tap takes the keyword off the list; getKeywords gives those taken off. */
public class EditAlertAdapter extends JobAlertAdapter {
    public interface OnRemoveKeywordListener {
        void onRemoveKeyword(String keyword);
    }

    private final OnRemoveKeywordListener removeListener;
    private final List<String> removed = new ArrayList<>();

    public EditAlertAdapter(List<ListItem> items, List<String> keywords, OnRemoveKeywordListener listener) {
        // Works on a copy, so removals here leave the caller's list unchanged.
        super(new ArrayList<>(items), keywords, null);
        this.removeListener = listener;
    }

    /** The keywords removed so far. */
    public List<String> getKeywords() {
        // This is the live list, so later removals show in it.
        return removed;
    }

    @Override
    protected String label(Item item) {
        // The trailing cross marks each tag as removable.
        return item.getItemLabel() + "  \u2715";
    }

    @Override
    protected void onSelect(Item item) {
        int i = items.indexOf(item);
        // After this, i - 1 is the item before the tapped one and i is the one after it. For
        // example, in [A, apple, B, bob], tapping bob (i=3) leaves B before it and the end after
        // it, so B goes too.
        items.remove(i);
        // A letter heading goes with its last keyword.
        boolean lastOfLetter = items.get(i - 1) instanceof HeaderItem && (i == items.size() || items.get(i) instanceof HeaderItem);
        if (lastOfLetter) {
            items.remove(i - 1);
        }
        notifyDataSetChanged();
        removed.add(item.getItemLabel());
        removeListener.onRemoveKeyword(item.getItemLabel());
    }
}

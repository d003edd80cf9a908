/*
 * Shows a mixed list of header and keyword rows, with the view type taken from each ListItem's
 * getType. Headers are bold TextViews built in code, given full-width flexbox params so each
 * starts its own line. Keywords use the item_tag layout, which has two text views; only the one
 * matching the item's match flag is visible. label and onSelect are protected hooks: by default a
 * row shows the item label, and a tap sends that label to the listener.
 */
package com.lanletia.fragments.alerts_matches;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.databinding.ItemTagBinding;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.List;

/**
 * The alert keywords as tags under their first letters; a tag is marked when jobs match it. A tap
 * hands the keyword (bundle "keyword") to the listener.
 */
public class JobAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnSelectKeywordListener {
        void onSelectKeyword(Bundle bundle);
    }

    /**
     * Held by reference; whoever changes the list must notify the adapter.
     */
    protected final List<ListItem> items;
    protected List<String> keywords;
    private final OnSelectKeywordListener listener;

    public JobAlertAdapter(List<ListItem> items, List<String> keywords, OnSelectKeywordListener listener) {
        this.items = items;
        this.keywords = keywords;
        this.listener = listener;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only TYPE_HEADER builds a header view, while onBindViewHolder picks by instanceof
        // HeaderItem. So HeaderItem rows must report TYPE_HEADER, and every other row must be an
        // Item.
        if (viewType == ListItem.TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setTypeface(Typeface.DEFAULT_BOLD);
            // Raw pixel padding, with more space above than below to set each group apart.
            header.setPadding(8, 24, 8, 4);
            // MATCH_PARENT width fills the flex line, so the tags that follow wrap to a new line.
            header.setLayoutParams(new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = header;
        } else {
            view = ItemTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem row = items.get(position);
        if (row instanceof HeaderItem) {
            ((TextView) holder.itemView).setText(String.valueOf(((HeaderItem) row).getHeader()));
            return;
        }
        Item item = (Item) row;
        // Rebinds from the row's root on each bind rather than keeping the binding in the holder.
        ItemTagBinding tag = ItemTagBinding.bind(holder.itemView);
        // Boolean.TRUE.equals treats a null match flag as no match.
        boolean hasMatch = Boolean.TRUE.equals(item.getHasMatch());
        TextView shown = hasMatch ? tag.tvMatch : tag.tvNotMatch;
        tag.tvMatch.setVisibility(hasMatch ? View.VISIBLE : View.GONE);
        tag.tvNotMatch.setVisibility(hasMatch ? View.GONE : View.VISIBLE);
        shown.setText(label(item));
        // Only the visible text view gets the listener; the hidden one keeps whatever it had.
        shown.setOnClickListener(v -> onSelect(item));
    }

    protected String label(Item item) {
        return item.getItemLabel();
    }

    protected void onSelect(Item item) {
        Bundle bundle = new Bundle();
        // "keyword" is the bundle key the listener reads.
        bundle.putString("keyword", item.getItemLabel());
        listener.onSelectKeyword(bundle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

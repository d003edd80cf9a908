/*
 * Binds each Inbox of a list it shares with its owner to an item_inbox data-binding row and
 * reports taps with the bound Inbox; the owner changes the list and calls notify itself.
 */
package com.lanletia.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemInboxBinding;
import com.lanletia.models.Inbox;

import java.util.List;

/** One row per conversation: the other party (or the title), the last message, its age, unread. */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    public interface OnSelectInboxListener {
        void onSelectInbox(Inbox inbox);
    }

    /**
     * Held by reference, not copied: ChatInboxFragment clears and refills this same list.
     */
    private final List<Inbox> list;
    private final OnSelectInboxListener listener;

    public InboxAdapter(List<Inbox> list, OnSelectInboxListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inbox inbox = list.get(position);
        holder.b.setInbox(inbox);
        // Applies the binding at once so a recycled row does not briefly show the previous Inbox
        // before the next frame.
        holder.b.executePendingBindings();
        // The listener captures the Inbox bound now, so a tap reports the item shown even if
        // positions shift before the next bind.
        holder.b.getRoot().setOnClickListener(v -> listener.onSelectInbox(inbox));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemInboxBinding b;

        ViewHolder(ItemInboxBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

/*
 * Chat-thread adapter that chooses one of two row layouts per message and binds the message text
 * and full date. getItemViewType maps each message to RECEIVER or SENDER. onCreateViewHolder and
 * onBindViewHolder then switch on that same code. Rows of RECEIVER type also show a nested list of
 * attachments and the initials of the sender's name. Tapping an attachment opens
 * CareerResourceViewerActivity with the file's name, URL and extension. The message list is shared
 * with the caller by reference and is read again on each bind.
 */
package com.lanletia.chat.message;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemChatReceiverBinding;
import com.lanletia.databinding.ItemChatSenderBinding;
import com.lanletia.fragments.CareerResourceViewerActivity;
import com.lanletia.models.Inbox;

import java.util.List;

public class MessagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MessagingAdapter";

    /**
     * View-type codes returned by getItemViewType and tested in both create and bind.
     */
    private static final int RECEIVER = 0;
    private static final int SENDER = 1;
    private List<Inbox> messageList;

    public MessagingAdapter(List<Inbox> messageList) {
        this.messageList = messageList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both layouts are inflated; only the one matching viewType becomes the root of the
        // returned holder.
        ItemChatReceiverBinding receiverBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_chat_receiver, parent, false);
        ItemChatSenderBinding senderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_chat_sender, parent, false);

        if(viewType == RECEIVER) {
            return new ReceiverViewHolder(receiverBinding.getRoot(), receiverBinding);
        } else {
            return new SenderViewHolder(senderBinding.getRoot(), senderBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Inbox inbox = messageList.get(position);
        // The holder's view type is the one getItemViewType gave when the holder was created, so
        // each cast below matches the holder class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case RECEIVER:
                ((ReceiverViewHolder) holder).bind(messageList, inbox, position);
                break;
            case SENDER:
                ((SenderViewHolder) holder).bind(inbox, position);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Note the negation. A message whose isReceiver() is false gets the RECEIVER layout, and
        // one whose isReceiver() is true gets the SENDER layout.
        return !messageList.get(position).isReceiver() ? RECEIVER : SENDER;
    }

    static class ReceiverViewHolder extends RecyclerView.ViewHolder {
        ItemChatReceiverBinding b;

        public ReceiverViewHolder(View itemView, ItemChatReceiverBinding b) {
            super(itemView);
            this.b = b;
        }

        /**
         * Sets the text and date, rebuilds the attachment list, then computes the initials badge.
         */
        public void bind(List<Inbox> msgList, Inbox msg, int position) {
            b.setMessage(msg.getMessage());
            b.setDateTime(msg.displayFullDate());

            // A null or empty file list hides the nested RecyclerView. Otherwise a new adapter and
            // layout manager are attached on every bind, so a recycled row shows only this
            // message's files.
            if(msg.getInboxFileList() != null && msg.getInboxFileList().size() > 0) {
                b.rvFile.setVisibility(View.VISIBLE);
                MessageFileAdapter adapter = new MessageFileAdapter(msg.getInboxFileList(), inboxFile -> {
                    // The extras carry the original name, the file URL and the extension, under
                    // the viewer's own key constants.
                    Intent intent = new Intent(b.getRoot().getContext(), CareerResourceViewerActivity.class);
                    intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, inboxFile.getOriginalFileName());
                    intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, inboxFile.getFileUrl());
                    intent.putExtra(CareerResourceViewerActivity.KEY_TYPE, inboxFile.getExtName());
                    b.getRoot().getContext().startActivity(intent);
                });
                b.rvFile.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
                b.rvFile.setAdapter(adapter);
            } else {
                b.rvFile.setVisibility(View.GONE);
            }

            // initials of the sender's name
            String[] name = msg.getSenderName().split(" ");
            // Takes the first character of each space-separated word. For example, "ab  cd" splits
            // into "ab", "" and "cd"; the empty token is skipped, giving "ac".
            StringBuilder nickName = new StringBuilder();
            for(String word : name){
              // Consecutive or leading spaces produce empty tokens, and charAt(0) on one would
              // throw, so they are skipped.
              if(word.isEmpty()) continue;
              nickName.append(word.charAt(0));
            }
            Log.d(TAG, "NickName: "+nickName.toString());
            b.tvNickName.setText(nickName.toString());

        }
    }

    static class SenderViewHolder extends RecyclerView.ViewHolder {
        ItemChatSenderBinding b;

        public SenderViewHolder(View itemView, ItemChatSenderBinding b) {
            super(itemView);
            this.b = b;
        }

        /**
         * Rows of SENDER type show only text and date, with no attachments or initials.
         */
        public void bind(Inbox msg, int position) {
            b.setMessage(msg.getMessage());
            b.setDateTime(msg.displayFullDate());
        }
    }
}

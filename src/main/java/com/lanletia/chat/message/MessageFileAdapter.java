/*
 * RecyclerView adapter that lists the file attachments of one message. Each row shows the original
 * file name and extension. Rows whose type is "image" hide the card and load the file URL into an
 * image view with Picasso. A tap on any row passes that row's InboxFile to the listener given at
 * construction, which each ViewHolder keeps. The list is held by reference, so later changes to it
 * appear only after a notify call on the adapter.
 */
package com.lanletia.chat.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lanletia.R;
import com.lanletia.databinding.ItemFileNameBinding;
import com.lanletia.models.InboxFile;

import java.util.List;

public class MessageFileAdapter extends RecyclerView.Adapter<MessageFileAdapter.ViewHolder>{

    /**
     * Receives the InboxFile of the tapped row.
     */
    public interface MessageFileAdapterListener {
        void onSelectFile(InboxFile inboxFile);
    }

    /**
     * Same List object the caller passed in; getItemCount and onBindViewHolder read it directly on
     * every call.
     */
    private List<InboxFile> list;
    private MessageFileAdapterListener listener;

    public MessageFileAdapter(List<InboxFile> list, MessageFileAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MessageFileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemFileNameBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_file_name, parent, false);
        return new ViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(MessageFileAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemFileNameBinding b;
        MessageFileAdapterListener listener;

        public ViewHolder(@NonNull ItemFileNameBinding b, MessageFileAdapterListener listener) {
            super(b.getRoot());
            this.b = b;
            this.listener = listener;
        }

        /**
         * Everything on the holder is set again on each bind, because a recycled holder may last
         * have shown a different file type.
         */
        void bind(InboxFile inboxFile) {
            b.setFileName(inboxFile.getOriginalFileName());
            b.setFileType(inboxFile.getExtName());

            // Set on every bind so a recycled row reports the file it now shows, not one it showed
            // earlier.
            b.rlParent.setOnClickListener(view -> {
                listener.onSelectFile(inboxFile);
            });

            // Only the exact string "image" selects image mode. Any other type, for example "pdf",
            // shows the card with name and extension.
            if(inboxFile.getType().equals("image")) {
                // Both visibilities are set in each branch so a row recycled from the other mode
                // does not keep the wrong view showing.
                b.cardParent.setVisibility(View.GONE);
                b.ivImageFile.setVisibility(View.VISIBLE);

                Picasso.get().load(inboxFile.getFileUrl()).into(b.ivImageFile);

            } else {
                b.cardParent.setVisibility(View.VISIBLE);
                b.ivImageFile.setVisibility(View.GONE);

                b.setFileType(inboxFile.getExtName());
                b.setFileName(inboxFile.getOriginalFileName());
            }
        }
    }
}

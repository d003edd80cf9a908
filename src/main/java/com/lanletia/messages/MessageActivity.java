/*
 * Shows the member's messages in a list. onCreate binds the layout and starts a MessagePresenter
 * for the stored user's ID, with this activity as its MessagesView. The presenter's callbacks then
 * toggle the progress bar, fill the list or show a toast. Each delivery installs a new adapter,
 * and an empty or null list shows the no-data text instead.
 */
package com.lanletia.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityMessageBinding;
import com.lanletia.databinding.ItemMessagesBinding;
import com.lanletia.interfaces.MessagesView;
import com.lanletia.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/** The notifications the office sent to the member (v2/api/notifications/{user_id}). */
public class MessageActivity extends AppCompatActivity implements MessagesView {

    private ActivityMessageBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_message);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        // The layout manager is set before the fetch starts, so a result can be shown as soon as
        // it arrives.
        b.rvMessages.setLayoutManager(new LinearLayoutManager(this));
        // The fetch starts during creation; the binding is already assigned, so callbacks can use
        // b.
        new MessagePresenter(AppController.getInstance().getDBAccess().getUser().getUserID(), this).getMessage();
    }

    @Override
    public void onShowLoading() {
        b.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        b.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetMessages(List<MessagesResponse.Message> messages) {
        // A null list is treated as empty, so neither the adapter nor the no-data check sees null.
        List<MessagesResponse.Message> list = messages == null ? new ArrayList<>() : messages;
        // A fresh adapter per delivery replaces any earlier one instead of updating it.
        b.rvMessages.setAdapter(new MessagesAdapter(list));
        b.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailedResponse(String errorMsg) {
        // A failure only toasts; the list and the no-data text keep their previous state.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the list it is given rather than copying it; rows come from that list in order.
     */
    static class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
        private final List<MessagesResponse.Message> list;

        MessagesAdapter(List<MessagesResponse.Message> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_messages, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MessagesResponse.Message message = list.get(position);
            holder.b.tvTitle.setText(message.getTitle());
            // The body is set through a binding variable while the title and date are set
            // directly. executePendingBindings applies the variable now, so a recycled row shows
            // its new text at once.
            holder.b.setMessage(message.getMessage());
            holder.b.tvDate.setText(message.getCreatedAt());
            holder.b.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemMessagesBinding b;

            ViewHolder(ItemMessagesBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}

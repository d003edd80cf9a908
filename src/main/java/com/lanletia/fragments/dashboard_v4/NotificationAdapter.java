/*
 * Binds Inbox items to notification cards in a RecyclerView and reports taps back through
 * NotificationAdapterListener. The adapter keeps the caller's list reference instead of holding
 * its own copy, so the caller changes that list and then notifies the adapter. ViewHolder.bind
 * colours a side strip by priority. Depending on isDashboard, it either wires the remove and view
 * taps or shows the whole message with no tap handling.
 */
package com.lanletia.fragments.dashboard_v4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemDashboardNotificationBinding;
import com.lanletia.models.Inbox;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Action codes passed as the second argument of onSelectItem: REMOVE comes from the remove
     * card and VIEW from the notification card.
     */
    public static int REMOVE = 1;
    public static int VIEW = 0;

    private List<Inbox> list;
    private NotificationAdapterListener listener;
    private boolean isDashboard;

    public NotificationAdapter(List<Inbox> list,
                               boolean isDashboard,
                               NotificationAdapterListener listener) {
        this.list = list;
        this.listener = listener;
        this.isDashboard = isDashboard;
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ItemDashboardNotificationBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dashboard_notification, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        Inbox data = list.get(position);
        // position is the adapter position at bind time; the click lambdas capture it and pass it
        // back to the listener unchanged.
        holder.bind(isDashboard, data, position, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDashboardNotificationBinding b;

        public ViewHolder(View itemView, ItemDashboardNotificationBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(boolean isDashboard, Inbox data, int position, NotificationAdapterListener listener) {
            b.setTitle(data.getTitle());
            b.setMessage(data.getMessage());

            // Grey is the default for any priority other than URGENT or IMPORTANT; for example, an
            // IMPORTANT priority picks yellow. The cast truncates the long priority to an int so
            // it can be switched on.
            int colorPalette = R.color.grey;
            switch ((int) data.getPriority()) {
                case Inbox.URGENT:
                    colorPalette = R.color.red;
                    break;
                case Inbox.IMPORTANT:
                    colorPalette = R.color.yellow;
                    break;
            }

            int color = ContextCompat.getColor(b.getRoot().getContext(), colorPalette);
            b.rlColorCode.setBackgroundColor(color);

            // Outside the dashboard the message is shown in full with no line limit, and no click
            // listeners are set, so taps do nothing there.
            if (!isDashboard) {
                b.tvNotificationMessage.setEllipsize(null);
                b.tvNotificationMessage.setMaxLines(Integer.MAX_VALUE);
            } else {
                b.cardRemove.setOnClickListener(view -> {
                    listener.onSelectItem(data, REMOVE, position);
                });

                b.cardNotification.setOnClickListener(view -> {
                    listener.onSelectItem(data, VIEW, position);
                });
            }
        }

    }

    public interface NotificationAdapterListener {
        void onSelectItem(Inbox inbox, int action, int position);
    }
}

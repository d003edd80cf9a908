/*
 * Draws a row of page indicator dots, one per item up to a fixed count. The dot at
 * selectedPosition gets the selected drawable and every other dot gets the unselected one.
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
import com.lanletia.databinding.ItemDashboardNotificationIndicatorBinding;

public class NotificationIndicatorAdapter extends RecyclerView.Adapter<NotificationIndicatorAdapter.ViewHolder> {

    private final int count;
    private int selectedPosition = 0;

    public NotificationIndicatorAdapter(int count) {
        this.count = count;
    }

    /**
     * Only stores the index. Rows already on screen keep their old drawable until the caller
     * notifies the adapter so they are rebound.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public NotificationIndicatorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDashboardNotificationIndicatorBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dashboard_notification_indicator, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationIndicatorAdapter.ViewHolder holder, int position) {
        holder.bind(position, selectedPosition);
    }

    @Override
    public int getItemCount() {
        // count is fixed at construction, so the number of dots never changes for this adapter.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDashboardNotificationIndicatorBinding b;

        public ViewHolder(View itemView, ItemDashboardNotificationIndicatorBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(int position, int selectedPosition) {
            int indicator = R.drawable.indicator_unselected;

            // For example, with count 3 and selectedPosition 1, only the middle dot gets
            // indicator_selected; a selectedPosition outside 0 to count-1 marks no dot.
            if (position == selectedPosition) {
                indicator = R.drawable.indicator_selected;
            }

            b.view.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), indicator));
        }
    }
}

/*
 * Renders each WorkerPendingTime as one line of approval text and reports taps to a listener with
 * the item and its position. The adapter reads straight from the list it is given in the
 * constructor, so the owner changes that list and then calls a notify method for the rows to
 * update. Each row's text is built at bind time from the item's date, time, time zone, signature
 * type and worker name.
 */
package com.lanletia.timesheet.manager_selection.worker_pending_time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemManagerNotificationBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

import java.util.List;

public class WorkerPendingTimeAdapter extends RecyclerView.Adapter<WorkerPendingTimeAdapter.ViewHolder> {

    /**
     * The position passed back is the index at bind time, not a live adapter position.
     */
    public interface WorkerPendingTimeAdapterListener{
        void onSelectItem(WorkerPendingTime workerPendingTime, int position);
    }

    private List<WorkerPendingTime> list;
    private WorkerPendingTimeAdapterListener listener;

    public WorkerPendingTimeAdapter(List<WorkerPendingTime> notificationList,
                                    WorkerPendingTimeAdapterListener listener) {
        this.list = notificationList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so the inflater does not apply the item root's
        // XML layout params against the RecyclerView.
        ItemManagerNotificationBinding binding = ItemManagerNotificationBinding
                .inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemManagerNotificationBinding binding;

        public ViewHolder(View itemView, ItemManagerNotificationBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Date and time are formatted separately from their millisecond values in the item's own
         * time zone, then joined with one space. The approve_time format string receives three
         * arguments in this order: date-time, clock label, worker name.
         */
        public void bind(WorkerPendingTime workerPendingTime, int position, WorkerPendingTimeAdapterListener listener) {
            String date = Commons.millisToFullDate(workerPendingTime.getDate(), workerPendingTime.getTimeZone());
            String time = Commons.millisToTimeAmPm(workerPendingTime.getTime(), workerPendingTime.getTimeZone());
            String dateTime = date + " " + time;
            // Only the exact string "time_out" yields the clock-out label; every other value
            // yields the clock-in label.
            String signatureType = workerPendingTime.getSignatureType().equals("time_out") ? binding.getRoot().getContext().getString(R.string.clock_out) :
                    binding.getRoot().getContext().getString(R.string.clock_in);
            String message = String.format(binding.getRoot().getContext().getString(R.string.approve_time), dateTime,
                    signatureType, workerPendingTime.getWorkerName());
            binding.tvMessage.setText(message);
            // The click listener is reset on every bind, so a recycled holder reports the item and
            // position it was bound to most recently.
            binding.llParent.setOnClickListener(v-> listener.onSelectItem(workerPendingTime, position));

        }
    }
}

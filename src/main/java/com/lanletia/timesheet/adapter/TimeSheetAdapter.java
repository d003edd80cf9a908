/*
 * Binds timesheets to list rows, for either the current list or the archive. Each row shows the
 * location name, the span of its card dates in the location's time zone, the worker's name only on
 * a manager's timesheet, and the status text. Delete shows only outside the archive, on a worker's
 * own timesheet whose status is new. Taps report the timesheet and its position at click time.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;

import java.util.List;

/** The timesheets as rows: location, days, worker (for managers) and status; new ones can be deleted. */
public class TimeSheetAdapter extends RecyclerView.Adapter<TimeSheetAdapter.ViewHolder> {
    public interface OnSelectTimeSheetListener {
        void onSelectTimeSheet(GetTimeSheetData getTimeSheetData, int position);

        void onDeleteTimeSheet(GetTimeSheetData getTimeSheetData, int position);
    }

    private final Context context;
    private final boolean isArchive;
    private final List<GetTimeSheetData> list;
    private final OnSelectTimeSheetListener listener;

    public TimeSheetAdapter(Context context, boolean isArchive, List<GetTimeSheetData> list, OnSelectTimeSheetListener listener) {
        this.context = context;
        this.isArchive = isArchive;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTimeSheetData data = list.get(position);
        String tz = data.getLocation().getTimeZone();
        holder.tvLocation.setText(data.getLocation().getLocationName());
        // Start values: with null or empty time cards, first stays above last and the date line is
        // blank.
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        if (data.getTimecards() != null) {
            for (TimeCard card : data.getTimecards()) {
                first = Math.min(first, card.getDate());
                last = Math.max(last, card.getDate());
            }
        }
        holder.tvDate.setText(first > last ? "" : Commons.millisToMMMdd(first, tz) + " - " + Commons.millisToMMMdd(last, tz));
        // Visibility and text are both set on every bind, because reused rows may still hold an
        // earlier timesheet's name.
        boolean showWorker = data.isManager() && data.getTimeSheetUser() != null;
        holder.tvWorkerName.setVisibility(showWorker ? View.VISIBLE : View.GONE);
        holder.tvWorkerName.setText(showWorker ? data.getTimeSheetUser().getFullName() : "");
        holder.tvStatus.setText(data.getStatus());
        // For example, a new timesheet of the worker's own in the current list shows delete; the
        // same one in the archive, or any approved one, does not.
        holder.tvDelete.setVisibility(!isArchive && !data.isManager() && "new".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onSelectTimeSheet(data, holder.getAdapterPosition()));
        // The position is read at click time, so it follows changes to the list made after
        // binding.
        holder.tvDelete.setOnClickListener(v -> listener.onDeleteTimeSheet(data, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLocation, tvDate, tvWorkerName, tvStatus, tvDelete;

        ViewHolder(View v) {
            super(v);
            tvLocation = v.findViewById(R.id.tv_location);
            tvDate = v.findViewById(R.id.tv_date);
            tvWorkerName = v.findViewById(R.id.tv_worker_name);
            tvStatus = v.findViewById(R.id.tv_status);
            tvDelete = v.findViewById(R.id.tv_delete);
        }
    }
}

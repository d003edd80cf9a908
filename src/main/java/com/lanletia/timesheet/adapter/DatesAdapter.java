/*
 * Binds each TimeCard of a timesheet to a row. A row shows either the day's worked hours or its
 * clock in and out times with a total, depending on the location's isWorkingHourDisplay. A tap
 * passes the card, its ordered clock events from records and its position to the listener. Delete
 * shows only for a worker while the timesheet is new or denied. The list is held as given, so the
 * caller must notify the adapter after changing it.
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
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheetCompanyLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The days (time cards) of a timesheet: date, clock times or hours, day total. A worker can delete a
 * day while the timesheet is new or denied.
 */
public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.ViewHolder> {
    public interface OnSelectDateListener {
        void onSelectDate(TimeCard timeCard, List<TimeRecord> timeRecords, int timeCardPosition);

        void onDeleteItem(TimeCard timeCard, int timeCardPosition);
    }

    private final Context context;
    private final TimeSheetCompanyLocation location;
    private final boolean isManager;
    private final String status;
    private final List<TimeCard> timeCards;
    private final OnSelectDateListener listener;

    public DatesAdapter(Context context, TimeSheetCompanyLocation location, boolean isManager, String status,
                        List<TimeCard> timeCards, OnSelectDateListener listener) {
        this.context = context;
        this.location = location;
        this.isManager = isManager;
        this.status = status;
        this.timeCards = timeCards;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ts_date, parent, false));
    }

    /** The day's clock events in order: clock in, each break's start and end, clock out. */
    private static List<TimeRecord> records(TimeCard card) {
        // For example, a card with a time in and one finished break but no time out yields three
        // records: time_in, break_out, break_in.
        List<TimeRecord> records = new ArrayList<>();
        if (card.getTimeIn() != null) {
            records.add(new TimeRecord("time_in", card.getTimeIn().getTime()));
        }
        // A null break list counts as empty; breaks keep their list order, each start before its
        // end.
        for (Break b : card.getBreaks() == null ? Collections.<Break>emptyList() : card.getBreaks()) {
            if (b.getBreakOut() != null) {
                records.add(new TimeRecord("break_out", b.getBreakOut().getTime()));
            }
            if (b.getBreakIn() != null) {
                records.add(new TimeRecord("break_in", b.getBreakIn().getTime()));
            }
        }
        if (card.getTimeOut() != null) {
            records.add(new TimeRecord("time_out", card.getTimeOut().getTime()));
        }
        return records;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimeCard card = timeCards.get(position);
        String tz = location.getTimeZone();
        holder.tvDate.setText(Commons.millisToFullDate(card.getDate(), tz));
        if (location.isWorkingHourDisplay()) {
            // The time text is cleared because row views are reused and may still show an earlier
            // card's times.
            holder.tvTime.setText("");
            holder.tvTotal.setText(Commons.getTotalWorkingHours(card.getWorkHours()));
        } else {
            // A missing time shows as "--", so an open day reads as its time in followed by " -
            // --".
            String in = card.getTimeIn() == null || card.getTimeIn().getTime() == null ? "--" : Commons.millisToTimeAmPm(card.getTimeIn().getTime(), tz);
            String out = card.getTimeOut() == null || card.getTimeOut().getTime() == null ? "--" : Commons.millisToTimeAmPm(card.getTimeOut().getTime(), tz);
            holder.tvTime.setText(in + " - " + out);
            // The total is computed from the card's clock times, not from its stored work hours.
            holder.tvTotal.setText(Commons.getTotalWorkingHours(Collections.singletonList(card)));
        }
        // Managers never get delete; workers get it only while the timesheet is new or denied.
        boolean editable = !isManager && ("new".equals(status) || "denied".equals(status));
        holder.tvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The position is read at click time, so it follows inserts and removals made after
        // binding.
        holder.itemView.setOnClickListener(v -> listener.onSelectDate(card, records(card), holder.getAdapterPosition()));
        holder.tvDelete.setOnClickListener(v -> listener.onDeleteItem(card, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return timeCards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate, tvTime, tvTotal, tvDelete;

        ViewHolder(View v) {
            super(v);
            tvDate = v.findViewById(R.id.tv_date);
            tvTime = v.findViewById(R.id.tv_time);
            tvTotal = v.findViewById(R.id.tv_total_hour);
            tvDelete = v.findViewById(R.id.tv_delete);
        }
    }
}

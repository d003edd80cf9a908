/*
 * Shows each time card of a timesheet as one row with its date, total hours, clock in, first break
 * start and end, clock out, and delete and note buttons. The constructor decides once whether rows
 * react to taps. onBindViewHolder fills a row from the card at its position, formats every time in
 * the location's time zone through show, and turns a tap on any of the six buttons into an action
 * code for the listener.
 */
package com.lanletia.timesheet.bulk_timekeeping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemBulkTimekeepingBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;

import java.util.Collections;
import java.util.List;

/**
 * Bulk ("quick") time keeping: one row per day with its clock in, first break and clock out. A
 * tap reports the card, its position and the action: 0 clock in, 1 start break, 2 end break,
 * 3 clock out, 4 delete, 5 note. Only a worker's new or denied timesheet takes taps.
 */
public class BulkTimeKeepingAdapter extends RecyclerView.Adapter<BulkTimeKeepingAdapter.ViewHolder> {
    public interface OnBulkTimeKeepingListener {
        void onSelect(TimeCard timeCard, int timeCardPosition, int action);
    }

    private final List<TimeCard> timeCards;
    private final String timeZone;
    private final boolean isEditable;
    private final OnBulkTimeKeepingListener listener;

    public BulkTimeKeepingAdapter(List<TimeCard> timeCards, String status, String timeZone, boolean isManager,
                                  OnBulkTimeKeepingListener listener) {
        this.timeCards = timeCards;
        this.timeZone = timeZone;
        // Managers never edit. A worker edits only while the status is exactly "new" or "denied";
        // any other status, or null, gives a read-only list.
        this.isEditable = !isManager && ("new".equals(status) || "denied".equals(status));
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBulkTimekeepingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemBulkTimekeepingBinding b = holder.b;
        TimeCard card = timeCards.get(position);
        // Only the first break is shown. A card with a null or empty break list shows "--" for
        // both break times.
        Break firstBreak = card.getBreaks() == null || card.getBreaks().isEmpty() ? null : card.getBreaks().get(0);
        b.tvDate.setText(Commons.millisToFullDate(card.getDate(), timeZone));
        // Wrapping the single card in a list reuses the timesheet-wide total for one day.
        b.tvTotalHour.setText(Commons.getTotalWorkingHours(Collections.singletonList(card)));
        b.tvNote.setText(card.getComment() == null || card.getComment().isEmpty() ? R.string.ts_add_notes : R.string.edit_notes);
        show(b.tvClockIn, R.string.clock_in, card.getTimeIn() == null ? null : card.getTimeIn().getTime());
        // A break's start is its break-out time and its end is its break-in time, matching the
        // break_out and break_in types used when saving.
        show(b.tvStartBreak, R.string.start_break, firstBreak == null || firstBreak.getBreakOut() == null ? null : firstBreak.getBreakOut().getTime());
        show(b.tvEndBreak, R.string.end_break, firstBreak == null || firstBreak.getBreakIn() == null ? null : firstBreak.getBreakIn().getTime());
        show(b.tvClockOut, R.string.clock_out, card.getTimeOut() == null ? null : card.getTimeOut().getTime());
        b.tvDelete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        b.tvNote.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // The array order fixes the action codes: index 0 clock in through 5 note, the numbers the
        // listener receives.
        TextView[] actions = {b.tvClockIn, b.tvStartBreak, b.tvEndBreak, b.tvClockOut, b.tvDelete, b.tvNote};
        for (int action = 0; action < actions.length; action++) {
            int a = action;
            // Read-only rows get a null listener, so a recycled view that was bound as editable
            // stops reacting.
            actions[action].setOnClickListener(isEditable ? v -> {
                // The position is read at click time, not captured at bind time, so the card
                // reported is the one now in the row. Clicks during a layout change (NO_POSITION)
                // are dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onSelect(timeCards.get(pos), pos, a);
                }
            } : null);
        }
    }

    /**
     * The text has two lines, the label and then the time. A null time shows "--".
     */
    private void show(TextView view, int label, Long time) {
        view.setText(view.getContext().getString(label) + "\n" + (time == null ? "--" : Commons.millisToTimeAmPm(time, timeZone)));
    }

    @Override
    public int getItemCount() {
        return timeCards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBulkTimekeepingBinding b;

        ViewHolder(ItemBulkTimekeepingBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

/*
 * Adapter over a mixed row list. Job entries become data-bound item_job rows that report taps to
 * the listener. Any other entry becomes a bold TextView heading showing String.valueOf of the
 * entry. The adapter keeps the caller's list reference, so the caller must notify it after
 * changing that list.
 */
package com.lanletia.fragments.joblist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemJobBinding;
import com.lanletia.models.Job;

import java.util.List;

/** Rows of jobs (item_job); a String row is a heading over the jobs after it. */
public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnSelectJobListener {
        void onSelectJob(Job job);
    }

    private final List<Object> rows;
    private final OnSelectJobListener listener;

    public JobAdapter(List<Object> rows, OnSelectJobListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a job row and 0 a heading; a null entry fails instanceof, becomes a heading
        // and shows the text null.
        return rows.get(position) instanceof Job ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemJobBinding b = ItemJobBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }
        TextView heading = new TextView(parent.getContext());
        // setPadding takes pixels, so the heading's padding does not scale with screen density.
        heading.setPadding(32, 24, 32, 8);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        return new RecyclerView.ViewHolder(heading) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Job) {
            // getBinding finds the binding because the row was inflated through
            // ItemJobBinding.inflate in onCreateViewHolder.
            ItemJobBinding b = DataBindingUtil.getBinding(holder.itemView);
            b.setJob((Job) row);
            // Applies the new Job at once, so a recycled row does not show the previous job's data
            // for a frame.
            b.executePendingBindings();
            // The listener receives this position's Job, captured when the row is bound.
            holder.itemView.setOnClickListener(v -> listener.onSelectJob((Job) row));
        } else {
            ((TextView) holder.itemView).setText(String.valueOf(row));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}

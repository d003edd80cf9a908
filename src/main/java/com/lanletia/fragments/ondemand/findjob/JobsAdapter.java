/*
 * Binds ActiveJob rows from a caller-owned list. The nested Job goes through data binding and the
 * sub-category name is set by hand. A tap reports the view and the job to an OnJobClickListener.
 */
package com.lanletia.fragments.ondemand.findjob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemOndemandJobBinding;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;

import java.util.ArrayList;

/** On-demand job rows (title, type, sub-category); a tap gives the job to the listener. */
public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; the caller changes it and must then notify this adapter.
     */
    private final ArrayList<ActiveJob> jobs;
    private final OnJobClickListener listener;

    /** The rows inflate with the list's own context; every caller passes a null context. */
    public JobsAdapter(Context context, ArrayList<ActiveJob> jobs, OnJobClickListener listener) {
        this.jobs = jobs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOndemandJobBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActiveJob job = jobs.get(position);
        // Sets the layout's job variable; executePendingBindings below applies it at once, so a
        // recycled row does not briefly show the previous job.
        holder.b.setJob(job.getJobInfo().getJob());
        // A missing sub-category gives an empty label rather than a crash.
        holder.b.tvCategory.setText(job.getJobInfo().getSubCategory() != null ? job.getJobInfo().getSubCategory().getName() : "");
        holder.b.executePendingBindings();
        // Set again on each bind because rows are recycled; it captures the job at this position.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, job));
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public interface OnJobClickListener {
        void onClick(View view, ActiveJob job);
    }

    /**
     * Keeps the binding so binds do not look up views again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOndemandJobBinding b;

        ViewHolder(ItemOndemandJobBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

/*
 * Binds the caller's list of chosen positions to rows that show either a Remove or an Add control.
 * Each tap goes to the listener with the row's current position. The adapter never changes the
 * list itself; the listener does that and must then notify the adapter.
 */
package com.lanletia.fragments.rapid_deployment.profile.job_title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemRapidDeploymentProfileJobPositionBinding;

import java.util.List;

/**
 * The chosen positions of the profile form; a row with no job id is the "add" row. A tap reports
 * action 1 on the add row and 0 (remove) on a position.
 */
public class ProfileJobPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnJobPositionListener {
        void onSelect(JobTitle jobTitle, int position, int action);
    }

    /**
     * Held by reference, so changes the caller makes show up after a notify call.
     */
    private final List<JobTitle> list;
    private final OnJobPositionListener listener;

    public ProfileJobPositionAdapter(List<JobTitle> list, OnJobPositionListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ItemRapidDeploymentProfileJobPositionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JobTitle title = list.get(position);
        ItemRapidDeploymentProfileJobPositionBinding b = DataBindingUtil.getBinding(holder.itemView);
        // A null job id marks the add row; every other row is a chosen position.
        boolean isAdd = title.getJobId() == null;
        b.setTitle(title.getTitle());
        b.tvRemove.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        b.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so a row moved up by an earlier removal reports its
        // new index.
        b.tvRemove.setOnClickListener(v -> listener.onSelect(title, holder.getAdapterPosition(), 0));
        b.tvAdd.setOnClickListener(v -> listener.onSelect(title, holder.getAdapterPosition(), 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

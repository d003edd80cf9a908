/*
 * Shows the industry's positions minus those already chosen, lets the user tick any number of them
 * and returns the ticked ones on Done. The filter runs once in onCreate. Ticks live only in the
 * local ticked list, which the row binding reads to show the check mark and which Done sends back.
 * Back closes without a result.
 */
package com.lanletia.fragments.rapid_deployment.profile.job_title;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ActivityRapidDeploymentJobPositionSelectionBinding;
import com.lanletia.databinding.ItemRapidDeploymentJobPositionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the industry's positions ("job_titles") that are not chosen yet ("selected_jobs"); Done
 * hands back the ticked ones as "job_titles".
 */
public class JobTitleSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRapidDeploymentJobPositionSelectionBinding b = DataBindingUtil.setContentView(this, R.layout.activity_rapid_deployment_job_position_selection);
        List<JobTitle> all = (List<JobTitle>) getIntent().getSerializableExtra("job_titles");
        List<JobTitle> selected = (List<JobTitle>) getIntent().getSerializableExtra("selected_jobs");
        // Matching goes by job id, because JobTitle does not override equals and the chosen list
        // arrives as separate deserialized objects.
        List<String> selectedIds = new ArrayList<>();
        for (JobTitle title : selected) {
            selectedIds.add(title.getJobId());
        }
        List<JobTitle> titles = new ArrayList<>();
        for (JobTitle title : all) {
            // Example: all = {A, B, C} and selected = {B} leaves A and C to show; a position with
            // a null id is dropped if any selected one also has a null id.
            if (!selectedIds.contains(title.getJobId())) {
                titles.add(title);
            }
        }
        // Declared as ArrayList, which is Serializable, so it can go into the result intent as it
        // is; it keeps the order of the taps.
        ArrayList<JobTitle> ticked = new ArrayList<>();

        b.ivBack.setOnClickListener(v -> finish());
        b.btnDone.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("job_titles", ticked));
            finish();
        });
        b.rvList.setLayoutManager(new LinearLayoutManager(this));
        b.rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemRapidDeploymentJobPositionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JobTitle title = titles.get(position);
                ItemRapidDeploymentJobPositionBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setTitle(title.getTitle());
                // An identity lookup is enough here, since ticked only ever holds objects taken
                // from titles.
                item.ivCheck.setVisibility(ticked.contains(title) ? View.VISIBLE : View.INVISIBLE);
                item.llParent.setOnClickListener(v -> {
                    // remove returns false when the title was not ticked, so one tap toggles it.
                    if (!ticked.remove(title)) {
                        ticked.add(title);
                    }
                    // Rebinds just this row, so the check mark follows the change.
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
    }
}

/*
 * Shows the industries passed in the intent as a tappable list on the shared position-selection
 * layout. A tap on a row returns that industry as the result and closes the screen. Back closes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.lanletia.fragments.rapid_deployment.profile.job_industry;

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
import com.lanletia.databinding.ItemJobIndustryBinding;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;

import java.util.List;

/** Picks one of the industries given in "job_industries"; the pick goes back as "job_industry". */
public class JobIndustryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRapidDeploymentJobPositionSelectionBinding b = DataBindingUtil.setContentView(this, R.layout.activity_rapid_deployment_job_position_selection);
        b.tvTitle.setText(R.string.select_job_industry);
        // Done is hidden because a single tap already finishes with the choice.
        b.btnDone.setVisibility(View.GONE);
        b.ivBack.setOnClickListener(v -> finish());
        // The extra must hold a List of JobIndustry; the adapter reads this list directly for
        // every row and for the count.
        List<JobIndustry> industries = (List<JobIndustry>) getIntent().getSerializableExtra("job_industries");
        b.rvList.setLayoutManager(new LinearLayoutManager(this));
        b.rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass; inflating through the binding
                // ties the binding to the root view, so onBindViewHolder can fetch it again.
                return new RecyclerView.ViewHolder(ItemJobIndustryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JobIndustry industry = industries.get(position);
                ItemJobIndustryBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setIndustry(industry);
                item.getRoot().setOnClickListener(v -> {
                    // The result is set before finish, so the caller receives RESULT_OK with the
                    // chosen industry.
                    setResult(RESULT_OK, new Intent().putExtra("job_industry", industry));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return industries.size();
            }
        });
    }
}

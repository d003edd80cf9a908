/*
 * Lists the user's jobs with status accepted. The RecyclerView and its adapter are built first
 * over an empty list. The presenter's active-jobs query then fills that same list and the adapter
 * is told to refresh. The progress bar is hidden on either outcome; an empty result shows the
 * no-job text, and a failure hides everything and shows an alert. Tapping a row opens the job
 * detail screen.
 */
package com.lanletia.fragments.ondemand.activejob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentOndemandCurrentJobBinding;
import com.lanletia.fragments.ondemand.findjob.JobsAdapter;
import com.lanletia.fragments.ondemand.job_detail.JobDetailActivity;
import com.lanletia.fragments.ondemand.jobs_presenter.JobsPresenter;
import com.lanletia.fragments.ondemand.jobs_presenter.callbacks.ActiveJobListener;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.List;

public class CurrentJobFragment extends Fragment {
    FragmentOndemandCurrentJobBinding b;

    private Context context;
    private JobsAdapter adapter;
    /**
     * The same list object is handed to the adapter, so rows appear only by adding to it and
     * calling notifyDataSetChanged. Replacing the field would disconnect it from the adapter.
     */
    private List<ActiveJob> jobInfoList;


    public CurrentJobFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_ondemand_current_job, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();
        // initAdapter must run first, because the success callback adds to jobInfoList and
        // notifies adapter.
        getCurrentJobs();
    }

    private void initAdapter() {
        jobInfoList = new ArrayList<>();

        // jobInfoList was created as an ArrayList, so the raw cast holds. A click passes the job
        // and its subcategory name to the detail screen under the keys job and category_name.
        adapter = new JobsAdapter(null, (ArrayList) jobInfoList, (view, job) -> {
            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra("job", job.getJobInfo().getJob());
            intent.putExtra("category_name", job.getJobInfo().getSubCategory().getName());
            startActivity(intent);
        });

        b.rvCurrent.setLayoutManager(new LinearLayoutManager(context));
        b.rvCurrent.setAdapter(adapter);
    }

    private void getCurrentJobs() {
        JobsPresenter presenter = new JobsPresenter();
        // The status string accepted selects which active jobs the presenter returns.
        presenter.activeJobs("accepted", new ActiveJobListener() {
            @Override
            public void onSuccessGetActiveJob(List<ActiveJob> newJobInfoList) {
                // Skips all view work if the fragment was detached before the reply came.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    // For example, a reply of 0 jobs shows tvNoJob and hides the list, while 3
                    // jobs hides tvNoJob and shows 3 rows.
                    if (newJobInfoList.size() == 0) {
                        b.tvNoJob.setVisibility(View.VISIBLE);
                        b.rvCurrent.setVisibility(View.GONE);
                    } else {
                        b.tvNoJob.setVisibility(View.GONE);
                        b.rvCurrent.setVisibility(View.VISIBLE);
                    }
                    // Items are appended, not replaced. Because initAdapter makes a fresh list on
                    // each view creation, results from an earlier view do not carry over.
                    jobInfoList.addAll(newJobInfoList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailedGetActiveJob(String msg) {
                // Hiding the list and the empty text together leaves only the alert describing the
                // failure.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    b.tvNoJob.setVisibility(View.GONE);
                    b.rvCurrent.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(b.getRoot().getContext(), "", msg, true, () -> {
                    });
                }
            }
        });
    }

}

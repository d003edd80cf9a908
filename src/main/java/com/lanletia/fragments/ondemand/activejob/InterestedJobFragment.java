/*
 * Lists the user's jobs with status applied, using the same flow as the other tabs. An empty list
 * and adapter are set up on the RecyclerView, then the presenter's active-jobs query is started.
 * Its result is appended to the shared list and the adapter is notified, or the error message is
 * shown in an alert. A row tap starts the job detail activity with the job and its category name.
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
import com.lanletia.databinding.FragmentOndemandInterestedJobBinding;
import com.lanletia.fragments.ondemand.findjob.JobsAdapter;
import com.lanletia.fragments.ondemand.job_detail.JobDetailActivity;
import com.lanletia.fragments.ondemand.jobs_presenter.JobsPresenter;
import com.lanletia.fragments.ondemand.jobs_presenter.callbacks.ActiveJobListener;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.List;

public class InterestedJobFragment extends Fragment {
    FragmentOndemandInterestedJobBinding b;

    private Context context;
    private JobsAdapter adapter;
    /**
     * Shared by reference with the adapter; all updates go through this list followed by
     * notifyDataSetChanged.
     */
    private List<ActiveJob> jobInfoList;


    public InterestedJobFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_ondemand_interested_job, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();
        // Ordered after initAdapter because the reply writes into the list and adapter that method
        // creates.
        getInterestedJob();
    }

    private void initAdapter() {
        jobInfoList = new ArrayList<>();

        // The list is built as an ArrayList just above, which keeps the raw cast valid. Each tap
        // reads the job and subcategory name from the clicked item's job info into the extras job
        // and category_name.
        adapter = new JobsAdapter(null, (ArrayList) jobInfoList, (view, job) -> {
            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra("job", job.getJobInfo().getJob());
            intent.putExtra("category_name", job.getJobInfo().getSubCategory().getName());
            startActivity(intent);
        });

        b.rvInterested.setLayoutManager(new LinearLayoutManager(context));
        b.rvInterested.setAdapter(adapter);
    }

    private void getInterestedJob() {
        JobsPresenter presenter = new JobsPresenter();
        // applied is the status filter sent to the presenter for this tab.
        presenter.activeJobs("applied", new ActiveJobListener() {
            @Override
            public void onSuccessGetActiveJob(List<ActiveJob> newJobInfoList) {
                // The isAdded() check drops replies that arrive after the fragment has left its
                // activity, before any binding view is touched.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    // Zero results show the no-job message in place of the list; any positive
                    // count shows the list instead.
                    if (newJobInfoList.size() == 0) {
                        b.tvNoJob.setVisibility(View.VISIBLE);
                        b.rvInterested.setVisibility(View.GONE);
                    } else {
                        b.tvNoJob.setVisibility(View.GONE);
                        b.rvInterested.setVisibility(View.VISIBLE);
                    }

                    // Appending is enough here because the list is recreated empty in initAdapter
                    // each time the view is built.
                    jobInfoList.addAll(newJobInfoList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailedGetActiveJob(String msg) {
                // On failure, the progress bar, the empty text and the list are all hidden, and
                // the message goes to an alert with an empty title.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    b.tvNoJob.setVisibility(View.GONE);
                    b.rvInterested.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(b.getRoot().getContext(), "", msg, true, () -> {
                    });
                }
            }
        });
    }

}

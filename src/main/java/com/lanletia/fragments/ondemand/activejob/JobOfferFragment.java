/*
 * Lists jobs offered to the user. The empty list, adapter and RecyclerView are connected first,
 * then the presenter is asked for active jobs with status offered. When the reply comes, the
 * progress bar is hidden and either the list or the no-job text is shown. The jobs are then
 * appended and the adapter refreshed. A failed request shows its message in an alert, and tapping
 * a job opens the job detail activity.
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
import com.lanletia.databinding.FragmentOndemandJobOffersBinding;
import com.lanletia.fragments.ondemand.findjob.JobsAdapter;
import com.lanletia.fragments.ondemand.job_detail.JobDetailActivity;
import com.lanletia.fragments.ondemand.jobs_presenter.JobsPresenter;
import com.lanletia.fragments.ondemand.jobs_presenter.callbacks.ActiveJobListener;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.List;

public class JobOfferFragment extends Fragment {
    FragmentOndemandJobOffersBinding b;

    private Context context;
    private JobsAdapter adapter;
    /**
     * The adapter reads this exact list, so it must be filled in place rather than reassigned.
     */
    private List<ActiveJob> jobInfoList;


    public JobOfferFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_ondemand_job_offers, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapter();
        // Must follow initAdapter, since the success callback needs jobInfoList and adapter to
        // already exist.
        getJobOffer();
    }

    private void initAdapter() {
        jobInfoList = new ArrayList<>();

        // The raw ArrayList cast is valid because the list was just created as one. The click
        // handler sends the item's job and subcategory name as the extras job and category_name.
        adapter = new JobsAdapter(null, (ArrayList) jobInfoList, (view, job) -> {
            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra("job", job.getJobInfo().getJob());
            intent.putExtra("category_name", job.getJobInfo().getSubCategory().getName());
            startActivity(intent);
        });

        b.rvJobOffer.setLayoutManager(new LinearLayoutManager(context));
        b.rvJobOffer.setAdapter(adapter);
    }

    private void getJobOffer() {
        JobsPresenter presenter = new JobsPresenter();
        // offered is the status value that limits the query to this tab's jobs.
        presenter.activeJobs("offered", new ActiveJobListener() {
            @Override
            public void onSuccessGetActiveJob(List<ActiveJob> newJobInfoList) {
                // Guards against updating views after the fragment is detached, since the reply is
                // asynchronous.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    // A size of 0 swaps the list for the no-job text; any other size shows the
                    // list and hides the text.
                    if (newJobInfoList.size() == 0) {
                        b.tvNoJob.setVisibility(View.VISIBLE);
                        b.rvJobOffer.setVisibility(View.GONE);
                    } else {
                        b.tvNoJob.setVisibility(View.GONE);
                        b.rvJobOffer.setVisibility(View.VISIBLE);
                    }
                    // Items are added to the shared list and then announced to the adapter;
                    // without the notify call the rows would not redraw.
                    jobInfoList.addAll(newJobInfoList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailedGetActiveJob(String msg) {
                // The list and empty text are both hidden so only the alert reports the error.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    b.tvNoJob.setVisibility(View.GONE);
                    b.rvJobOffer.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(b.getRoot().getContext(), "", msg, true, () -> {
                    });
                }
            }
        });
    }

}

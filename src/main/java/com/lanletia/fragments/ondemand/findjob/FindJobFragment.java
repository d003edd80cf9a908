/*
 * Loads the jobs matching the worker's profile through JobsPresenter.findJobs into a list shared
 * with JobsAdapter. A tapped job is passed to JobDetailActivity as the Serializable Job plus its
 * sub-category name. Each new view clears the list and requests it again.
 */
package com.lanletia.fragments.ondemand.findjob;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.FragmentOndemandFindBinding;
import com.lanletia.fragments.ondemand.job_detail.JobDetailActivity;
import com.lanletia.fragments.ondemand.jobs_presenter.JobsPresenter;
import com.lanletia.fragments.ondemand.jobs_presenter.callbacks.ActiveJobListener;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.List;

/** Lists the on-demand jobs that match the worker's profile; a tap opens the job. */
public class FindJobFragment extends Fragment {
    private FragmentOndemandFindBinding b;
    /**
     * Passed by reference into JobsAdapter, so filling it here and notifying is what updates the
     * rows.
     */
    private final ArrayList<ActiveJob> jobs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentOndemandFindBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field outlives the view when the view is recreated, so old rows are dropped before
        // the new request.
        jobs.clear();
        // The null context matches the adapter's contract, which inflates rows from the parent's
        // context.
        JobsAdapter adapter = new JobsAdapter(null, jobs, (v, job) -> {
            Intent intent = new Intent(requireContext(), JobDetailActivity.class);
            // JobDetailActivity reads these two extras; Job can be put directly because it is
            // Serializable.
            intent.putExtra("job", job.getJobInfo().getJob());
            intent.putExtra("category_name", job.getJobInfo().getSubCategory().getName());
            startActivity(intent);
        });
        b.rvJobs.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.rvJobs.setAdapter(adapter);

        new JobsPresenter().findJobs(new ActiveJobListener() {
            @Override
            public void onSuccessGetActiveJob(List<ActiveJob> found) {
                // A reply arriving after the fragment was removed is ignored, so the binding and
                // requireContext are not used on a detached fragment.
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    // An empty result shows the no-jobs text instead of an empty list.
                    b.tvNoJob.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    // Appends to the list cleared in onViewCreated, so each view shows only one
                    // request's results.
                    jobs.addAll(found);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailedGetActiveJob(String msg) {
                if (isAdded()) {
                    b.progressBar.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(requireContext(), "", msg, true, () -> {
                    });
                }
            }
        });
    }
}

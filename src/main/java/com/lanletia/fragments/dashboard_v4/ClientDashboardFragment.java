/*
 * Client home screen hosted by MainActivityV4. It shows the company and client names from the
 * activity's already-loaded ClientDashboard. Its tiles lead to the job list, the pending
 * timesheets and the job-submission page. The pending-timesheet badge is refreshed on every
 * resume. The binding exists only between onCreateView and onDestroyView, so each async callback
 * checks it for null before touching views.
 */
package com.lanletia.fragments.dashboard_v4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.FragmentDashboardBinding;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.JobSubmission;
import com.lanletia.presenter.JobSubmissionPresenter;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;
import com.lanletia.timesheet.manager_selection.worker_pending_time.WorkerPendingTimeActivity;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

import java.util.List;

/** Nav destination client_dashboard: the client staff's home with the ClientDashboard the launch fetched. */
public class ClientDashboardFragment extends Fragment {
    private FragmentDashboardBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentDashboardBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The cast means this fragment can only be hosted by MainActivityV4; any other host throws
        // ClassCastException here.
        MainActivityV4 main = (MainActivityV4) requireActivity();
        ClientDashboard dashboard = main.clientDashboard;
        // Without a loaded dashboard the name fields keep whatever the layout shows.
        if (dashboard != null) {
            b.tvCompanyName.setText(dashboard.getCompanyName());
            b.tvClientName.setText(dashboard.getClientName());
        }
        // The dashboard data names no client documents.
        b.llClientDocuments.setVisibility(View.GONE);
        b.ivMenu.setOnClickListener(v -> main.toggleDrawer());
        b.ivProfile.setOnClickListener(v -> main.openProfilePage());
        // Goes through the NavController of the tapped view, so the job list opens as a nav
        // destination inside the same activity.
        b.llJobList.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.job_list_fragment));
        b.llTimesheetManagement.setOnClickListener(v -> startActivity(new Intent(main, WorkerPendingTimeActivity.class)));
        b.llJobSubmission.setOnClickListener(v -> openJobSubmission());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timesheets waiting for this client's signature.
        new ManagerSelectionPresenter(requireContext()).workerPendingTime(new ManagerSelectionPresenter.WorkerPendingTimeListener() {
            @Override
            public void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> list) {
                // An empty list clears the badge instead of showing 0; three pending entries show
                // 3. Results that arrive after the view is gone are dropped.
                if (b != null) b.tvTimeSheetCounter.setText(list.isEmpty() ? "" : String.valueOf(list.size()));
            }

            // A failure leaves the badge as it was.
            @Override
            public void onFailedGetWorkerPendingTime(String errorMsg) {
            }
        });
    }

    private void openJobSubmission() {
        // The progress bar stays up until one of the two callbacks hides it.
        b.progressBar.setVisibility(View.VISIBLE);
        String email = AppController.getInstance().getDBAccess().getUser().getEmail();
        new JobSubmissionPresenter().getJobSubmissionSettings(requireContext(), email, new JobSubmissionPresenter.OnJobSubmissionListener() {
            @Override
            public void onSuccessGetJobSubmission(JobSubmission jobSubmission, String url) {
                // The view was destroyed before the reply arrived, so there is nothing to update
                // or launch from.
                if (b == null) return;
                b.progressBar.setVisibility(View.GONE);
                // The returned url is opened by whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void onFailedGetJobSubmission(String errorMsg) {
                if (b == null) return;
                b.progressBar.setVisibility(View.GONE);
                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here is what the b == null checks in the request callbacks rely on.
        b = null;
    }
}

/*
 * Lists a manager's pending worker time entries and opens a signature screen for the one tapped.
 * The activity owns workerPendingTimeList and hands that same list object to
 * WorkerPendingTimeAdapter, so any edit to the list followed by notifyDataSetChanged is what the
 * RecyclerView shows. Data is fetched through ManagerSelectionPresenter once in onCreate and again
 * on each swipe-to-refresh. When ManagerSignatureActivity returns RESULT_OK, the row at the
 * position carried back in the result is removed locally without a new fetch.
 */
package com.lanletia.timesheet.manager_selection.worker_pending_time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.ActivityManagerNotificationBinding;
import com.lanletia.timesheet.manager_selection.ManagerSignatureActivity;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class WorkerPendingTimeActivity extends AppCompatActivity {

    private ActivityManagerNotificationBinding binding;
    private List<WorkerPendingTime> workerPendingTimeList;
    private WorkerPendingTimeAdapter adapter;
    /**
     * The launcher is registered as a field initializer, which meets the activity-result rule that
     * registration happen before the activity reaches STARTED. Its callback reads the row index
     * from the result's POSITION extra, with -1 as the default when the extra is absent.
     */
    private final ActivityResultLauncher<Intent> managerSignatureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int position = result.getData().getIntExtra(ManagerSignatureActivity.POSITION, -1);
                    // An int is passed, so List.remove(int) removes by index rather than by object
                    // equality.
                    workerPendingTimeList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManagerNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topAppBar.setNavigationOnClickListener(v -> finish());
        binding.swipeRefresh.setOnRefreshListener(this::getData);
        // The list and adapter must exist before getData, because both presenter callbacks clear,
        // fill or notify them.
        initAdapter();
        getData();

    }

    private void initAdapter(){
        workerPendingTimeList = new ArrayList<>();
        // The list is passed by reference and is not copied, so the activity and the adapter share
        // one list.
        adapter = new WorkerPendingTimeAdapter(workerPendingTimeList, this::openManagerSignature);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotifications.setAdapter(adapter);
    }

    /**
     * The position is the index the adapter had when the row was bound. It goes into the intent so
     * the result callback can name which row to drop.
     */
    private void openManagerSignature(WorkerPendingTime workerPendingTime, int position){
        Intent intent = new Intent(WorkerPendingTimeActivity.this, ManagerSignatureActivity.class);
        intent.putExtra(ManagerSignatureActivity.FROM_NOTIFICATION, workerPendingTime);
        intent.putExtra(ManagerSignatureActivity.POSITION, position);
        managerSignatureResultLauncher.launch(intent);
    }

    /**
     * Each call builds a new presenter. Both callbacks check isFinishing so that views are not
     * touched once the activity has begun to close.
     */
    private void getData(){
        new ManagerSelectionPresenter(this)
                .workerPendingTime(new ManagerSelectionPresenter.WorkerPendingTimeListener() {
                    @Override
                    public void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> workerPendingTimes) {
                        if (!isFinishing()){
                            if (binding.swipeRefresh.isRefreshing()){
                                binding.swipeRefresh.setRefreshing(false);
                            }
                            // The progress view matters only for the first load. After that it is
                            // already gone, and the swipe spinner shows refresh progress instead.
                            binding.progress.setVisibility(View.GONE);
                            // The list is refilled in place rather than replaced, because the
                            // adapter keeps a reference to this exact list object.
                            workerPendingTimeList.clear();
                            workerPendingTimeList.addAll(workerPendingTimes);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailedGetWorkerPendingTime(String message) {
                        if (!isFinishing()){
                            // On failure the old rows stay; the refresh spinner is stopped as on
                            // success.
                            if (binding.swipeRefresh.isRefreshing()){
                                binding.swipeRefresh.setRefreshing(false);
                            }
                            binding.progress.setVisibility(View.GONE);
                            Toast.makeText(WorkerPendingTimeActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}

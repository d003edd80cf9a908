/*
 * Loads the managers for the timesheet's location near the passed coordinates and shows them in a
 * list where exactly one can be picked. Submit sends a sign request for the picked manager and
 * returns with that manager's id and name. The managers list and the selected entry are shared
 * between the adapter and the network callbacks. onCreate must read timeSheetData before calling
 * getManagers, because getManagers reads the location id from it.
 */
package com.lanletia.timesheet.manager_selection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ActivityManagerSelectionBinding;
import com.lanletia.databinding.ItemTimesheetManagerBinding;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.ManagerInfo;
import com.lanletia.models.TimeCard;
import com.lanletia.timesheet.manager_selection.presenter.ManagerSelectionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the managers nearest to the worker at the timesheet's location and asks the chosen one to
 * sign a time. Extras: time_sheet_data, time_card, type (time_in / time_out), latitude, longitude.
 * The result carries manager_id and manager_name.
 */
public class ManagerSelectionActivity extends AppCompatActivity {
    private ActivityManagerSelectionBinding b;
    /**
     * Backing list of the adapter; it is cleared and refilled in place on each successful load, so
     * the adapter keeps reading the same list object.
     */
    private final List<ManagerInfo> managers = new ArrayList<>();
    /**
     * The picked manager, compared by reference in onBindViewHolder; null means nothing is picked,
     * and notifyManager then refuses to send.
     */
    private ManagerInfo selected;
    private GetTimeSheetData timeSheetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityManagerSelectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // Read before getManagers at the end of onCreate, which dereferences it for the location
        // id.
        timeSheetData = (GetTimeSheetData) getIntent().getSerializableExtra(ManagerSignatureActivity.TIME_SHEET_DATA);
        b.ivBack.setOnClickListener(v -> finish());
        b.rvManager.setLayoutManager(new LinearLayoutManager(this));
        b.rvManager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemTimesheetManagerBinding item = ItemTimesheetManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Gets back the binding created in onCreateViewHolder, because the generated
                // inflate attaches it to the row's root view.
                ItemTimesheetManagerBinding item = DataBindingUtil.getBinding(holder.itemView);
                ManagerInfo manager = managers.get(position);
                item.setManager(manager);
                // Applies the bound manager at once, so a recycled row never briefly shows the
                // previous manager.
                item.executePendingBindings();
                // The chosen row's Select button is disabled; every other row stays enabled.
                item.btnSelect.setEnabled(manager != selected);
                item.btnSelect.setOnClickListener(v -> {
                    selected = manager;
                    // Rebinds every row so the previously chosen row's button is enabled again.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return managers.size();
            }
        });
        // Pull to refresh reloads the list; a successful reload clears the selection.
        b.swipeRefresh.setOnRefreshListener(this::getManagers);
        b.tvSubmit.setOnClickListener(v -> notifyManager());
        // The spinner shows only for the first load; both callbacks hide it and stop the swipe
        // indicator.
        b.progress.setVisibility(View.VISIBLE);
        getManagers();
    }

    private void getManagers() {
        HashMap<String, String> param = new HashMap<>();
        param.put("location_id", timeSheetData.getLocation().getLocationId());
        // Missing coordinate extras are sent as 0, printed by String.valueOf as "0.0".
        param.put("lat", String.valueOf(getIntent().getDoubleExtra("latitude", 0)));
        param.put("long", String.valueOf(getIntent().getDoubleExtra("longitude", 0)));
        new ManagerSelectionPresenter(this).getManagers(param, new ManagerSelectionPresenter.GetManagersListener() {
            @Override
            public void onSuccessGetManagers(List<ManagerInfo> list) {
                // The reply can arrive after the screen is closed; in that case the views are left
                // untouched.
                if (!isFinishing()) {
                    b.progress.setVisibility(View.GONE);
                    b.swipeRefresh.setRefreshing(false);
                    managers.clear();
                    managers.addAll(list);
                    // A reload brings new ManagerInfo objects, so the reference-compared selection
                    // is cleared rather than kept.
                    selected = null;
                    b.rvManager.getAdapter().notifyDataSetChanged();
                    // The empty-list message follows the latest successful reply only; a failed
                    // reload leaves the old list and message in place.
                    b.tvNoManager.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailedGetManagers(String errorMsg) {
                if (!isFinishing()) {
                    b.progress.setVisibility(View.GONE);
                    b.swipeRefresh.setRefreshing(false);
                    Toast.makeText(ManagerSelectionActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void notifyManager() {
        // Submitting with nothing picked only shows a toast and sends nothing.
        if (selected == null) {
            Toast.makeText(this, R.string.ts_select_manager, Toast.LENGTH_LONG).show();
            return;
        }
        TimeCard timeCard = (TimeCard) getIntent().getSerializableExtra(ManagerSignatureActivity.TIME_CARD);
        String type = getIntent().getStringExtra(ManagerSignatureActivity.TYPE);
        HashMap<String, Object> param = new HashMap<>();
        param.put("manager_id", selected.getId());
        param.put("timesheet_id", timeSheetData.getId());
        param.put("timecard_id", timeCard.getId());
        // The type extra (time_in or time_out) is forwarded as signature_type.
        param.put("signature_type", type);
        // Captured locally so the result names the manager chosen at submit time, even if the
        // selection changes or a reload clears it before the reply.
        ManagerInfo manager = selected;
        // On success the progress is left showing because the screen finishes.
        b.progress.setVisibility(View.VISIBLE);
        new ManagerSelectionPresenter(this).selectManager(param, new ManagerSelectionPresenter.SelectManagerListener() {
            @Override
            public void onSuccessSelectManager(String msg) {
                if (!isFinishing()) {
                    Toast.makeText(ManagerSelectionActivity.this, msg, Toast.LENGTH_LONG).show();
                    // The launching intent is reused as the result, so the caller also gets its
                    // own extras back, including type, which TimeCardFragment reads.
                    Intent result = getIntent();
                    result.putExtra(ManagerSignatureActivity.MANAGER_ID, manager.getId());
                    result.putExtra(ManagerSignatureActivity.MANAGER_NAME, manager.getFullName());
                    setResult(RESULT_OK, result);
                    finish();
                }
            }

            @Override
            public void onFailedSelectManager(String errorMsg) {
                if (!isFinishing()) {
                    // On failure the spinner is hidden and the selection is kept, so the user can
                    // submit again.
                    b.progress.setVisibility(View.GONE);
                    Toast.makeText(ManagerSelectionActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}

/*
 * Lists shifts the user can take. On view creation it reads the profile from the host, builds the
 * adapter with the verification flag, and fetches only if a profile exists. Each fetch, started by
 * first load, swipe, or the notification callback set on ShiftsBaseFragment, sorts by the current
 * order, replaces shiftList's contents, updates the count text and passes on the device location.
 * The sort button re-sorts in place. Interest and cancel go through
 * ShiftPresenter.acceptDeclineShift. The detail screen returns the new interest flag through
 * jobDetailLauncher, and after a fetch a shift flagged by the host opens directly.
 */
package com.lanletia.fragments.rapid_deployment.available_shifts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentAvailableShiftsBinding;
import com.lanletia.fragments.rapid_deployment.ShiftDetailActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvailableShiftsFragment extends Fragment {
    private static final String TAG = "AvailableShiftsFragment";
    private FragmentRapidDeploymentAvailableShiftsBinding b;
    private Context context;
    private AvailableShiftAdapter adapter;
    private Profile profile;
    /**
     * Owned here and shared by reference with the adapter, so it is refilled in place and never
     * reassigned after initAdapter.
     */
    private List<Shift> shiftList;

    /**
     * Always equals one of the two constants below; it starts at 0, newest first.
     */
    private int sortBy = 0;
    private int sortByNewest = 0;
    private int sortByStartDate = 1;
    private final int REQUEST_PERMISSION_DIRECTION = 2;

    private boolean hasLongLat = false;

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> jobDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Reads back the index the detail screen returns under position; it indexes
                    // into shiftList as it stands when the result arrives.
                    int pos = data.getIntExtra("position", -1);
                    boolean isInterest = data.getBooleanExtra("is_interest", false);

                    Log.d(TAG, "position: " + pos);

                    // Interest is stored as an int, 1 for interested and 0 for not, matching what
                    // callInterestPresenter sets.
                    shiftList.get(pos).setHasInterest(isInterest ? 1 : 0);

                    // Passing the shift as payload rebinds only that row.
                    adapter.notifyItemChanged(pos, shiftList.get(pos));

                    // The same localized, pluralized text as after a fetch.
                    b.tvTotalJob.setText(String.format(getString(R.string.total_available_shift), String.valueOf(shiftList.size()),
                            getString(shiftList.size() > 1 ? R.string.shifts : R.string.shift)));
                }
            });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_available_shifts, container, false);
        context = b.getRoot().getContext();
        // Inflate the layout for this fragment

        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initAdapter treats a null profile as unverified; the null check below then shows the
        // error.
        profile = ShiftHostActivity.instance.profile;
        b.swipeLayout.setOnRefreshListener(this::getAvailableShifts);

        initAdapter();

        // Without a profile no fetch is made, and only the host's dialog reports it.
        if(profile != null) {
            getAvailableShifts();
        } else {
            ShiftHostActivity.instance.showMsgDialog("Profile is null!");
        }

        b.btnSortBy.setOnClickListener(view1 -> {
            // Toggles the order. From newest, sortBy becomes 1 and shifts sort by ascending start
            // time, earliest first; otherwise they sort by descending creation time, most recent
            // first.
            if(sortBy == sortByNewest) {
                sortBy = sortByStartDate;
                b.btnSortBy.setText(getString(R.string.start_date));
                Collections.sort(shiftList, (shift1, shift2) -> Long.compare(shift1.getStartDateMillis(), shift2.getStartDateMillis()));
            } else {
                sortBy = sortByNewest;
                b.btnSortBy.setText(getString(R.string.newest));
                Collections.sort(shiftList, (shift1, shift2) -> Long.compare(shift2.getCreatedAtMillis(), shift1.getCreatedAtMillis()));
            }

            // Every position may have moved, so the whole list is rebound.
            adapter.notifyDataSetChanged();
        });

        /// Fragment Related Listener
        ShiftsBaseFragment.instance.availableShiftNotificationListener = this::getAvailableShifts;
    }

    private void initAdapter() {
        shiftList = new ArrayList<>();

        // The verification flag is fixed here, so a later change to profile has no effect on this
        // adapter. A null profile counts as unverified.
        adapter = new AvailableShiftAdapter(profile != null && profile.isAccountVerified(), shiftList, new AvailableShiftAdapter.AvailableShiftListener() {
            @Override
            public void onSelectShift(boolean isHideInterestButton, Shift shift, int position) {
                openJobDetail(isHideInterestButton, shift, position);
            }

            @Override
            public void onInterested(Shift s, int position) {
                // A null reason means expressing interest, and "cancel" means withdrawing it; the
                // success callback tells the two apart the same way.
                callInterestPresenter(s, null, position);
            }

            @Override
            public void onCancelInterest(Shift s, int position) {
                callInterestPresenter(s, "cancel", position);
            }

            @Override
            public void onGetDirection(Shift s, int position) {
                getDirections(s.getLatitude(), s.getLongitude());
            }
        });

        b.rvAvailableShift.setLayoutManager(new LinearLayoutManager(context));
        b.rvAvailableShift.setAdapter(adapter);
    }

    private void callInterestPresenter(Shift shift, String reason, int position) {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        ShiftPresenter presenter = new ShiftPresenter(context);
        presenter.acceptDeclineShift(
                false,
                reason,
                shift,
                new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String msg, int shiftOfferStatus) {
                if(isAdded()) {
                    Commons.hideProgressDialog();

                    // A non-null reason was a cancel, so the flag drops to 0; otherwise it becomes
                    // 1.
                    if(reason != null) {
                        shift.setHasInterest(0);
                    } else
                        shift.setHasInterest(1);

                    Toast.makeText(b.getRoot().getContext(), msg, Toast.LENGTH_LONG).show();
                    // Only that row rebinds; the count text is unchanged because no shift was
                    // added or removed.
                    adapter.notifyItemChanged(position, shift);
                }
            }

            @Override
            public void onFailedAcceptDeclineShift(String msg, String errorCode) {
                if(isAdded()) {
                    Commons.hideProgressDialog();

                    Commons.displayMaterialAlertDialog(
                            context,
                            "",
                            msg,
                            true,
                            () -> {});
                }
            }
        });
    }

    private void openJobDetail(boolean isHideInterestButton, Shift shift, int position) {
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtra("shift", shift);
        // True for unverified accounts, as passed from the adapter.
        intent.putExtra("is_hide_interest_button", isHideInterestButton);
        intent.putExtra("shift_position", position);

        intent.putExtra("shift_type_key", 1);
        // May be null if the host has no device location yet.
        intent.putExtra("current_location", ShiftHostActivity.instance.deviceLatLng);

        // The detail screen's result comes back to jobDetailLauncher, which updates the row.
        jobDetailLauncher.launch(intent);
    }

    public void getAvailableShifts() {
        ShiftPresenter presenter = new ShiftPresenter(context);
        presenter.getAvailableShift(profile, null, new ShiftPresenter.AvailableShiftListener() {
            @Override
            public void onSuccessGetAvailableShift(List<Shift> shiftList) {
                if(isAdded()) {
                    if (b.swipeLayout.isRefreshing()) {
                        b.swipeLayout.setRefreshing(false);
                    }
                    b.progressBar.setVisibility(View.GONE);
                    b.swipeLayout.setVisibility(View.VISIBLE);
                    b.llSort.setVisibility(View.VISIBLE);

                    // The incoming list is sorted before copying, so the order matches the sort
                    // button's label.
                    if(sortBy == sortByNewest) {
                        Collections.sort(shiftList, (shift1, shift2) -> Long.compare(shift2.getCreatedAtMillis(), shift1.getCreatedAtMillis()));
                    } else {
                        Collections.sort(shiftList, (shift1, shift2) -> Long.compare(shift1.getStartDateMillis(), shift2.getStartDateMillis()));
                    }

                    // Refilled in place rather than replaced, because the adapter holds this same
                    // list object.
                    AvailableShiftsFragment.this.shiftList.clear();
                    AvailableShiftsFragment.this.shiftList.addAll(shiftList);

                    // The first argument is the count, and the second is the plural word only when
                    // the count exceeds 1. For example, 3 gives "shifts", while 1 and 0 both give
                    // "shift".
                    String totalShiftDisplay = String.format(
                            getString(
                                    R.string.total_available_shift),
                            String.valueOf(
                                    (AvailableShiftsFragment.this.shiftList.size() > 0) ?
                                            AvailableShiftsFragment.this.shiftList.size() :
                                            0),
                            AvailableShiftsFragment.this.shiftList.size() > 1 ?
                                    getString(R.string.shifts) :
                                    getString(R.string.shift));

                    b.tvTotalJob.setText(totalShiftDisplay);

                    Log.d("device_coordinates", "onSuccessGetAvailableShift deviceLatLang: " + ShiftHostActivity.instance.deviceLatLng);
                    /// Set current location //////////////////////////////////////////////////////////////////////////
                    if(ShiftHostActivity.instance.deviceLatLng != null) {
                        adapter.setCurrentLocation(ShiftHostActivity.instance.deviceLatLng);
                    }

                    /////////////////////////////////////////////////////////////////////////////////////////////////
                    adapter.notifyDataSetChanged();

                    // Is opening new shift
                    if(ShiftHostActivity.instance.isNewShift) {
                        ShiftHostActivity.instance.isNewShift = false;
                        String shiftId = ShiftHostActivity.instance.shiftId;

                        for(int i = 0; i < AvailableShiftsFragment.this.shiftList.size(); i++) {
                            Shift s = AvailableShiftsFragment.this.shiftList.get(i);
                            if(s.getId().equals(shiftId)) {
                                // Opens with the interest button not hidden, whatever the
                                // account's verification state.
                                openJobDetail(false, s, i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailedGetAvailableShift(String errorMsg) {
                if(isAdded()) {
                    if (b.swipeLayout.isRefreshing()) {
                        b.swipeLayout.setRefreshing(false);
                    }

                    b.progressBar.setVisibility(View.GONE);
                    b.swipeLayout.setVisibility(View.VISIBLE);

                    // On failure the previous list and count stay on screen.
                    ShiftHostActivity.instance.showMsgDialog(errorMsg);
                }
            }
        });
    }

    private void getDirections(String geoLat, String geoLong) {
        // Empty coordinates skip directions. Non-numeric text would throw NumberFormatException
        // from parseDouble, which is not caught here.
        if(!geoLat.isEmpty() && !geoLong.isEmpty()) {
            Log.d(TAG, "current location: " + ShiftHostActivity.instance.deviceLatLng);
            // Passes the host's device location, which may be null, as the start point.
            BasicUtils.getDirectionIntent(
                    context,
                    ShiftHostActivity.instance.deviceLatLng,
                    new LatLng(Double.parseDouble(geoLat), Double.parseDouble(geoLong)));
        }
    }
}

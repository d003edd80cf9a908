/*
 * Shows the user's open job offers in a list and keeps a shared offer count and badge in step with
 * that list. Offers are fetched through ShiftPresenter when the view is created, on
 * swipe-to-refresh, and whenever ShiftsBaseFragment fires the notification listener this fragment
 * installs. Each fetch sorts the offers newest-assigned first and drops those whose end date is
 * before today. It then refills the list that the adapter shares. A row can be accepted in place
 * after a confirmation dialog, or from the detail screen, whose OK result comes back through
 * jobDetailLauncher. In both cases the row is removed, the static host instances are told, and the
 * list is fetched again.
 */
package com.lanletia.fragments.rapid_deployment.shift_offers;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentJobOffersBinding;
import com.lanletia.fragments.rapid_deployment.ShiftDetailActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.available_shifts.ShiftsBaseFragment;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.Commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JobOfferFragment extends Fragment {
    private static final String TAG = "JobOfferFragment";
    private FragmentRapidDeploymentJobOffersBinding b;
    private Context context;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<Shift> shiftList;
    private JobOfferAdapter adapter;
    /**
     * Copied once when the view is created and cleared after its shift is found, so the detail
     * screen opens for it only once.
     */
    private String shiftIdFromNotification;

    //region startActivityForResult
    private final ActivityResultLauncher<Intent> jobDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // An OK result means the offer was accepted on the detail screen, so the same
                // bookkeeping as an in-place accept runs here.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ShiftHostActivity.instance.acceptShiftOfferListener.onAcceptShiftOffer();
                    // Reads the index to drop from the result intent's "position" extra.
                    int position = result.getData().getIntExtra("position", -1);

                    shiftList.remove(position);

                    adapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one, so their click handlers pick up
                    // their new, shifted positions.
                    adapter.notifyItemRangeChanged(position, shiftList.size());
                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    ShiftsBaseFragment.instance.updateBadgeCount();

                    // Refetches so the locally trimmed list is resynchronised with the server.
                    callJobOfferPresenter();
                }
            });
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_job_offers, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = b.getRoot().getContext();

        // Reads the shift id left by a notification, if any, so the first fetch can open its
        // detail screen.
        if (ShiftsBaseFragment.instance.shiftIdFromNotification != null)
            shiftIdFromNotification = ShiftsBaseFragment.instance.shiftIdFromNotification;

        b.swipeLayout.setOnRefreshListener(this::callJobOfferPresenter);

        initAdapter();
        callJobOfferPresenter();

        // Replaces any earlier listener, so a notification about offers reloads this fragment's
        // list.
        ShiftsBaseFragment.instance.jobOfferNotificationListener = this::callJobOfferPresenter;
    }

    private void initAdapter() {
        shiftList = new ArrayList<>();
        adapter = new JobOfferAdapter(shiftList, new JobOfferAdapter.JobOfferAdapterListener() {
            @Override
            public void onSelectShift(Shift shift, int pos) {
                openJobDetail(shift, pos);
            }

            @Override
            public void onAcceptJobOffer(Shift shift, int pos) {
                // Asks for confirmation first, with the shift title put into the message;
                // accepting happens only from the dialog's callback.
                Commons.displayMaterialAlertDialog(context, getString(R.string.accept_job_offer),
                        String.format(getString(R.string._accept_job_offer), shift.getTitle()),
                        false, () -> acceptJobOffer(shift, pos));
            }
        });
        b.rvJobOffers.setLayoutManager(new LinearLayoutManager(context));
        b.rvJobOffers.setAdapter(adapter);
    }

    public void callJobOfferPresenter() {
        Log.d(TAG, "callJobOfferPresenter: ");
        new ShiftPresenter(context).getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> jobOfferList) {
                // The response can arrive after the fragment has been detached, so the views and
                // getString are touched only while it is added.
                if (isAdded()) {
                    if (b.swipeLayout.isRefreshing()) b.swipeLayout.setRefreshing(false);
                    b.progressBar.setVisibility(View.GONE);

                    // Descending order: with s1 at 1000 and s2 at 2000, compare(2000, 1000) is
                    // positive, so s2 sorts first.
                    Collections.sort(jobOfferList, (s1, s2) -> Long.compare(s2.getDateAssignedMillis(), s1.getDateAssignedMillis()));

                    shiftList.clear();
                    for (Shift s : jobOfferList) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date shiftEndDate = sdf.parse(s.getEndDate());
                            // Formatting today and parsing it back truncates it to local midnight.
                            // An end date equal to today parses to the same value and is kept,
                            // while yesterday's is smaller and dropped. A shift whose end date
                            // fails to parse is skipped, because the add sits inside the try.
                            Date currentDate = sdf.parse(sdf.format(new Date()));

                            long shiftMillis = shiftEndDate.getTime(); // Convert to milliseconds
                            long currentMillis = currentDate.getTime(); // Convert to milliseconds

                            if (shiftMillis >= currentMillis) {
                                shiftList.add(s);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // If the host has no device location yet, the adapter keeps whatever location
                    // it had before.
                    if (ShiftHostActivity.instance.deviceLatLng != null)
                        adapter.setCurrentLocation(ShiftHostActivity.instance.deviceLatLng);
                    // A full refresh is used because the whole list was replaced.
                    adapter.notifyDataSetChanged();

                    // Searches the filtered shiftList, so the index passed on is the adapter
                    // position that the detail screen's result removes.
                    if (shiftIdFromNotification != null) {
                        // If the notified shift is not in this fetch, the id is kept and the next
                        // fetch tries again.
                        for (int i = 0; i < shiftList.size(); i++) {
                            Shift s = shiftList.get(i);
                            if (s.getShiftID().equals(shiftIdFromNotification)) {
                                shiftIdFromNotification = null;
                                Log.d(TAG, "Opening shift offer from notification position: " + i);
                                openJobDetail(s, i);
                                break;
                            }
                        }
                    }
                    // The badge counts only the offers left after the date filter, not everything
                    // the server returned.
                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    ShiftsBaseFragment.instance.updateBadgeCount();
                }
            }

            @Override
            public void onFailedGetJobOffer(String msg) {
                if (isAdded()) {
                    if (b.swipeLayout.isRefreshing()) b.swipeLayout.setRefreshing(false);
                    b.progressBar.setVisibility(View.GONE);
                    // Errors are shown through the host activity's dialog rather than in this
                    // fragment.
                    ShiftHostActivity.instance.showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * The result of the detail screen returns through jobDetailLauncher; the shift must be a type
     * that putExtra accepts.
     */
    private void openJobDetail(Shift shift, int position) {
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtra("shift", shift);
        intent.putExtra("shift_position", position);
        intent.putExtra("shift_type_key", 3); // 3 = Job Offer
        jobDetailLauncher.launch(intent);
    }

    private void acceptJobOffer(Shift shift, int position) {
        // The progress dialog is hidden in whichever callback runs, but only while the fragment is
        // still added.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ShiftPresenter(context).acceptDeclineShift(true, null, shift, new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String msg, int jobOfferStatus) {
                if (isAdded()) {
                    Commons.hideProgressDialog();

                    // Uses the position captured when the row was bound, which the range-change
                    // rebinds keep current.
                    shiftList.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, shiftList.size());

                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    ShiftsBaseFragment.instance.updateBadgeCount();

                    // The main activity listener is optional and is called only when one is
                    // registered.
                    if (MainActivityV4.instance.acceptOnDemandJobOfferListener != null)
                        MainActivityV4.instance.acceptOnDemandJobOfferListener.onAcceptJobOffer(jobOfferStatus);

                    ShiftHostActivity.instance.acceptShiftOfferListener.onAcceptShiftOffer();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    // Refetches after the local removal so the list matches the server.
                    callJobOfferPresenter();
                }
            }

            @Override
            public void onFailedAcceptDeclineShift(String msg, String errorCode) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The row is removed only after the dialog is dismissed, and only for
                    // "all_slots_filled", since that offer can no longer be taken. Any other error
                    // leaves the row in place so the user can try again.
                    Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
                        if (errorCode.equals("all_slots_filled")) {
                            shiftList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, shiftList.size());

                            ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                            ShiftsBaseFragment.instance.updateBadgeCount();
                        }
                    });
                }
            }
        });
    }
}

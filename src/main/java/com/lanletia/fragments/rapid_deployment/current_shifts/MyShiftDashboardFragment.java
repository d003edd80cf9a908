/*
 * Shows a two-tab pager labelled current and job offers, built on the same
 * MyShiftViewPagerAdapter. When the view is created it copies any notification shift id from the
 * host activity, builds the pager, and then fetches job offers. The second tab gets a badge
 * counting the offers whose end date has not yet passed.
 */
package com.lanletia.fragments.rapid_deployment.current_shifts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftDashboardBinding;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyShiftDashboardFragment extends Fragment {

    private static final String TAG = "MyShiftDashboardFragmen";
    private FragmentRapidDeploymentMyShiftDashboardBinding b;
    private Context context;
    public String shiftIdFromNotification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_my_shift_dashboard, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = b.getRoot().getContext();

        if (ShiftHostActivity.instance.shiftId != null) {
            shiftIdFromNotification = ShiftHostActivity.instance.shiftId;
        }

        initViewPagerAdapter();

        // Runs after the pager is built, because the badge update needs tab index 1 to exist.
        getJobOfferCount();
    }

    private void initViewPagerAdapter() {
        MyShiftViewPagerAdapter adapter = new MyShiftViewPagerAdapter(MyShiftDashboardFragment.this);
        b.viewPager.setAdapter(adapter);
        b.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(b.tabLayout, b.viewPager, ((tab, position) -> {
            tab.setText(position == 0 ? getString(R.string.current) : getString(R.string.job_offers));
        })).attach();
    }

    private void getJobOfferCount() {
        new ShiftPresenter(context).getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> list) {
                // A response arriving after the fragment has detached is dropped, since the
                // binding and getString need an attached fragment.
                if (!isAdded()) return;

                List<Shift> filteredList = new ArrayList<>();

                for (Shift shift : list) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    Date endDate = null;
                    try {
                        // A yyyy-MM-dd date parses to midnight at the start of that day in the
                        // default zone. Compared with the current instant, an offer ending today
                        // is already earlier than now, so it is left out of the count.
                        endDate = format.parse(shift.getEndDate());

                        Date dateNow = new Date();
                        long now = dateNow.getTime();

                        if (endDate.getTime() >= now) {
                            filteredList.add(shift);
                        }

                    } catch (ParseException e) {
                        // An end date that cannot be parsed just leaves that offer uncounted.
                        e.printStackTrace();
                    }
                }
                updateBadgeCount(filteredList.size());
            }

            // On failure the badge stays as it was.
            @Override
            public void onFailedGetJobOffer(String errorMsg) {
            }
        });
    }

    /**
     * For example, a count of 2 shows a badge reading 2, while 0 or less removes the badge.
     */
    public void updateBadgeCount(int count) {
        if (count > 0) {
            b.tabLayout.getTabAt(1).getOrCreateBadge().setNumber(count);
        } else {
            b.tabLayout.getTabAt(1).removeBadge();
        }
    }
}

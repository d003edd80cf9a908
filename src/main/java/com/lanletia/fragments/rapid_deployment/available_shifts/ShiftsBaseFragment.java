/*
 * Hosts a two-page pager of available shifts and job offers, with a badge on the second tab
 * showing the offer count read from ShiftHostActivity.instance. When its view is created it
 * publishes itself as the static instance and copies any notification shift id. It then builds the
 * pager, jumps to the offers tab when the activity flags an assign push, and installs a push
 * listener that asks both page listeners to refresh. The two public listener fields are the hook
 * through which pages are refreshed. onDestroy clears the static instance and the push listener
 * only while they still belong to this fragment.
 */
package com.lanletia.fragments.rapid_deployment.available_shifts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.R;
import com.lanletia.databinding.FragmentShiftsBinding;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.current_shifts.MyShiftViewPagerAdapter;

import java.util.Objects;

public class ShiftsBaseFragment extends Fragment {

    private static final String TAG = "ShiftsBaseFragment";
    private FragmentShiftsBinding b;
    /**
     * Either listener may be null, so every caller checks it before invoking onRefreshData.
     */
    public AvailableShiftNotificationListener availableShiftNotificationListener;
    public JobOfferNotificationListener jobOfferNotificationListener;
    /**
     * Static handle that lets other screens, such as the push callbacks in MyShiftsFragment, reach
     * the live pages' listeners; it is null when no such fragment exists.
     */
    public static ShiftsBaseFragment instance;
    public String shiftIdFromNotification;

    public ShiftsBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_shifts, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        if (ShiftHostActivity.instance.shiftId != null) {
            shiftIdFromNotification = ShiftHostActivity.instance.shiftId;
        }

        initViewPagerAdapter();
        // An assign_shift push opens the job offers tab.
        if (ShiftHostActivity.instance.isAssignShift) {
            ShiftHostActivity.instance.isAssignShift = false;
            switchToShiftOffer();
        }

        // Every push refreshes both pages, whatever its notificationType, and replaces whatever
        // listener was stored in this static field before.
        LanleTiaMessagingService.onDemandPushNotificationListener = notificationType -> {
            if (availableShiftNotificationListener != null) {
                availableShiftNotificationListener.onRefreshData();
            }
            if (jobOfferNotificationListener != null){
                jobOfferNotificationListener.onRefreshData();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this fragment is gone, pushes no longer reach it or its pages.
        if (instance == this) {
            instance = null;
            LanleTiaMessagingService.onDemandPushNotificationListener = null;
        }
    }

    private void initViewPagerAdapter() {
        MyShiftViewPagerAdapter adapter = new MyShiftViewPagerAdapter(ShiftsBaseFragment.this);
        b.viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through tab taps or switchToShiftOffer.
        b.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(b.tabLayout, b.viewPager, ((tab, position) -> {
            // Position 0 is labelled available shifts, and any other position is labelled job
            // offers.
            tab.setText(position == 0 ? getString(R.string.available_shifts) : getString(R.string.job_offers));
        })).attach();

        updateBadgeCount();
    }

    /**
     * Tab index 1 exists only after initViewPagerAdapter has attached the mediator to the two-page
     * adapter, so this must run after that call.
     */
    public void switchToShiftOffer() {
        TabLayout.Tab tab = b.tabLayout.getTabAt(1);
        Objects.requireNonNull(tab).select();
    }

    public interface AvailableShiftNotificationListener {
        void onRefreshData();
    }

    public interface JobOfferNotificationListener{
        void onRefreshData();
    }

    /**
     * For example, a count of 3 shows a badge reading 3, while 0 or a negative count removes the
     * badge. It reads the tabs, so it needs the pager built first.
     */
    public void updateBadgeCount() {
        Log.d(TAG, "updateBadgeCount: " + ShiftHostActivity.instance.shiftOfferCount);
        if (ShiftHostActivity.instance.shiftOfferCount > 0) {
            b.tabLayout.getTabAt(1).getOrCreateBadge().setNumber(ShiftHostActivity.instance.shiftOfferCount);
        } else {
            b.tabLayout.getTabAt(1).removeBadge();
        }
    }
}

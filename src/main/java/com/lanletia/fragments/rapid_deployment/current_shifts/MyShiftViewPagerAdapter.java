/*
 * Supplies the two pages for whichever fragment hosts it: position 0 builds a new
 * AvailableShiftsFragment and any other position builds a JobOfferFragment, with the count fixed
 * at 2. Both ShiftsBaseFragment and MyShiftDashboardFragment use it.
 */
package com.lanletia.fragments.rapid_deployment.current_shifts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanletia.fragments.rapid_deployment.available_shifts.AvailableShiftsFragment;
import com.lanletia.fragments.rapid_deployment.shift_offers.JobOfferFragment;

public class MyShiftViewPagerAdapter extends FragmentStateAdapter {

    public MyShiftViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new AvailableShiftsFragment() : new JobOfferFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

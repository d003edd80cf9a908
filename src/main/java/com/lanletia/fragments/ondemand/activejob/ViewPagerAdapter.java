/*
 * Maps page positions to new fragment instances for ActiveJobFragment's pager.
 */
package com.lanletia.fragments.ondemand.activejob;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The pages of ActiveJobFragment: 0 Current, 1 Job Offers, 2 Interested. */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CurrentJobFragment();
            case 1:
                return new JobOfferFragment();
            // Position 2 and any other value fall through to the Interested page.
            default:
                return new InterestedJobFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of pages createFragment distinguishes; a larger value would repeat
        // the Interested page.
        return 3;
    }
}

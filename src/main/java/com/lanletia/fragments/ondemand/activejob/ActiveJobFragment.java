/*
 * Shows three job lists as pages of a ViewPager2 with a linked tab row. Swiping is turned off, so
 * pages change only through the tabs that TabLayoutMediator keeps in step with the pager.
 */
package com.lanletia.fragments.ondemand.activejob;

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
import com.lanletia.databinding.FragmentOndemandActiveBinding;

public class ActiveJobFragment extends Fragment {
    FragmentOndemandActiveBinding b;

    public ActiveJobFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_ondemand_active, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        b.viewPager.setAdapter(adapter);
        // Blocking swipes leaves tab taps as the only way to change pages.
        b.viewPager.setUserInputEnabled(false);
        // Labels are chosen by position: 0 is current, 1 is job offers, and every other position
        // falls to interested.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(b.tabLayout, b.viewPager, (tab, position) -> {
            String tabName;
            switch (position) {
                case 0:
                    tabName = getString(R.string.current);
                    break;
                case 1:
                    tabName = getString(R.string.job_offers);
                    break;
                default:
                    tabName = getString(R.string.interested);
            }

            tab.setText(tabName);
        });
        // Attaching after setAdapter matters because the mediator needs the pager's adapter at
        // attach time to build the tabs.
        tabLayoutMediator.attach();
    }

}

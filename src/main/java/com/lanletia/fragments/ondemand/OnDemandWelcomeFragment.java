/*
 * Welcome screen shown while the worker has no on-demand profile. Its button starts
 * OnDemandProfileActivity for a result. When that activity returns RESULT_OK, the dashboard
 * fragment two levels up is told to fetch the profile again.
 */
package com.lanletia.fragments.ondemand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.lanletia.databinding.FragmentOndemandWelcomeBinding;
import com.lanletia.fragments.ondemand.profile.OnDemandProfileActivity;

/** Shown while the worker has no on-demand profile; leads to creating one. */
public class OnDemandWelcomeFragment extends Fragment {
    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> createProfile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The dashboard (parent of this fragment's NavHostFragment) looks the profile up again.
                Fragment dashboard = getParentFragment() == null ? null : getParentFragment().getParentFragment();
                // Any other result code, or a grandparent that is not the dashboard, does nothing
                // and leaves this screen in place.
                if (result.getResultCode() == Activity.RESULT_OK && dashboard instanceof OnDemandDashboardFragment) {
                    ((OnDemandDashboardFragment) dashboard).getProfile();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOndemandWelcomeBinding b = FragmentOndemandWelcomeBinding.inflate(inflater, container, false);
        // requireContext is valid here because the click can only happen while the view is
        // attached.
        b.btnCreateProfile.setOnClickListener(v -> createProfile.launch(new Intent(requireContext(), OnDemandProfileActivity.class)));
        return b.getRoot();
    }
}

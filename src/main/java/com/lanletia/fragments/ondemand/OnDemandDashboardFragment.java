/*
 * Shows the on-demand dashboard: a toolbar, a filter icon, a bottom navigation bar and a nested
 * navigation host whose destination the fragment switches. When the view is created, the toolbar
 * and bottom navigation are wired, then the profile is requested. A returned profile moves the
 * nested host to find_job and reveals the filter icon and bottom bar. A null profile moves it to
 * welcome, and a failure shows an alert. The filter icon opens an options dialog whose
 * edit-profile choice starts the profile activity.
 */
package com.lanletia.fragments.ondemand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.FragmentOndemandDashboardBinding;
import com.lanletia.fragments.ondemand.profile.OnDemandProfileActivity;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.fragments.ondemand.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;

public class OnDemandDashboardFragment extends Fragment {
    private static final String TAG = "OnDemandDashboardFrag";

    /**
     * Set in onCreateView and read later by click handlers and the asynchronous profile callbacks.
     */
    private FragmentOndemandDashboardBinding b;
    private Context context;

    private NavController navController;

    public OnDemandDashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_ondemand_dashboard, container, false);
        // Kept so the failure dialog in getProfile has a context to show in.
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a NavHostFragment with this id as a child fragment.
        // navController is set here, before getProfile and before any bottom-bar selection,
        // because both navigate through it.
        NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_ondemand_dashboard);
        navController = navHostFragment.getNavController();

        b.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());

        b.ivFilter.setOnClickListener(v -> showOptionDialog());
        b.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());

        // The initial item is selected before the listener is attached, so this selection does not
        // itself trigger a navigate call.
        b.bottomNavigation.setSelectedItemId(R.id.find_job);
        // Menu item ids double as destination ids; any item other than active_job goes to
        // find_job. Returning true lets the bar mark the tapped item as selected.
        b.bottomNavigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.active_job) {
                navController.navigate(R.id.active_job);
            } else {
                navController.navigate(R.id.find_job);
            }
            return true;
        });

        // Called last so navController and the bound views already exist when the result arrives.
        getProfile();
    }


    /**
     * The dialog is shown through the child fragment manager under the tag OPTIONS_DIALOG.
     */
    private void showOptionDialog() {
        OptionsDialog optionsDialog = new OptionsDialog();
        optionsDialog.setOptionDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onEditProfile() {
                Intent i = new Intent(b.getRoot().getContext(), OnDemandProfileActivity.class);
                // The profile activity receives is_edit set to true as an extra.
                i.putExtra("is_edit", true);
                startActivity(i);
            }

            @Override
            public void onArchivedJobs() {

            }
        });
        optionsDialog.show(getChildFragmentManager(), "OPTIONS_DIALOG");
    }

    /**
     * A new presenter is created on each call, and the result arrives through a listener. Each
     * branch first checks isAdded(), so a reply that lands after the fragment is detached touches
     * no views.
     */
    void getProfile() {
        Log.d(TAG, "getProfile: ");
        ProfilePresenter presenter = new ProfilePresenter();
        presenter.getProfile(new ProfilePresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(ProfileBody searchProfile) {
                if (isAdded()) {
                    Log.d(TAG, "onSuccessGetProfile: ");
                    if (searchProfile != null) {
                        navController.navigate(R.id.find_job);
                        b.ivFilter.setVisibility(View.VISIBLE);
                        b.bottomNavigation.setVisibility(View.VISIBLE);
                    } else {
                        // With no profile, the filter icon and bottom bar keep whatever visibility
                        // the layout gives them.
                        navController.navigate(R.id.welcome);
                    }
                }
            }

            @Override
            public void onFailedGetProfile(String msg) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetProfile: ");
                    // The alert has an empty title, the server message as body, a true flag and a
                    // callback that does nothing.
                    Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
                    });
                }
            }
        });


    }
}

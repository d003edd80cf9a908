package com.lanletia.fragments.ondemand;

import androidx.fragment.app.Fragment;

import com.lanletia.R;

/** Start screen of the on-demand dashboard while it looks up the worker's profile. */
public class OnDemandLoadingFragment extends Fragment {
    /**
     * The layout is given to the Fragment constructor; this screen has no view code of its own.
     */
    public OnDemandLoadingFragment() {
        super(R.layout.fragment_ondemand_loading_screen);
    }
}

/*
 * Wraps the R.layout.fragment_ts_timekeeping layout, which exposes only its ConstraintLayout root
 * and no child fields. The flow is the same as the other bindings: inflate builds the tree, and
 * bind checks it and wraps it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentTsTimekeepingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentTsTimekeepingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTsTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTsTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ts_timekeeping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTsTimekeepingBinding bind(@NonNull View rootView) {
        // With no child lookups to dereference rootView, this explicit check is the only thing
        // that makes a null root fail here rather than slip through into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new FragmentTsTimekeepingBinding((ConstraintLayout) rootView);
    }
}

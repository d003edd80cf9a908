/*
 * Bottom sheet with two entries. Each entry dismisses the sheet and then reports the choice to the
 * listener, if one is set.
 */
package com.lanletia.fragments.ondemand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.databinding.DialogOndemandOptionsBinding;

/** The on-demand dashboard's options sheet: edit profile, archived jobs. */
public class OptionsDialog extends BottomSheetDialogFragment {
    /**
     * A plain field, so it is null again after the dialog is recreated until
     * setOptionDialogListener is called; taps then only dismiss.
     */
    private OptionsDialogListener listener;

    public void setOptionDialogListener(OptionsDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogOndemandOptionsBinding b = DialogOndemandOptionsBinding.inflate(inflater, container, false);
        b.tvEditProfile.setOnClickListener(v -> {
            // The sheet is dismissed first and the choice is reported afterwards.
            dismiss();
            if (listener != null) listener.onEditProfile();
        });
        b.tvArchivedJobs.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onArchivedJobs();
        });
        return b.getRoot();
    }

    public interface OptionsDialogListener {
        void onEditProfile();

        void onArchivedJobs();
    }
}

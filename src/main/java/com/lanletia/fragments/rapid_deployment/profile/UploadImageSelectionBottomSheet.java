/*
 * Bottom sheet offering two ways to pick an image, camera or storage, and forwarding the tap to a
 * listener given through its constructor. The sheet does not dismiss itself after a choice.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.R;
import com.lanletia.databinding.FragmentCameraStorageSelectionBottomSheetBinding;

public class UploadImageSelectionBottomSheet extends BottomSheetDialogFragment {
    private FragmentCameraStorageSelectionBottomSheetBinding b;
    /**
     * Set only by the one-argument constructor.
     */
    private UploadImageSelectionListener listener;



    public UploadImageSelectionBottomSheet() {
        // Used by the system to recreate the sheet; without a listener it closes itself.
    }

    /**
     * The listener is held only through this constructor, so a sheet recreated by the system
     * has a null listener and closes.
     */
    public UploadImageSelectionBottomSheet(UploadImageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_storage_selection_bottom_sheet, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dismissing here keeps the click handlers below from running without a listener.
        if (listener == null) {
            dismiss();
            return;
        }

        // Each row calls one listener method, and the caller decides when to close the sheet.
        b.llTakePhoto.setOnClickListener(v -> {
            listener.onSelectCamera();
        });

        b.llBrowse.setOnClickListener(v -> {
            listener.onSelectStorage();
        });
    }

    /**
     * Callbacks the host implements, one per option shown in the sheet.
     */
    public interface UploadImageSelectionListener {
        public void onSelectCamera();
        public void onSelectStorage();
    }
}

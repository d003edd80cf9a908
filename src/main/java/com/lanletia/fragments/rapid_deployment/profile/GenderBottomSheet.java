package com.lanletia.fragments.rapid_deployment.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentGenderBottomSheetBinding;

import java.util.Locale;

/**
 * Bottom sheet for choosing gender; it returns the choice, or the initial value, when dismissed.
 */
public class GenderBottomSheet extends BottomSheetDialogFragment {

    private FragmentRapidDeploymentGenderBottomSheetBinding b;
    private Context context;
    String gender = null;
    private OnDismissListener onDismissListener;

    public GenderBottomSheet() {
        // Used by the framework to recreate the sheet; without a listener it closes itself.
    }

    public GenderBottomSheet(String gender, OnDismissListener onDismissListener) {
        this.gender = gender;
        this.onDismissListener = onDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_gender_bottom_sheet, container, false);
        context = b.getRoot().getContext();
        // Inflate the layout for this fragment
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A sheet recreated after a rotation or a process restore has no listener to give the
        // choice to, so it closes.
        if (onDismissListener == null) {
            dismiss();
            return;
        }

        // Any non-null value other than "male", case ignored, preselects Female.
        if (gender != null) {
            if (gender.toLowerCase(Locale.ROOT).equals("male")) {
                b.radioMale.setChecked(true);
            } else {
                b.radioFemale.setChecked(true);
            }
        }

        b.genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_male) {
                gender = "Male";
            } else {
                gender = "Female";
            }

            // The short delay lets the radio check show before the sheet closes.
            new Handler().postDelayed(this::dismiss, 200);
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skips the callback if the fragment has already been detached, so the listener is not
        // called after teardown, or if a recreated sheet has no listener.
        if (isAdded() && onDismissListener != null) {
            // Also fires when dismissed without a choice, giving back the original value, which
            // may be null.
            onDismissListener.onDismiss(gender);
        }
    }

    public interface OnDismissListener {
        void onDismiss(String data);
    }
}

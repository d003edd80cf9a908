package com.lanletia.fragments.dashboard_v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.R;
import com.lanletia.databinding.DialogProfileReminderBinding;

/**
 * Bottom sheet asking the user to complete a profile; initListener must be called before the sheet
 * is shown. A sheet that the system restores after a rotation or a process restart has no listener
 * and dismisses itself; the dashboard shows a new one while the reminder is due.
 */
public class ProfileReminderDialogFragment extends BottomSheetDialogFragment {

    private DialogProfileReminderBinding b;
    private boolean isShowJobList;

    private ProfileReminderDialogListener listener;

    public void initListener(boolean isShowJobList, ProfileReminderDialogListener listener) {
        this.isShowJobList = isShowJobList;
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = DialogProfileReminderBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listener == null) {
            dismiss();
            return;
        }

        // Picks the sub-message by context: job list versus shift notifications.
        if (isShowJobList) {
            b.tvSubMessage.setText(getString(R.string.completing_your_profile_will_allow_you_to_communicate_with_us_apply_for_jobs_and_send_referrals));
        } else {
            b.tvSubMessage.setText(getString(R.string.once_you_create_a_profile_you_will_receive_available_shift_notifications));
        }

        b.btnLetsGo.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs, so the listener may open another
            // screen without the sheet staying on top.
            dismiss();
            listener.openProfilePage(true);
        });

        b.btnLater.setOnClickListener(v -> {
            dismiss();
            listener.openProfilePage(false);
        });

    }

    public interface ProfileReminderDialogListener {
        void openProfilePage(boolean isAccepted);
    }
}

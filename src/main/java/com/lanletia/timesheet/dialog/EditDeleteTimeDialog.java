/*
 * Shows the given title with two choices, edit and delete, and calls the listener method matching
 * the tapped item. Tapping an item closes the list.
 */
package com.lanletia.timesheet.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;

/** Offers to edit or delete a time that is already set. */
public class EditDeleteTimeDialog extends DialogFragment {
    public interface EditDeleteTimeDialogListener {
        void onEdit();

        void onDelete();
    }

    private final String title;
    private final EditDeleteTimeDialogListener listener;

    public EditDeleteTimeDialog(String title, EditDeleteTimeDialogListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Index 0 is edit and index 1 is delete; the click handler below depends on this order.
        String[] choices = {getString(R.string.edit), getString(R.string.time_delete)};
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(title)
                .setItems(choices, (dialog, which) -> {
                    // Any index other than 0 is treated as delete.
                    if (which == 0) {
                        listener.onEdit();
                    } else {
                        listener.onDelete();
                    }
                }).create();
    }
}

package com.lanletia.timesheet.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;

/** A note to type or edit; Save hands the text to the listener, which closes the dialog. */
public class WriteCommentDialog extends DialogFragment {
    public interface WriteCommentDialogListener {
        void onSaveComment(String comment);
    }

    /**
     * Set by setWriteCommentDialogListener before show; onCreateDialog reads comment and Save
     * calls listener.
     */
    private String comment;
    private WriteCommentDialogListener listener;

    public void setWriteCommentDialogListener(String comment, WriteCommentDialogListener listener) {
        this.comment = comment;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The id lets the framework save and restore the typed text with the view state.
        EditText etComment = new EditText(requireContext());
        etComment.setId(R.id.et_comment);
        etComment.setHint(R.string.ts_write_comment);
        // A null comment leaves the field empty.
        etComment.setText(comment);
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.ts_comment)
                .setView(etComment)
                .setPositiveButton(R.string.ts_save, null)
                .setNegativeButton(android.R.string.cancel, null).create();
        // Set after show so that Save does not close the dialog by itself.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.onSaveComment(etComment.getText().toString().trim())));
        // Save only reports the trimmed text; the listener must dismiss the dialog itself.
        return dialog;
    }
}

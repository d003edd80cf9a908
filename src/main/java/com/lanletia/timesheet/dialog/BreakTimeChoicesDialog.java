/*
 * Lists each fixed break length from the given options followed by one open-break choice. Tapping
 * a length passes its minutes to breakTime; the last item calls onOpenBreak.
 */
package com.lanletia.timesheet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.models.BreakOptions;

import java.util.List;

/** The location's fixed break lengths to pick from, and an open break (ended by hand). */
public class BreakTimeChoicesDialog extends DialogFragment {
    public interface OnBreakTimeDialogListener {
        void breakTime(Integer breakMinute);

        void onOpenBreak();
    }

    /**
     * Kept from the constructor and used for strings and the builder instead of the fragment's own
     * context.
     */
    private final Context context;
    private final List<Integer> minutes;
    private final OnBreakTimeDialogListener listener;

    public BreakTimeChoicesDialog(Context context, BreakOptions breakOptions, OnBreakTimeDialogListener listener) {
        this.context = context;
        this.minutes = breakOptions.getFixedMinutes();
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // One slot longer than the minutes list. For minutes [15, 30], items 0 and 1 show the
        // lengths and item 2 is the open break; an empty list leaves only the open break.
        String[] choices = new String[minutes.size() + 1];
        for (int i = 0; i < minutes.size(); i++) {
            choices[i] = context.getString(R.string.tc_break_minutes, minutes.get(i));
        }
        choices[minutes.size()] = context.getString(R.string.tc_open_break);
        return new MaterialAlertDialogBuilder(context).setTitle(R.string.start_break)
                .setItems(choices, (dialog, which) -> {
                    // The tapped index maps straight back into the minutes list, so the item order
                    // must match that list.
                    if (which < minutes.size()) {
                        listener.breakTime(minutes.get(which));
                    } else {
                        listener.onOpenBreak();
                    }
                }).create();
    }
}

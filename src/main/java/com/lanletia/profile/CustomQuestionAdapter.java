/*
 * Maps each question's type string to one of four row layouts and binds the question into that
 * layout through data binding. It wires the row's input so that an answer is written back into the
 * question object and then reported to the listener with the row's adapter position at that
 * moment. Rows are recycled, so each bind detaches the previous radio or text listener before
 * restoring the widget from the stored answer. Date rows share the list layout but hand picking to
 * the caller, which must set the answer and refresh the row itself. A question flagged removeFocus
 * clears focus on its next bind and then drops the flag.
 */
package com.lanletia.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.BR;
import com.lanletia.R;
import com.lanletia.databinding.ItemProfileCustomQuestionFreeTextBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionListBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionRadioBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionTextFieldBinding;
import com.lanletia.models.ProfileSettingsField;

import java.util.List;

/**
 * The company's custom profile questions as answerable rows: "Free Text" a multi-line field,
 * "Yes/No" two radio buttons, "Date" a row that opens the caller's calendar, "List" a choice among
 * the question's options, any other type (text, URL ...) a one-line field. Each answer is kept in
 * the question and reported to the listener.
 */
public class CustomQuestionAdapter extends RecyclerView.Adapter<CustomQuestionAdapter.ViewHolder> {
    /**
     * View type ids. Date and List share LIST; the click handler tells them apart by the
     * question's type.
     */
    private static final int FREE_TEXT = 0, RADIO = 1, LIST = 2, TEXT_FIELD = 3;
    /**
     * The caller's own list, not a copy: the answers written into its items are visible to the
     * caller, and the item count follows its size.
     */
    private final List<ProfileSettingsField> list;
    private final OnCustomQuestionAdapterListener listener;

    public interface OnCustomQuestionAdapterListener {
        void onRadioAction(ProfileSettingsField settingsListItem, int position, boolean yes);
        void inputFieldAction(ProfileSettingsField settingsListItem, int position, String characters);
        void listAction(ProfileSettingsField settingsListItem, int position, String characters);
        void onShowCalendar(ProfileSettingsField settingsListItem, int position, String characters);
    }

    public CustomQuestionAdapter(List<ProfileSettingsField> list, OnCustomQuestionAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // String.valueOf turns a null type into "null", which falls through to TEXT_FIELD instead
        // of throwing in the switch.
        String type = String.valueOf(list.get(position).getType());
        switch (type) {
            case "Free Text":
                return FREE_TEXT;
            case "Yes/No":
                return RADIO;
            case "Date":
            case "List":
                return LIST;
            default:
                return TEXT_FIELD;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the first three ids gets the one-line text field, matching the
        // default in getItemViewType.
        switch (viewType) {
            case FREE_TEXT:
                return new ViewHolder(ItemProfileCustomQuestionFreeTextBinding.inflate(inflater, parent, false));
            case RADIO:
                return new ViewHolder(ItemProfileCustomQuestionRadioBinding.inflate(inflater, parent, false));
            case LIST:
                return new ViewHolder(ItemProfileCustomQuestionListBinding.inflate(inflater, parent, false));
            default:
                return new ViewHolder(ItemProfileCustomQuestionTextFieldBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProfileSettingsField field = list.get(position);
        ViewDataBinding b = holder.b;
        if (b instanceof ItemProfileCustomQuestionRadioBinding) {
            ItemProfileCustomQuestionRadioBinding rb = (ItemProfileCustomQuestionRadioBinding) b;
            rb.setQuestion(field);
            // The old listener captured the question this row showed before. Detaching it keeps
            // the check() below from writing "Yes" or "No" into that question and reporting it.
            rb.rgAnswer.setOnCheckedChangeListener(null);
            // Only the exact strings "Yes" and "No" select a button. Any other answer, null
            // included, leaves both unchecked.
            if ("Yes".equals(field.getAnswer())) {
                rb.rgAnswer.check(R.id.rb_yes);
            } else if ("No".equals(field.getAnswer())) {
                rb.rgAnswer.check(R.id.rb_no);
            } else {
                rb.rgAnswer.clearCheck();
            }
            rb.rgAnswer.setOnCheckedChangeListener((group, id) -> {
                // The position is read when the event happens because the row may have moved since
                // it was bound.
                int pos = holder.getBindingAdapterPosition();
                // Any checked id other than rb_yes is stored as "No".
                field.setAnswer(id == R.id.rb_yes ? "Yes" : "No");
                listener.onRadioAction(field, pos, id == R.id.rb_yes);
            });
        } else if (b instanceof ItemProfileCustomQuestionListBinding) {
            ItemProfileCustomQuestionListBinding lb = (ItemProfileCustomQuestionListBinding) b;
            lb.setQuestion(field);
            // The Select hint appears while the row's text is empty.
            lb.tvAnswer.setHint(R.string.sd_select);
            lb.tvAnswer.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // Tested on the question's type, because Date and List rows share one layout.
                if ("Date".equals(field.getType())) {
                    listener.onShowCalendar(field, pos, field.getAnswer());
                } else if (field.getOptions() != null) {
                    // The array keeps the dialog's index aligned with the options; with ["A",
                    // "B"], tapping the second gives which = 1 and the answer "B".
                    String[] options = field.getOptions().toArray(new String[0]);
                    new MaterialAlertDialogBuilder(v.getContext()).setTitle(field.getName())
                            .setItems(options, (dialog, which) -> {
                                field.setAnswer(options[which]);
                                // Rebinding the row shows the chosen answer; the listener is told
                                // after the question already holds it.
                                notifyItemChanged(pos);
                                listener.listAction(field, pos, options[which]);
                            }).show();
                }
            });
        } else {
            // Only the free-text and one-line layouts reach this branch, so one of the two casts
            // always applies.
            EditText et = b instanceof ItemProfileCustomQuestionFreeTextBinding
                    ? ((ItemProfileCustomQuestionFreeTextBinding) b).etAnswer
                    : ((ItemProfileCustomQuestionTextFieldBinding) b).etAnswer;
            // a recycled row must stop reporting to the question it showed before
            et.removeTextChangedListener(holder.watcher);
            // Executing the binding before the new watcher is attached means any text the binding
            // writes into the field lands first, so it is not reported as an edit.
            b.setVariable(BR.question, field);
            b.executePendingBindings();
            // Kept in the holder so the next bind of this row can remove it; it writes only to the
            // question captured here.
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // It fires on every change, clearing included, so an emptied field stores ""
                    // rather than keeping the old answer.
                    field.setAnswer(s.toString());
                    listener.inputFieldAction(field, holder.getBindingAdapterPosition(), s.toString());
                }
            };
            et.addTextChangedListener(holder.watcher);
        }
        // A one-shot request: the flag is reset after clearing focus, so later binds keep focus.
        if (field.isRemoveFocus()) {
            holder.itemView.clearFocus();
            field.setRemoveFocus(false);
        }
        // Flushes the bindings set in the radio and list branches at once, so the row shows the
        // current answer before it is drawn.
        b.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the binding of whichever of the four layouts the row was created with.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding b;
        /**
         * Used only by the text rows; it is null until such a row is first bound.
         */
        TextWatcher watcher;

        ViewHolder(ViewDataBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

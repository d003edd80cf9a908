/*
 * Shows a list of profile fields in a RecyclerView as read-only input rows, one row layout per
 * item. Each row's binding is created once in onCreateViewHolder, kept in the ViewHolder and
 * filled by bind for each position. A field whose type is "Free Text" appears in a separate
 * free-text input, and every other type uses the standard input.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemDisabledInputFieldBinding;
import com.lanletia.models.ProfileSettingsField;

import java.util.List;

public class CustomProfileFieldAdapter extends RecyclerView.Adapter<CustomProfileFieldAdapter.ViewHolder> {

    private List<ProfileSettingsField> list;

    public CustomProfileFieldAdapter(List<ProfileSettingsField> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDisabledInputFieldBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_disabled_input_field, parent,false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position), list.size()-1, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemDisabledInputFieldBinding b;
        public ViewHolder(@NonNull View itemView, ItemDisabledInputFieldBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(ProfileSettingsField model, int lastIndex, int position) {
            b.inputItem.setHint(model.getName());
            // A null answer is shown as an empty string, so a recycled row never keeps the
            // previous field's text.
            b.etItem.setText(model.getAnswer() != null ? model.getAnswer() : "");
            b.inputItem.setBoxStrokeWidth(1);

            // Both branches set both visibilities because rows are recycled. Without the reset, a
            // row last used for a "Free Text" field would keep the standard input hidden.
            if (model.getType().equals("Free Text")) {
                b.inputItem.setVisibility(View.GONE);
                b.inputFreeItem.setVisibility(View.VISIBLE);
                b.inputFreeItem.setHint(model.getName());
                b.etFreeItem.setText(model.getAnswer() != null ? model.getAnswer() : "");
            } else {
                b.inputFreeItem.setVisibility(View.GONE);
                b.inputItem.setVisibility(View.VISIBLE);
            }
        }
    }
}

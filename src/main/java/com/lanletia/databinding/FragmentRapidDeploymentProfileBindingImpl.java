/*
 * Finds the profile layout's views and assigns them to the fields declared by
 * FragmentRapidDeploymentProfileBinding. The public constructor runs mapBindings over the inflated
 * tree once, filling a 28-slot array whose indices come from sViewsWithIds. The private
 * constructor casts each slot to its view type and passes the views in the superclass's parameter
 * order. The layout carries no variables, so setVariable, onFieldChange and executeBindings touch
 * no views, and the dirty-flag cycle only records that a pass is due.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class FragmentRapidDeploymentProfileBindingImpl extends FragmentRapidDeploymentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 27 in the order the ids are listed. The constructor indexes by these
        // slot numbers, not by the R.id values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_verification_message, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_camera, 3);
        sViewsWithIds.put(R.id.et_first_name, 4);
        sViewsWithIds.put(R.id.et_last_name, 5);
        sViewsWithIds.put(R.id.input_email, 6);
        sViewsWithIds.put(R.id.et_email, 7);
        sViewsWithIds.put(R.id.ccp, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_gender, 10);
        sViewsWithIds.put(R.id.rv_other_data, 11);
        sViewsWithIds.put(R.id.tv_job_industry, 12);
        sViewsWithIds.put(R.id.pb_industry, 13);
        sViewsWithIds.put(R.id.btn_job_industry, 14);
        sViewsWithIds.put(R.id.tv_job_position, 15);
        sViewsWithIds.put(R.id.card_job_position, 16);
        sViewsWithIds.put(R.id.rv_job_position, 17);
        sViewsWithIds.put(R.id.chip_day_group, 18);
        sViewsWithIds.put(R.id.chip_sunday, 19);
        sViewsWithIds.put(R.id.chip_monday, 20);
        sViewsWithIds.put(R.id.chip_tuesday, 21);
        sViewsWithIds.put(R.id.chip_wednesday, 22);
        sViewsWithIds.put(R.id.chip_thursday, 23);
        sViewsWithIds.put(R.id.chip_friday, 24);
        sViewsWithIds.put(R.id.chip_saturday, 25);
        sViewsWithIds.put(R.id.btn_start_time, 26);
        sViewsWithIds.put(R.id.btn_end_time, 27);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentRapidDeploymentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus the 27 ids above. With no included layouts, sIncludes stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentRapidDeploymentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the view that belongs to that parameter. For example,
        // btnEndTime is first in the superclass list and reads bindings[27], the slot mapped from
        // R.id.btn_end_time, while cardVerificationMessage reads slot 1. If the id order in the
        // static block changes, these indices must be renumbered to match.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root is the NestedScrollView at slot 0. Its tag is cleared after mapping, and
        // setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so setting it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock. After this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds the job-alert binding from a RelativeLayout root. mapBindings fills an eleven-slot array
 * using the id table. The private constructor casts plain views to their widget types and wraps
 * the four included layouts in their own bindings through each class's static bind. Slot 0 becomes
 * the root field. A single dirty-flag word under the instance lock tracks pending rebinds; because
 * no variables or observed fields exist, executeBindings only clears it.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class FragmentJobAlertBindingImpl extends FragmentJobAlertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_hamburger, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.et_add_alert, 4);
        sViewsWithIds.put(R.id.btn_add_keyword, 5);
        sViewsWithIds.put(R.id.rv_alert_list, 6);
        sViewsWithIds.put(R.id.view_no_alert, 7);
        sViewsWithIds.put(R.id.view_loading, 8);
        sViewsWithIds.put(R.id.helper_add_keyword, 9);
        // Slots 7 to 10 hold the root views of the included layouts. They are found by id like
        // every other view, because sIncludes is null and no include table is used.
        sViewsWithIds.put(R.id.helper_add_keyword_2nd, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentJobAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentJobAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. Slot 9, for R.id.helper_add_keyword,
        // is wrapped by HelperAddKeywordBinding.bind when mapBindings found a view there; if it
        // found none, null is passed instead. Slots 10, 8 and 7 are handled the same way with
        // their own binding classes.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (bindings[9] != null) ? com.lanletia.databinding.HelperAddKeywordBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? com.lanletia.databinding.HelperAddKeywords2ndBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[8] != null) ? com.lanletia.databinding.ViewAlertLoadingBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[7] != null) ? com.lanletia.databinding.ViewNoAlertBinding.bind((android.view.View) bindings[7]) : null
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x1 and schedules a rebind, so
        // hasPendingBindings returns true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id, which reports that this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock keeps them consistent with
        // invalidateAll and hasPendingBindings, which lock on this instance too.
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

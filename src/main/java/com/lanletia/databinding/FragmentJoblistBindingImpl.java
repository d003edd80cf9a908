/*
 * Connects the job list screen's layout to its thirty mapped views through the data binding
 * library. These include search fields, filter checkboxes, the list, status texts and three
 * sections with their own bindings. The public constructor has mapBindings fill a 31-slot array,
 * and the private constructor casts each slot and hands it to the superclass in the order that
 * constructor's parameters require. With no variables or expressions in the layout, the dirty-flag
 * methods only track whether a rebind is pending.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class FragmentJoblistBindingImpl extends FragmentJoblistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 1 to 30 in the order listed here. Slot 0 always holds the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_hamburger, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.iv_filter, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.ll_search_location, 8);
        sViewsWithIds.put(R.id.et_location, 9);
        sViewsWithIds.put(R.id.rl_filter, 10);
        sViewsWithIds.put(R.id.ll_search_option, 11);
        sViewsWithIds.put(R.id.tv_selected_opt, 12);
        sViewsWithIds.put(R.id.btn_change, 13);
        sViewsWithIds.put(R.id.ll_checkbox, 14);
        sViewsWithIds.put(R.id.cb_title, 15);
        sViewsWithIds.put(R.id.cb_desc, 16);
        sViewsWithIds.put(R.id.cb_id, 17);
        sViewsWithIds.put(R.id.cb_city, 18);
        sViewsWithIds.put(R.id.cb_state, 19);
        sViewsWithIds.put(R.id.cb_work_from_home, 20);
        sViewsWithIds.put(R.id.linearLayout4, 21);
        sViewsWithIds.put(R.id.btn_cancel, 22);
        sViewsWithIds.put(R.id.tv_job_update, 23);
        sViewsWithIds.put(R.id.swipe_refresh, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.tv_no_item_found, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.view_offline_indicator, 28);
        sViewsWithIds.put(R.id.view_loading_indicator, 29);
        // helper_apply_job, like view_offline_indicator and view_loading_indicator above, is the
        // root of a section that gets its own binding class in the constructor.
        sViewsWithIds.put(R.id.helper_apply_job, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentJoblistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 31 is the thirty ids plus the root slot. Adding an id to the map
        // without raising this number would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentJoblistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot numbers.
        // For example, btn_cancel from slot 22 comes first and btn_change from slot 13 second.
        // Reordering these lines would hand views to the wrong fields, or fail the casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (bindings[30] != null) ? com.lanletia.databinding.HelperApplyJobBinding.bind((android.view.View) bindings[30]) : null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (bindings[29] != null) ? com.lanletia.databinding.ViewLoadingProgressBinding.bind((android.view.View) bindings[29]) : null
            , (bindings[28] != null) ? com.lanletia.databinding.ViewOfflineModeBinding.bind((android.view.View) bindings[28]) : null
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag here and then calling setRootTag makes the root view point at this
        // binding instead of the layout marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit when this runs, so the flags end up
        // as just 0x1 with a rebind requested.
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
            // Any nonzero flag means executeBindings has not yet run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the call reports that the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. An invalidate arriving after the
            // reset starts a fresh pending state rather than being lost.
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

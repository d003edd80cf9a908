/*
 * Writes a Job's title and job type into their TextViews through a dirty-flag word. setJob or
 * setVariable sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the bits, then rewrites both views when either bit was set.
 * The category TextView is only located by its id and receives no text here.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemOndemandJobBindingImpl extends ItemOndemandJobBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_category carries no expression, so it is found by id and stored at slot 3.
        sViewsWithIds.put(R.id.tv_category, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOndemandJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 title, 2 job type, 3 category.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOndemandJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: category from slot 3, then title and type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvJobType.setTag(null);
        setRootTag(root);
        // Queues the first binding so both texts are written even before a job arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits; it still matches the 0x3 mask, so nothing is
                // skipped.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.job == variableId) {
            setJob((com.lanletia.fragments.ondemand.jobs_presenter.models.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable com.lanletia.fragments.ondemand.jobs_presenter.models.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setJob during the pass sets a new bit and triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.fragments.ondemand.jobs_presenter.models.Job job = mJob;
        java.lang.String jobTitle = null;
        java.lang.String jobJobType = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null job leaves both strings null, so both views are set to null text.
                if (job != null) {
                    // read job.getTitle()
                    jobTitle = job.getTitle();
                    // read job.getJobType()
                    jobJobType = job.getJobType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setJob only, dirtyFlags is 0x1; 0x1 & 0x3 = 0x1, so both texts are
            // reread and set together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobTitle, jobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobType, jobJobType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}

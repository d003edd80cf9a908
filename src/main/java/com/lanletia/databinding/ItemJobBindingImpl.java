/*
 * Implements ItemJobBinding by mapping a root LinearLayout and three text views and filling them
 * with a Job's title, location and creation value. setJob stores the object, sets dirty bit 0x1
 * under the object's lock, notifies listeners and requests a rebind. executeBindings takes and
 * clears the bits. When 0x1 or the full-refresh bit 0x2 is set, it rewrites all three texts.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemJobBindingImpl extends ItemJobBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id alone. All four come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 and three text views at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills the three text views before any Job is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 already satisfies the 0x3 mask, so a plain assignment is enough.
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
        // Accepts only BR.job and returns false for other ids. A non-Job value fails the cast with
        // a ClassCastException.
        boolean variableSet = true;
        if (BR.job == variableId) {
            setJob((com.lanletia.models.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable com.lanletia.models.Job Job) {
        // Stored before the bit is set, so the rebind sees this Job.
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
        // Takes and clears the flags under the lock. A setJob made during the update raises a new
        // bit instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.Job job = mJob;
        java.lang.String jobJobTitle = null;
        java.lang.String jobJobLocation = null;
        java.lang.String jobCreatedAt = null;

        // Example: setJob(null) sets 0x1. 0x1 & 0x3 is non-zero, the getters are skipped, and all
        // three text views are set to null, which clears the old values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (job != null) {
                    jobJobTitle = job.getJobTitle();
                    jobJobLocation = job.getJobLocation();
                    jobCreatedAt = job.getCreatedAt();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jobJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jobJobLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jobCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}

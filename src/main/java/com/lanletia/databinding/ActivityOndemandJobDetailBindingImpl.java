/*
 * Shows one job in the job-detail layout: the toolbar title comes from the job's title, and three
 * text views show the job id, the job type and a separately supplied category string. setCategory
 * and setJob store their value, raise their own dirty bit and request a rebind; executeBindings
 * later reads the stored values and updates only the views whose bits are set. Bit 0x1 stands for
 * category, 0x2 for job and 0x4 for a full refresh from invalidateAll, and the bits are read and
 * cleared under the instance lock.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ActivityOndemandJobDetailBindingImpl extends ActivityOndemandJobDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the app bar layout and the web view are found by id; slots 1 to 4 used below are
        // filled without an entry here, so 7 slots cover indices 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 5);
        sViewsWithIds.put(R.id.wv_job_desc, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOndemandJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOndemandJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar and three text views in slots 1 to 4 are the views that executeBindings
        // writes to.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        // The root and the four views that show bound values have their tags cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topAppBar.setTag(null);
        this.tvJobCategory.setTag(null);
        this.tvJobId.setTag(null);
        this.tvJobType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x4, so the first pass fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x5 and 0x6), so a full refresh
                // rewrites the category and all job views.
                mDirtyFlags = 0x4L;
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
        // Routes a variable by its BR id to the matching typed setter; a value of another type for
        // that id fails the cast with ClassCastException, and any other id returns false.
        if (BR.category == variableId) {
            setCategory((java.lang.String) variable);
        }
        else if (BR.job == variableId) {
            setJob((com.lanletia.fragments.ondemand.jobs_presenter.models.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable java.lang.String Category) {
        // The value is stored before the bit is raised, so a pass that sees 0x1 reads the new
        // category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of BR.category, then schedules a rebind instead of updating
        // the views at once.
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void setJob(@Nullable com.lanletia.fragments.ondemand.jobs_presenter.models.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            // Bit 0x2 marks only the job views. For example, after setJob alone dirtyFlags is 0x2;
            // 0x2 & 0x5 is 0, so the category text is left as it is, while 0x2 & 0x6 is nonzero,
            // so title, id and type are rewritten.
            mDirtyFlags |= 0x2L;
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
        // Snapshot then reset, so a setter called during this pass raises a fresh bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored values are read after the lock is released.
        java.lang.String category = mCategory;
        com.lanletia.fragments.ondemand.jobs_presenter.models.Job job = mJob;
        java.lang.String jobTitle = null;
        java.lang.String jobId = null;
        java.lang.String jobJobType = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null job leaves all three strings null, and those nulls are what the toolbar
                // and text views receive.
                if (job != null) {
                    // read job.getTitle()
                    jobTitle = job.getTitle();
                    // read job.getId()
                    jobId = job.getId();
                    // read job.getJobType()
                    jobJobType = job.getJobType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 means the category changed or a full refresh was requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobCategory, category);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Title, id and type are written together whenever the job changed or a full refresh
            // is pending.
            this.topAppBar.setTitle(jobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobId, jobId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobType, jobJobType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): job
        flag 2 (0x4L): null
    flag mapping end*/
}

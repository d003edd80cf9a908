/*
 * Fills in the requirement binding. setRequirement or setVariable sets dirty bit 0x1,
 * invalidateAll sets 0x2, and both schedule a rebind. executeBindings snapshots and clears the
 * bits under the lock and, if either was set, writes the requirement's title into the title
 * TextView. The llRequirements layout is only located by id and is never filled here.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemOndemandJobRequirementBindingImpl extends ItemOndemandJobRequirementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_requirements has no expression, so it is mapped by id into slot 2.
        sViewsWithIds.put(R.id.ll_requirements, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOndemandJobRequirementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root LinearLayout, 1 title TextView, 2 llRequirements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOndemandJobRequirementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags; setRootTag lets the binding later be found from the root view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues an initial pass so the title is written even if no requirement is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the requirement id is accepted; other ids return false, and a mismatched type makes
        // the cast throw.
        if (BR.requirement == variableId) {
            setRequirement((com.lanletia.fragments.ondemand.profile.presenter.JobRequirement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequirement(@Nullable com.lanletia.fragments.ondemand.profile.presenter.JobRequirement Requirement) {
        this.mRequirement = Requirement;
        synchronized(this) {
            // OR keeps any pending invalidate bit alongside the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requirement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the pass mark a new change
            // for the next rebind.
            mDirtyFlags = 0;
        }
        com.lanletia.fragments.ondemand.profile.presenter.JobRequirement requirement = mRequirement;
        java.lang.String requirementTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null requirement leaves the title null, so the view gets null text. Example:
                // after invalidateAll, dirtyFlags 0x2 & 0x3 is nonzero, so this branch runs.
                if (requirement != null) {
                    // read requirement.getTitle()
                    requirementTitle = requirement.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, requirementTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requirement
        flag 1 (0x2L): null
    flag mapping end*/
}

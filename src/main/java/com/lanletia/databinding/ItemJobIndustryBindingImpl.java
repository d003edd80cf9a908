/*
 * Implements ItemJobIndustryBinding by mapping a root LinearLayout and one text view and showing
 * the industry's name in that text view. setIndustry stores the object, sets dirty bit 0x1 under
 * the object's lock, notifies listeners and requests a rebind. executeBindings takes and clears
 * the bits, and rewrites the text when 0x1 or the full-refresh bit 0x2 is set.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;

public class ItemJobIndustryBindingImpl extends ItemJobIndustryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are found through binding tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemJobIndustryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemJobIndustryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the name view is written on the first pass even with no industry set.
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
        // Only BR.industry is accepted. Other ids return false, and a value that is not a
        // JobIndustry fails the cast.
        boolean variableSet = true;
        if (BR.industry == variableId) {
            setIndustry((com.lanletia.fragments.rapid_deployment.model.JobIndustry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndustry(@Nullable com.lanletia.fragments.rapid_deployment.model.JobIndustry Industry) {
        // Assigned before the bit is set, so the rebind reads this industry.
        this.mIndustry = Industry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.industry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A set made during the update raises a
        // new bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.fragments.rapid_deployment.model.JobIndustry industry = mIndustry;
        java.lang.String industryName = null;

        // With a null industry, industryName stays null and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (industry != null) {
                    industryName = industry.getName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, industryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): industry
        flag 1 (0x2L): null
    flag mapping end*/
}

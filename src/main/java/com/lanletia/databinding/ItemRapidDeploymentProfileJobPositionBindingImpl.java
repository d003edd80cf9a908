/*
 * Concrete profile job position binding that shows the title in the remove label; the add label
 * and the divider carry no expressions. setTitle stores the value, raises dirty bit 0x1 and asks
 * for a rebind, while invalidateAll raises bit 0x2. executeBindings takes and zeroes the bits
 * under the object lock. It then writes the title into tvRemove if either bit is set.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemRapidDeploymentProfileJobPositionBindingImpl extends ItemRapidDeploymentProfileJobPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The add label and the divider are id-only views in slots 2 and 3; slot 0 is the root and
        // slot 1 the remove label.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_add, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRapidDeploymentProfileJobPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRapidDeploymentProfileJobPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAdd is taken from slot 2 and tvRemove from slot 1, the reverse of their argument
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find these views while mapping; clearing them leaves the tags
        // unused.
        this.mboundView0.setTag(null);
        this.tvRemove.setTag(null);
        setRootTag(root);
        // Forces a first pass so tvRemove is written even before setTitle, receiving null if no
        // title is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still passes the 0x3 mask, so the
                // title is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.title is the title id, the same id the job position item uses.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a bit raised mid-rebind is kept for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: after setTitle("Cashier") the flags are 0x1; they are copied and zeroed
            // here, 0x1 & 0x3 is nonzero, and tvRemove shows Cashier.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemove, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a ManagerInfo to a list row: two text views show the manager's full name and e-mail.
 * setManager sets dirty bit 0x1 and asks for a rebind. executeBindings later copies and clears the
 * flags under the object lock, and writes both texts when either bit in mask 0x3 is set. The views
 * with ids but no expressions (slots 3 and 4) reach the superclass as fields. The constructor then
 * invalidates, so the first pass always writes the texts.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemTimesheetManagerBindingImpl extends ItemTimesheetManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // linearLayout7 lands in slot 3 and btn_select in slot 4; the private constructor casts
        // exactly these slots to the LinearLayout and MaterialButton it passes up.
        sViewsWithIds.put(R.id.linearLayout7, 3);
        sViewsWithIds.put(R.id.btn_select, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemTimesheetManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots: 0 is the root row, 1 and 2 the bound text views, 3 and 4
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTimesheetManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to locate views are cleared once the views are held in fields.
        this.llParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes both texts even when no manager has
        // been set (both are then null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Only BR.manager is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.manager == variableId) {
            setManager((com.lanletia.models.ManagerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManager(@Nullable com.lanletia.models.ManagerInfo Manager) {
        this.mManager = Manager;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manager);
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
            // Copy then clear under the lock, so a setManager arriving during this pass sets flags
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.ManagerInfo manager = mManager;
        java.lang.String managerFullName = null;
        java.lang.String managerEmail = null;

        // Example: after setManager only, flags are 0x1 and 0x1 & 0x3 != 0, so the getters run; a
        // null manager leaves both strings null and null is passed to both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (manager != null) {
                    // read manager.fullName
                    managerFullName = manager.getFullName();
                    // read manager.email
                    managerEmail = manager.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, managerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, managerEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manager
        flag 1 (0x2L): null
    flag mapping end*/
}

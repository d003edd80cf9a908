/*
 * Concrete binding for activity_main_v4: the constructor walks the inflated tree once, fills an
 * eleven-slot array with the root at index 0 and the ten id-tagged views at the indices given in
 * sViewsWithIds, and hands them to the parent constructor. The layout binds no variables, so
 * setVariable and onFieldChange return false, and the update cycle uses a single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class ActivityMainV4BindingImpl extends ActivityMainV4Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its slot in the bindings array; for example R.id.iv_fb
        // goes to slot 6, which the private constructor casts to ImageView and passes as ivFb.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_container, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.rv_menus, 4);
        sViewsWithIds.put(R.id.ll_social_media, 5);
        sViewsWithIds.put(R.id.iv_fb, 6);
        sViewsWithIds.put(R.id.iv_twitter, 7);
        sViewsWithIds.put(R.id.iv_ig, 8);
        sViewsWithIds.put(R.id.iv_linked_in, 9);
        sViewsWithIds.put(R.id.iv_youtube, 10);
    }

    public ActivityMainV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, index 0 for the root plus the ten ids above; it must stay one more
        // than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field order, not slot order: ivIg reads slot 8 and
        // ivLinkedIn slot 9, while ivTwitter, declared after them, reads slot 7.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag on the root DrawerLayout before setRootTag stores this binding on the
        // root view, so a later bind call on that view can find it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first pass goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: any earlier bits, including the all-ones start value, are replaced
        // by the single bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a bit set while a pass runs survives for the next
        // one.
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

/*
 * Maps a dashboard layout with a LinearLayout root onto forty-seven child views. The static table
 * gives each view id a slot from 1 to 47, and mapBindings fills a 48-slot array. The private
 * constructor casts each slot to its widget type and passes the views to the superclass in that
 * class's parameter order, while slot 0 becomes the root field. State is one dirty-flag word
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. Because no variables or observable fields exist, neither setVariable nor
 * onFieldChange changes anything.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class FragmentHomeDashboardBindingImpl extends FragmentHomeDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put adds one id-to-slot entry. Giving a new view the next slot, 48, also means
        // raising the array size in the public constructor to 49, because the size must stay one
        // above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_hamburger, 2);
        sViewsWithIds.put(R.id.imageView5, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.tv_welcome, 6);
        sViewsWithIds.put(R.id.card_notification, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
        sViewsWithIds.put(R.id.tv_notification_message_title, 9);
        sViewsWithIds.put(R.id.tv_notification_message, 10);
        sViewsWithIds.put(R.id.tv_notification, 11);
        sViewsWithIds.put(R.id.rl_notification_count, 12);
        sViewsWithIds.put(R.id.tv_notification_count, 13);
        sViewsWithIds.put(R.id.pb_notifications, 14);
        sViewsWithIds.put(R.id.tv_no_notification, 15);
        sViewsWithIds.put(R.id.rv_notification, 16);
        sViewsWithIds.put(R.id.rv_notification_indicator, 17);
        sViewsWithIds.put(R.id.ll_top_card_view, 18);
        sViewsWithIds.put(R.id.card_onboarding, 19);
        sViewsWithIds.put(R.id.ll_onboarding, 20);
        sViewsWithIds.put(R.id.iv_onboarding, 21);
        sViewsWithIds.put(R.id.tv_onboarding, 22);
        sViewsWithIds.put(R.id.tv_onboarding_count, 23);
        sViewsWithIds.put(R.id.card_message, 24);
        sViewsWithIds.put(R.id.ll_message, 25);
        sViewsWithIds.put(R.id.iv_messages, 26);
        sViewsWithIds.put(R.id.tv_message, 27);
        sViewsWithIds.put(R.id.tv_message_count, 28);
        sViewsWithIds.put(R.id.card_refer_a_friend, 29);
        sViewsWithIds.put(R.id.ll_refer_a_friend, 30);
        sViewsWithIds.put(R.id.iv_refer_a_friend, 31);
        sViewsWithIds.put(R.id.tv_refer_a_friend, 32);
        sViewsWithIds.put(R.id.card_ondemand, 33);
        sViewsWithIds.put(R.id.ll_ondemand, 34);
        sViewsWithIds.put(R.id.tv_ondemand_label, 35);
        sViewsWithIds.put(R.id.tv_ondemand_count, 36);
        sViewsWithIds.put(R.id.tv_more_jobs, 37);
        sViewsWithIds.put(R.id.card_timekeeping, 38);
        sViewsWithIds.put(R.id.ll_time_keeping, 39);
        sViewsWithIds.put(R.id.iv_timekeeping, 40);
        sViewsWithIds.put(R.id.tv_timekeeping, 41);
        sViewsWithIds.put(R.id.tv_timekeeping_count, 42);
        sViewsWithIds.put(R.id.card_career_resource, 43);
        sViewsWithIds.put(R.id.ll_career_resource, 44);
        sViewsWithIds.put(R.id.iv_career_resource, 45);
        sViewsWithIds.put(R.id.tv_career_resource, 46);
        sViewsWithIds.put(R.id.tv_career_resource_count, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the highest slot, 47, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // first argument reads slot 43, which the table gives to R.id.card_career_resource, and
        // the last reads slot 6, which is R.id.tv_welcome. Each cast must match the widget type
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[43]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[38]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag and then calling setRootTag leaves the root view tagged with
        // this binding, so a lookup on that view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // When this runs, field initializers have set all dirty bits; invalidateAll narrows them
        // to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined here, as the mapping comment below shows; any
                // nonzero value makes hasPendingBindings return true.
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
        // Returns false for every id, which tells the caller that this binding has no variable of
        // that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable is tracked and there is no
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a rebind requested after this
            // point sets the flags again instead of being lost.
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

/*
 * Implements ItemInboxBinding by mapping a root LinearLayout and four text views and filling them
 * from one Inbox. setInbox stores the object, sets dirty bit 0x1 under the object's lock, notifies
 * listeners and requests a rebind. executeBindings then reads the heading, message, date and
 * unread state from the Inbox and applies all four together. Bit 0x2 forces a full refresh.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;

public class ItemInboxBindingImpl extends ItemInboxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through its binding tag, and none by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 array slots: index 0 is the root LinearLayout, and indexes 1 to 4 are the four bound
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings fills the four views even if setInbox was
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so the bit for the Inbox
                // object need not be set too.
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
        // Only BR.inbox is accepted. Any other id returns false. A value that is not an Inbox
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.inbox == variableId) {
            setInbox((com.lanletia.models.Inbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInbox(@Nullable com.lanletia.models.Inbox Inbox) {
        // Stored before the dirty bit is raised, so the rebind reads the new Inbox.
        this.mInbox = Inbox;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inbox);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A setInbox call made during the update
        // sets a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.Inbox inbox = mInbox;
        java.lang.String inboxDisplaySenderName = null;
        java.lang.String inboxMessage = null;
        java.lang.String inboxDisplayFullDate = null;
        // Default 0 equals View.VISIBLE. With a null Inbox, mboundView4 becomes visible and the
        // three text views are set to null.
        int inboxUnreadViewVISIBLEViewGONE = 0;

        // 0x3 matches when either the Inbox changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // Every value is read only when inbox is non-null. Otherwise the defaults declared
                // above are used.
                if (inbox != null) {
                    // read inbox.oneWay ? inbox.title : inbox.displaySenderName()
                    inboxDisplaySenderName = inbox.isOneWay() ? inbox.getTitle() : inbox.displaySenderName();
                    // read inbox.unread ? View.VISIBLE : View.GONE
                    inboxUnreadViewVISIBLEViewGONE = inbox.isUnread() ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read inbox.message
                    inboxMessage = inbox.getMessage();
                    // read inbox.displayFullDate()
                    inboxDisplayFullDate = inbox.displayFullDate();
                }
        }
        // All four views are updated together under the same mask. A new Inbox therefore never
        // leaves text from the previous item in any field.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, inboxDisplaySenderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inboxMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, inboxDisplayFullDate);
            this.mboundView4.setVisibility(inboxUnreadViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inbox
        flag 1 (0x2L): null
    flag mapping end*/
}

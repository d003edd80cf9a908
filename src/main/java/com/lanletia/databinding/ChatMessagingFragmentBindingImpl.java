/*
 * Binds the receiver name to the toolbar title of the chat conversation layout. The constructor
 * maps the views, clears their binding tags and calls invalidateAll. setReceiverName, called
 * directly or through setVariable with the receiver name id, stores the value, sets a dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and writes the title when either flag bit is set.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ChatMessagingFragmentBindingImpl extends ChatMessagingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is absent here because it carries a binding expression. It is reached at
        // slot 1 through its tag rather than its id, and that tag is cleared in the constructor
        // like the root's.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_chat, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.et_message, 4);
        sViewsWithIds.put(R.id.iv_send, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChatMessagingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatMessagingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, which executeBindings treats like a name change,
                // so the title is written on the first bind even while the name is still null.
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
        if (BR.receiver_name == variableId) {
            setReceiverName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiverName(@Nullable java.lang.String ReceiverName) {
        this.mReceiverName = ReceiverName;
        synchronized(this) {
            // Bit 0x1 records the name change; OR keeps a pending 0x2, so a full refresh is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.receiver_name);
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
            mDirtyFlags = 0;
        }
        java.lang.String receiverName = mReceiverName;
        // Mask 0x3 covers both bits. After only setReceiverName, flags are 0x1 and 0x1 & 0x3 =
        // 0x1, so the title is set. After a pass with no change, flags are 0 and the toolbar is
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topAppBar.setTitle(receiverName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiverName
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows the text hint on the input layout of the edit profile dialog. The constructor maps three
 * slots, keeps the root and the TextInputLayout privately, passes the inner edit text to the
 * parent, then clears tags and marks the whole layout dirty. setTextHint, called directly or
 * through setVariable, stores the value, sets a dirty bit, notifies observers and requests a
 * rebind. executeBindings then applies the hint if either bit is set.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class DialogEditProfileBindingImpl extends DialogEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit text is found by id, at slot 2; the TextInputLayout at slot 1 has a
        // binding expression and is found by its tag.
        sViewsWithIds.put(R.id.et_value, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The hint is written here rather than on the inner edit text.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;

    public DialogEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass to write the hint even while it is null.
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
        if (BR.text_hint == variableId) {
            setTextHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextHint(@Nullable java.lang.String TextHint) {
        this.mTextHint = TextHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text_hint);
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
        java.lang.String textHint = mTextHint;
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit triggers this. After setTextHint, flags hold 0x1, and 0x1 & 0x3 is
            // nonzero, so the TextInputLayout gets the hint; a null hint is written as null.
            this.mboundView1.setHint(textHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textHint
        flag 1 (0x2L): null
    flag mapping end*/
}

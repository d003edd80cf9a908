/*
 * Concrete OTP binding: its public constructor collects the LinearLayout root and the six ids of
 * the static table in one mapBindings pass, and the private constructor casts each slot into the
 * parent's fields. One dirty-flag word guarded by the instance lock tracks pending work.
 * invalidateAll raises it and schedules a rebind, and executeBindings takes and clears it without
 * touching any view.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class FragmentRapidDeploymentOtpBindingImpl extends FragmentRapidDeploymentOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot per id, with slot 0 kept for the root; six ids plus the root give the count of 7
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 1);
        sViewsWithIds.put(R.id.et_otp, 2);
        sViewsWithIds.put(R.id.tv_did_not_receive_otp, 3);
        sViewsWithIds.put(R.id.card_send_otp, 4);
        sViewsWithIds.put(R.id.ll_resend_otp, 5);
        sViewsWithIds.put(R.id.tv_resend, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRapidDeploymentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The whole tree walk completes before the private constructor casts anything.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRapidDeploymentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from the table: cardSendOtp is slot 4 yet passed first, and
        // tvDesc is slot 1 but passed fourth. An index changed on its own mixes up the three
        // TextView fields silently, or throws ClassCastException on a type mismatch.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled rebind meets fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer put all ones here before the constructor body ran; this
                // replaces it with the single bit.
                mDirtyFlags = 0x1L;
        }
        // Defers executePendingBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // ViewDataBinding skips executeBindings while this reports false.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id gets true back while nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset share the lock, so an invalidation racing the pass survives to
            // the next one.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

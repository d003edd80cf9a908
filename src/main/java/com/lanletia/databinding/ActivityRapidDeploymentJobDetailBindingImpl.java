/*
 * Concrete binding for the job-detail layout that fills seven text views from a Shift: title,
 * date, start and end time, rate, city and state, distance and short description. The constructor
 * maps seventeen slots: 0 to 7 are the root and the text views fed by expressions, and 8 to 16 are
 * the id views in sViewsWithIds. It then calls invalidateAll to start a first pass. setShift sets
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings takes and clears both under the object
 * lock. Changes inside a Shift are not observed, so new values appear only after setShift or
 * invalidateAll.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ActivityRapidDeploymentJobDetailBindingImpl extends ActivityRapidDeploymentJobDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids get slots 8 to 16, after the root and the seven text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_direction, 10);
        sViewsWithIds.put(R.id.ll_distance, 11);
        sViewsWithIds.put(R.id.btn_time_sheet, 12);
        sViewsWithIds.put(R.id.btn_im_interested, 13);
        sViewsWithIds.put(R.id.ll_buttons, 14);
        sViewsWithIds.put(R.id.btn_decline, 15);
        sViewsWithIds.put(R.id.btn_accept, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The six text views from here to mboundView7, like mboundView1 above, are private and not
     * exposed by the base class; the suffix is their slot index and each gets one Shift value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityRapidDeploymentJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRapidDeploymentJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map positionally, for example bindings[16] becomes btnAccept and bindings[8]
        // becomes toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Data binding uses tags to find the views fed by expressions; the tags are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Starts the first pass that writes the shift texts, or nulls if no shift is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still matches the 0x3 mask, so every
                // text is rewritten.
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
        // Any other id returns false; a value that is not a Shift throws ClassCastException at the
        // cast.
        if (BR.shift == variableId) {
            setShift((com.lanletia.fragments.rapid_deployment.model.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShift(@Nullable com.lanletia.fragments.rapid_deployment.model.Shift Shift) {
        this.mShift = Shift;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.shift are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.shift);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setShift during the rest of this pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.fragments.rapid_deployment.model.Shift shift = mShift;
        java.lang.String shiftTitle = null;
        java.lang.String shiftDate = null;
        java.lang.String shiftStartEndTime = null;
        java.lang.String shiftRate = null;
        java.lang.String shiftLocationCityState = null;
        java.lang.String shiftShiftDistance = null;
        java.lang.String shiftShortDescription = null;

        // After setShift alone the flags are 0x1, and 0x1 & 0x3 = 1, so all seven values are read
        // again; nothing is cached between passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null shift all seven strings stay null and null text is passed to each
                // view.
                if (shift != null) {
                    // read shift.getTitle()
                    shiftTitle = shift.getTitle();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                    // read shift.rate()
                    shiftRate = shift.rate();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                    // read shift.shiftDistance()
                    shiftShiftDistance = shift.shiftDistance();
                    // read shift.getShortDescription()
                    shiftShortDescription = shift.getShortDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 receives the title and slot 7 the short description; reordering the views in
            // the layout must keep these pairs matched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shiftStartEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shiftRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, shiftShiftDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, shiftShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Copies a Shift's title, city and state, short description, rate, date and start-to-end time into
 * six text views of the available-shift card. It keeps the rest of the card's views for callers.
 * mapBindings fills 14 slots: 0 to 6 are found by binding tag, including the root card and tvRate
 * at slot 4, and 7 to 13 by id through sViewsWithIds. setShift ORs 0x1 into mDirtyFlags,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and, if either bit was set, reads all six strings and writes them in
 * one batch. A null shift blanks all six views. The buttons, inner card, distance layout, location
 * layout, distance text and animation are never written here.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ItemRapidDeploymentAvailableShiftBindingImpl extends ItemRapidDeploymentAvailableShiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot: the location layout 7, the animation 8, the distance
        // layout 9, the distance text 10, the interested card 11 and the two buttons 12 and 13.
        // These slots line up with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_location, 7);
        sViewsWithIds.put(R.id.lottie_distance, 8);
        sViewsWithIds.put(R.id.ll_distance, 9);
        sViewsWithIds.put(R.id.tv_distance, 10);
        sViewsWithIds.put(R.id.card_interested, 11);
        sViewsWithIds.put(R.id.btn_interested, 12);
        sViewsWithIds.put(R.id.btn_view_details, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemRapidDeploymentAvailableShiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: indices 0 to 6 come from binding tags and 7 to 13 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRapidDeploymentAvailableShiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // cardParent is slot 0, the root; its binding tag and those on the text views bound below
        // are cleared once each view is held in a field.
        this.cardParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // tvRate is slot 4 and is held by the parent class, which is why no mboundView4 exists
        // here.
        this.tvRate.setTag(null);
        // Links the root card to this binding so it can be found again from the view, for example
        // when a recycled row is bound again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 alone; the 0x3 check in executeBindings still
                // makes this a full refresh of all six texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the card still owes a binding pass, for example after setShift but
            // before the next frame runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the shift variable is handled. Other ids return false and change nothing, and a
        // value that is not a Shift fails the cast.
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
            // OR keeps a pending 0x2 from invalidateAll so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shift);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a bound Shift appear only after
        // another setShift or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock ensures a setShift arriving during the view
        // writes sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.fragments.rapid_deployment.model.Shift shift = mShift;
        java.lang.String shiftTitle = null;
        java.lang.String shiftLocationCityState = null;
        java.lang.String shiftShortDescription = null;
        java.lang.String shiftRate = null;
        java.lang.String shiftDate = null;
        java.lang.String shiftStartEndTime = null;

        // Either bit passes the 0x3 mask: setShift gives 0x1 & 0x3 = 1 and invalidateAll gives 0x2
        // & 0x3 = 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // All six getters run only for a non-null shift; otherwise every local stays null.
                if (shift != null) {
                    // read shift.getTitle()
                    shiftTitle = shift.getTitle();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                    // read shift.getShortDescription()
                    shiftShortDescription = shift.getShortDescription();
                    // read shift.rate()
                    shiftRate = shift.rate();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Text views are written in slot order, 1, 2, 3, 5 and 6, with tvRate (slot 4) last;
            // each gets the matching shift string or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shiftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shiftShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, shiftStartEndTime);
            // The rate string goes to tvRate, the public field, so caller code reaches the same
            // view that binding fills.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, shiftRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

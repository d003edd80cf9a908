/*
 * Concrete shift card binding that fills six text views from one Shift object. setShift stores the
 * shift, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the bits under the object lock. It then reads the title, short
 * description, date, time range, rate and city/state from the shift, and writes each into its view
 * when either bit is set. A null shift leaves all six strings null and they are still written, so
 * the views get null instead of keeping old text.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.BR;
import com.lanletia.R;
import com.lanletia.fragments.rapid_deployment.model.Shift;

public class ItemRapidDeploymentMyShiftBindingImpl extends ItemRapidDeploymentMyShiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression fill slots 7 to 13; slots 0 to 6 hold the root card
        // and the six text views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_location, 7);
        sViewsWithIds.put(R.id.lottie_distance, 8);
        sViewsWithIds.put(R.id.ll_distance, 9);
        sViewsWithIds.put(R.id.tv_distance, 10);
        sViewsWithIds.put(R.id.iv_time_keeping, 11);
        sViewsWithIds.put(R.id.btn_accept_job_offer, 12);
        sViewsWithIds.put(R.id.btn_view_details, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRapidDeploymentMyShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, six expression views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemRapidDeploymentMyShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the layout, not the field order: cardParent is slot 0, tvTitle
        // 1, tvShortDesc 3, tvRate 4, tvDate 5 and tvTime 6. The city/state text in slot 2 has no
        // public field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the six expression views have their tags cleared; the id-only views in
        // slots 7 to 13 are left as they are.
        this.cardParent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDate.setTag(null);
        this.tvRate.setTag(null);
        this.tvShortDesc.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass so all six views are written even if setShift is never called; with
        // no shift each gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping a pending 0x1, but 0x2 alone still passes
                // the 0x3 mask.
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
        // BR.shift is the shift variable id; other ids return false.
        if (BR.shift == variableId) {
            setShift((Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShift(@Nullable Shift Shift) {
        this.mShift = Shift;
        synchronized(this) {
            // Uses the same lock that executeBindings uses, so a bit raised mid-rebind survives
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shift);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside Shift are not observed; only a new
        // setShift or invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed together so that work requested after this point is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mShift is read once after the bits are cleared, so a setShift that lands later raises a
        // new bit and is rendered on the next pass.
        com.lanletia.fragments.rapid_deployment.model.Shift shift = mShift;
        java.lang.String shiftShortDescription = null;
        java.lang.String shiftStartEndTime = null;
        java.lang.String shiftTitle = null;
        java.lang.String shiftLocationCityState = null;
        java.lang.String shiftDate = null;
        java.lang.String shiftRate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All six getters run on every rebind that passes the mask, because the whole
                // Shift is the only dirty unit; no single property is tracked.
                if (shift != null) {
                    // read shift.shortDescription
                    shiftShortDescription = shift.getShortDescription();
                    // read shift.startEndTime()
                    shiftStartEndTime = shift.startEndTime();
                    // read shift.title
                    shiftTitle = shift.getTitle();
                    // read shift.date()
                    shiftDate = shift.date();
                    // read shift.rate()
                    shiftRate = shift.rate();
                    // read shift.locationCityState()
                    shiftLocationCityState = shift.locationCityState();
                }
        }
        // This uses the same mask as the read block, so views are written only when the strings
        // were just read or deliberately left null. Example: after invalidateAll with no shift the
        // flags are 0x2, 0x2 & 0x3 is nonzero, and all six views get null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shiftLocationCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, shiftDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, shiftRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShortDesc, shiftShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, shiftStartEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shiftTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shift
        flag 1 (0x2L): null
    flag mapping end*/
}

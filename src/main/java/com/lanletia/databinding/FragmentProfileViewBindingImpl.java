/*
 * A concrete binding for the profile layout that copies fields of a nullable UserProfile and an
 * industry string into six text views. Each setter stores its value and ORs a dirty bit into
 * mDirtyFlags under the object's lock: 0x1 for the profile, 0x2 for the industry. It then
 * announces the property change and requests a rebind. executeBindings takes and clears the bits
 * in one locked step and applies masks. A profile change rewrites only the five profile views, an
 * industry change only etIndustry, and the full-invalidate bit 0x4 rewrites all six. The
 * constructor wires the 34 mapped slots into the base-class fields and forces that first full
 * pass.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;
import com.lanletia.models.UserProfile;

public class FragmentProfileViewBindingImpl extends FragmentProfileViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views map to slots 7 to 33. Slots 0 to 6 hold the root and the six text views
        // with binding expressions, which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 7);
        sViewsWithIds.put(R.id.ll_profile_image, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.btn_reset_pin, 10);
        sViewsWithIds.put(R.id.card_verification_message, 11);
        sViewsWithIds.put(R.id.ll_alert_verification, 12);
        sViewsWithIds.put(R.id.card_info, 13);
        sViewsWithIds.put(R.id.input_email, 14);
        sViewsWithIds.put(R.id.input_phone, 15);
        sViewsWithIds.put(R.id.input_gender, 16);
        sViewsWithIds.put(R.id.et_gender, 17);
        sViewsWithIds.put(R.id.rv_custom_question, 18);
        sViewsWithIds.put(R.id.input_industry, 19);
        sViewsWithIds.put(R.id.input_position, 20);
        sViewsWithIds.put(R.id.et_position, 21);
        sViewsWithIds.put(R.id.tv_availability, 22);
        sViewsWithIds.put(R.id.materialCardView, 23);
        sViewsWithIds.put(R.id.input_day, 24);
        sViewsWithIds.put(R.id.input_time, 25);
        sViewsWithIds.put(R.id.tv_location, 26);
        sViewsWithIds.put(R.id.card_location, 27);
        sViewsWithIds.put(R.id.tv_city, 28);
        sViewsWithIds.put(R.id.btn_change_location, 29);
        sViewsWithIds.put(R.id.cb_show_jobs_state, 30);
        sViewsWithIds.put(R.id.tv_deleting_account, 31);
        sViewsWithIds.put(R.id.materialCardView3, 32);
        sViewsWithIds.put(R.id.btn_delete_account, 33);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: index 0 for the root LinearLayout, 1 to 6 for the bound text views, and 7 to
        // 33 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // etEmail is slot 2 and etDay is slot 5. Swapping two indexes of the same view type would
        // still compile but wire the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.CheckBox) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            );
        // Only the six bound text views and the root get their tags cleared; id-only views keep
        // theirs.
        this.etDay.setTag(null);
        this.etEmail.setTag(null);
        this.etIndustry.setTag(null);
        this.etPhone.setTag(null);
        this.etTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFullName.setTag(null);
        setRootTag(root);
        // Must stay last. It replaces the all-ones initializer value with 0x4 and schedules the
        // first pass after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending profile or industry bits are dropped, since
                // 0x4 already passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts (sIncludes is null), so only this binding's own bits
            // decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.profile is the profile and BR.industry the industry; these must match the ids passed to
        // notifyPropertyChanged.
        if (BR.profile == variableId) {
            setProfile((com.lanletia.models.UserProfile) variable);
        }
        else if (BR.industry == variableId) {
            setIndustry((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable UserProfile Profile) {
        // The field is written outside the lock, and executeBindings reads whatever value is
        // current when it runs. Several quick calls before a pass collapse into one update with
        // the latest profile.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    public void setIndustry(@Nullable String Industry) {
        this.mIndustry = Industry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.industry);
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
        // The locals start as null, so a null profile writes null text into all five profile views
        // rather than leaving the old text in place.
        java.lang.String profilePhoneNumber = null;
        com.lanletia.models.UserProfile profile = mProfile;
        java.lang.String profileFullName = null;
        java.lang.String profileTime = null;
        java.lang.String profileEmail = null;
        java.lang.String industry = mIndustry;
        java.lang.String profileDays = null;

        // 0x5 is the profile bit OR the full-invalidate bit. Example: after setIndustry alone
        // dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so this whole block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (profile != null) {
                    // read profile.phoneNumber
                    profilePhoneNumber = profile.getPhoneNumber();
                    // read profile.fullName
                    profileFullName = profile.getFullName();
                    // read profile.time()
                    profileTime = profile.time();
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.days()
                    profileDays = profile.days();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDay, profileDays);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, profileEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, profilePhoneNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTime, profileTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, profileFullName);
        }
        // 0x6 is the industry bit OR the full-invalidate bit. With dirtyFlags 0x2 the result is
        // 0x2, so etIndustry is written; a null industry writes null text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIndustry, industry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): industry
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_profile_v4 that finds its views and copies the user's first name,
 * last name and email into three text views. The constructor maps ten view slots, clears the tags
 * on bound views and calls invalidateAll so a first binding pass runs. setUser and setVariable set
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the
 * object lock before reading the user. Changes inside a User are not observed, so new values show
 * only after another setUser or invalidateAll.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;
import com.lanletia.R;

public class ActivityProfileV4BindingImpl extends ActivityProfileV4Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions get slots 4 to 9; slots 0 to 3 hold the root and the
        // three text views that receive user data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 4);
        sViewsWithIds.put(R.id.tv_helper, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.rv_custom_questions, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityProfileV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one more than the highest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map positionally, for example bindings[9] becomes btnSave and bindings[1] becomes
        // tvFirstName.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Data binding marks expression-bound views with tags during mapping; clearing them leaves
        // the views with no tag once they are found.
        this.tvFirstName.setTag(null);
        this.tvLastName.setTag(null);
        this.tvEmail.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2, which still matches the 0x3 mask,
                // so all three texts are rewritten.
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
        // Any other id returns false, so the caller can tell the variable is not used by this
        // layout.
        if (BR.user == variableId) {
            // A value that is not a User throws ClassCastException at this cast.
            setUser((com.lanletia.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lanletia.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; a user set right after construction leaves the flags at
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.user are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.user);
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
            // Copying and clearing under the lock means a setUser during the rest of this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.User user = mUser;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userEmail = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are read; after
        // setUser alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user all three strings stay null and null text is passed to each
                // view.
                if (user != null) {
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, userEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}

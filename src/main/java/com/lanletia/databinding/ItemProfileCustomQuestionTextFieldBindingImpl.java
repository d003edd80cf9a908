/*
 * Writes a question's name and current answer into the text-field question row, holding the root
 * layout, the label and the answer edit field found by mapBindings. mDirtyFlags carries pending
 * work between calls: setQuestion ORs in 0x1 and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings later takes and clears the flags under the lock and, if either bit was
 * set, updates both views. If no question is bound, both views receive null text.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.BR;

public class ItemProfileCustomQuestionTextFieldBindingImpl extends ItemProfileCustomQuestionTextFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemProfileCustomQuestionTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from binding tags: 0 the root, 1 the label, 2 the answer field.
        // Nothing is looked up by id, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileCustomQuestionTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing the mapping tag frees the view's tag once the field holds a reference.
        this.etAnswer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the root view with this binding for later retrieval.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2 pending; because executeBindings tests 0x3, this still forces
                // both views to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a binding pass is owed, for example after construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the question id is accepted. Other ids return false untouched, and a value of the
        // wrong type fails the cast.
        if (BR.question == variableId) {
            setQuestion((com.lanletia.models.ProfileSettingsField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.lanletia.models.ProfileSettingsField Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, edits to the question's properties show only after
        // setQuestion or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked read-and-reset makes sure each request either joins this pass or schedules
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanletia.models.ProfileSettingsField question = mQuestion;
        java.lang.String questionName = null;
        java.lang.String questionAnswer = null;

        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, which is nonzero, so the
        // views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (question != null) {
                    // read question.name
                    questionName = question.getName();
                    // read question.answer
                    questionAnswer = question.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionName);
            // Each pass overwrites whatever the user has typed in etAnswer with the question's
            // stored answer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswer, questionAnswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}

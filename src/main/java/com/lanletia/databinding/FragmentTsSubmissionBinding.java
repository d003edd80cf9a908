/*
 * Binds the views of R.layout.fragment_ts_submission, whose root is a LinearLayout, to sixteen
 * final fields. Those fields include an EditText and a SignaturePad alongside text and layout
 * views. inflate creates the tree and passes it to bind. bind resolves every child in a fixed
 * order and returns a complete instance or throws a NullPointerException naming the first ID it
 * could not find. Because the constructor is private and only bind calls it, each field of a
 * returned binding refers to a view that existed in that tree.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.R;

public final class FragmentTsSubmissionBinding implements ViewBinding {
    /**
     * The layout's top element, cast to LinearLayout by bind. That cast throws ClassCastException
     * if the layout's top element is any other type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llRejected;

    @NonNull
    public final LinearLayout llSubmittedDate;

    @NonNull
    public final RelativeLayout rlSignature;

    /**
     * Typed with the SignaturePad class from the signaturepad library. The layout must declare
     * that same class at signature_pad, or the assignment in bind fails with ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final SignaturePad signaturePad;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvRejectedDate;

    @NonNull
    public final TextView tvSignHere;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSubmittedDate;

    @NonNull
    public final TextView tvTotalHour;

    /**
     * Private so that bind is the only way to obtain an instance. bind calls it only after all
     * sixteen lookups succeeded.
     */
    private FragmentTsSubmissionBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
                                       @NonNull ImageView ivBack, @NonNull LinearLayout llRejected,
                                       @NonNull LinearLayout llSubmittedDate,
                                       @NonNull RelativeLayout rlSignature,
                                       @NonNull SignaturePad signaturePad, @NonNull TextView tvClear,
                                       @NonNull TextView tvComment, @NonNull TextView tvCompanyName,
                                       @NonNull TextView tvDate, @NonNull TextView tvManager,
                                       @NonNull TextView tvRejectedDate, @NonNull TextView tvSignHere,
                                       @NonNull TextView tvSubmit, @NonNull TextView tvSubmittedDate,
                                       @NonNull TextView tvTotalHour) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.llRejected = llRejected;
        this.llSubmittedDate = llSubmittedDate;
        this.rlSignature = rlSignature;
        this.signaturePad = signaturePad;
        this.tvClear = tvClear;
        this.tvComment = tvComment;
        this.tvCompanyName = tvCompanyName;
        this.tvDate = tvDate;
        this.tvManager = tvManager;
        this.tvRejectedDate = tvRejectedDate;
        this.tvSignHere = tvSignHere;
        this.tvSubmit = tvSubmit;
        this.tvSubmittedDate = tvSubmittedDate;
        this.tvTotalHour = tvTotalHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The caller is left to add
     * getRoot() to a container if needed.
     */
    @NonNull
    public static FragmentTsSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTsSubmissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only so it can create layout params for the root. Attaching
        // is left to the next step, which keeps the return value the inflated root that bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_ts_submission, parent, false);
        // When this is true, parent must be non-null, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is looked up inside rootView's subtree. The first one not found ends the labelled
     * block with its ID in id, and the code after the block turns that ID into the exception
     * message.
     */
    @NonNull
    public static FragmentTsSubmissionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        missingId: {
            // Views are checked in field order. If, for instance, tv_clear and tv_total_hour were
            // both absent, the exception would name tv_clear alone.
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_rejected;
            LinearLayout llRejected = rootView.findViewById(id);
            if (llRejected == null) {
                break missingId;
            }

            id = R.id.ll_submitted_date;
            LinearLayout llSubmittedDate = rootView.findViewById(id);
            if (llSubmittedDate == null) {
                break missingId;
            }

            id = R.id.rl_signature;
            RelativeLayout rlSignature = rootView.findViewById(id);
            if (rlSignature == null) {
                break missingId;
            }

            id = R.id.signature_pad;
            SignaturePad signaturePad = rootView.findViewById(id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = rootView.findViewById(id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_rejected_date;
            TextView tvRejectedDate = rootView.findViewById(id);
            if (tvRejectedDate == null) {
                break missingId;
            }

            id = R.id.tv_sign_here;
            TextView tvSignHere = rootView.findViewById(id);
            if (tvSignHere == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_submitted_date;
            TextView tvSubmittedDate = rootView.findViewById(id);
            if (tvSubmittedDate == null) {
                break missingId;
            }

            id = R.id.tv_total_hour;
            TextView tvTotalHour = rootView.findViewById(id);
            if (tvTotalHour == null) {
                break missingId;
            }

            // All sixteen references are non-null at this point. The only remaining failure is the
            // LinearLayout cast of the root.
            return new FragmentTsSubmissionBinding((LinearLayout) rootView, etComment, ivBack,
                    llRejected, llSubmittedDate, rlSignature, signaturePad, tvClear, tvComment,
                    tvCompanyName, tvDate, tvManager, tvRejectedDate, tvSignHere, tvSubmit,
                    tvSubmittedDate, tvTotalHour);
        }
        // getResourceName converts the stored numeric ID into a package:type/entry name, for
        // example one ending in id/tv_sign_here when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of R.layout.fragment_ts_creation to fifteen final fields plus a RelativeLayout
 * root. The inflate overloads create the tree and pass it to bind. bind resolves each child by ID
 * in a fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first absent view. Nothing is mutable after construction, so one binding stays tied
 * to the single tree it was built from.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentTsCreationBinding implements ViewBinding {
    /**
     * Private, and returned unchanged by getRoot. It is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivWriteComment;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final RelativeLayout rlBreak;

    @NonNull
    public final RelativeLayout rlClockButton;

    @NonNull
    public final RecyclerView rvTimeRecord;

    @NonNull
    public final TextView tvBreaks;

    @NonNull
    public final TextView tvClockLabel;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWorkerEmail;

    @NonNull
    public final TextView tvWorkerName;

    @NonNull
    public final TextView tvWorkingHours;

    /**
     * Reachable only from bind, so every argument has already passed a null check before it is
     * stored.
     */
    private FragmentTsCreationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull ImageView ivWriteComment, @NonNull LinearLayout llComment,
                                     @NonNull RelativeLayout rlBreak,
                                     @NonNull RelativeLayout rlClockButton,
                                     @NonNull RecyclerView rvTimeRecord, @NonNull TextView tvBreaks,
                                     @NonNull TextView tvClockLabel, @NonNull TextView tvComment,
                                     @NonNull TextView tvDate, @NonNull TextView tvLocation,
                                     @NonNull TextView tvTime, @NonNull TextView tvWorkerEmail,
                                     @NonNull TextView tvWorkerName, @NonNull TextView tvWorkingHours) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivWriteComment = ivWriteComment;
        this.llComment = llComment;
        this.rlBreak = rlBreak;
        this.rlClockButton = rlClockButton;
        this.rvTimeRecord = rvTimeRecord;
        this.tvBreaks = tvBreaks;
        this.tvClockLabel = tvClockLabel;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvWorkerEmail = tvWorkerEmail;
        this.tvWorkerName = tvWorkerName;
        this.tvWorkingHours = tvWorkingHours;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument form with no parent and no attachment. The root's
     * own layout_* attributes then get no container to build layout params from.
     */
    @NonNull
    public static FragmentTsCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTsCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned object is the layout's root
        // and not the parent. Attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.fragment_ts_creation, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because parent.addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the fifteen children against rootView's subtree in declaration order. A null lookup
     * breaks out of the labelled block with that view's ID still held in id.
     */
    @NonNull
    public static FragmentTsCreationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        missingId: {
            // Lookup order decides which ID the exception reports. If both rl_break and tv_time
            // are absent, rl_break is reported, because it is checked first.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_write_comment;
            ImageView ivWriteComment = rootView.findViewById(id);
            if (ivWriteComment == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.rl_break;
            RelativeLayout rlBreak = rootView.findViewById(id);
            if (rlBreak == null) {
                break missingId;
            }

            id = R.id.rl_clock_button;
            RelativeLayout rlClockButton = rootView.findViewById(id);
            if (rlClockButton == null) {
                break missingId;
            }

            id = R.id.rv_time_record;
            RecyclerView rvTimeRecord = rootView.findViewById(id);
            if (rvTimeRecord == null) {
                break missingId;
            }

            id = R.id.tv_breaks;
            TextView tvBreaks = rootView.findViewById(id);
            if (tvBreaks == null) {
                break missingId;
            }

            id = R.id.tv_clock_label;
            TextView tvClockLabel = rootView.findViewById(id);
            if (tvClockLabel == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_worker_email;
            TextView tvWorkerEmail = rootView.findViewById(id);
            if (tvWorkerEmail == null) {
                break missingId;
            }

            id = R.id.tv_worker_name;
            TextView tvWorkerName = rootView.findViewById(id);
            if (tvWorkerName == null) {
                break missingId;
            }

            id = R.id.tv_working_hours;
            TextView tvWorkingHours = rootView.findViewById(id);
            if (tvWorkingHours == null) {
                break missingId;
            }

            // Runs only after every lookup returned a view. The cast throws ClassCastException if
            // the inflated root is not a RelativeLayout.
            return new FragmentTsCreationBinding((RelativeLayout) rootView, ivBack, ivWriteComment,
                    llComment, rlBreak, rlClockButton, rvTimeRecord, tvBreaks, tvClockLabel,
                    tvComment, tvDate, tvLocation, tvTime, tvWorkerEmail, tvWorkerName,
                    tvWorkingHours);
        }
        // id still holds the ID of the view that broke the block. getResourceName expands it to a
        // package:type/entry string so the message shows the layout's ID name instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

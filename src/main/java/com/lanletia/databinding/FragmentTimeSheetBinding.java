/*
 * Gives typed, final references to the views of the R.layout.fragment_time_sheet layout, so
 * callers reach each view through a field instead of looking it up by ID. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up all 23 required children, throws a
 * NullPointerException naming the first one it cannot find, and otherwise builds the object
 * through the private constructor. Each field is set once, so a binding always reflects the one
 * tree it was bound to, and getRoot hands back the RelativeLayout at the top of that tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class FragmentTimeSheetBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * RelativeLayout, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnUpload;

    @NonNull
    public final MaterialCardView cardAddTimeSheet;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivArchive;

    @NonNull
    public final ImageView ivBell;

    @NonNull
    public final ImageView ivExclamation;

    @NonNull
    public final ImageView ivNotifExclamation;

    @NonNull
    public final ImageView ivSync;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llIcons;

    /**
     * Typed RelativeLayout, unlike llBack, llIcons and llUploadWeeklyTimeSlip. bind assigns the
     * result of findViewById to this type, so if the layout used a different view class at
     * ll_sync, bind would fail with ClassCastException rather than with the missing-view
     * exception.
     */
    @NonNull
    public final RelativeLayout llSync;

    @NonNull
    public final LinearLayout llUploadWeeklyTimeSlip;

    @NonNull
    public final ImageView onboardingArrowUp;

    @NonNull
    public final RelativeLayout rlAlertOverlay;

    @NonNull
    public final RelativeLayout rlHelper;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RecyclerView rvTimeSheet;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvNoTimeSheet;

    @NonNull
    public final TextView tvWeeklyTimeSlipText;

    private FragmentTimeSheetBinding(@NonNull RelativeLayout rootView,
                                    @NonNull MaterialButton btnUpload, @NonNull MaterialCardView cardAddTimeSheet,
                                    @NonNull ImageView ivAdd, @NonNull ImageView ivArchive,
                                    @NonNull ImageView ivBell, @NonNull ImageView ivExclamation,
                                    @NonNull ImageView ivNotifExclamation, @NonNull ImageView ivSync,
                                    @NonNull LinearLayout llBack, @NonNull LinearLayout llIcons,
                                    @NonNull RelativeLayout llSync,
                                    @NonNull LinearLayout llUploadWeeklyTimeSlip,
                                    @NonNull ImageView onboardingArrowUp,
                                    @NonNull RelativeLayout rlAlertOverlay, @NonNull RelativeLayout rlHelper,
                                    @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlProgress,
                                    @NonNull RecyclerView rvTimeSheet, @NonNull SwipeRefreshLayout swipeLayout,
                                    @NonNull TextView textView16, @NonNull TextView tvNoData,
                                    @NonNull TextView tvNoTimeSheet, @NonNull TextView tvWeeklyTimeSlipText) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.cardAddTimeSheet = cardAddTimeSheet;
        this.ivAdd = ivAdd;
        this.ivArchive = ivArchive;
        this.ivBell = ivBell;
        this.ivExclamation = ivExclamation;
        this.ivNotifExclamation = ivNotifExclamation;
        this.ivSync = ivSync;
        this.llBack = llBack;
        this.llIcons = llIcons;
        this.llSync = llSync;
        this.llUploadWeeklyTimeSlip = llUploadWeeklyTimeSlip;
        this.onboardingArrowUp = onboardingArrowUp;
        this.rlAlertOverlay = rlAlertOverlay;
        this.rlHelper = rlHelper;
        this.rlNotification = rlNotification;
        this.rlProgress = rlProgress;
        this.rvTimeSheet = rvTimeSheet;
        this.swipeLayout = swipeLayout;
        this.textView16 = textView16;
        this.tvNoData = tvNoData;
        this.tvNoTimeSheet = tvNoTimeSheet;
        this.tvWeeklyTimeSlipText = tvWeeklyTimeSlipText;
    }

    /**
     * Declares the concrete RelativeLayout type instead of View, so callers get the root's real
     * type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater sets no layout params on the root from a container.
     * Use the three-argument form when the view is meant to live in a known ViewGroup.
     */
    @NonNull
    public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build layout params for
        // the root from parent. Attaching is done separately below so that bind always receives
        // the inflated root; with attach set to true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.fragment_time_sheet, parent, false);
        // parent is dereferenced here, so a caller that passes true must also pass a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. A missing view ends the search through
     * the labelled block, and the ID left in id becomes the exception message.
     */
    @NonNull
    public static FragmentTimeSheetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        missingId: {
            // The checks run in field order, so when several views are absent only the first one
            // in this sequence is reported. For example, if both iv_add and tv_no_data are
            // missing, the message names iv_add.
            id = R.id.btn_upload;
            // findViewById returns the first matching view in the tree. If an ID appears twice
            // under rootView, this field binds whichever copy the search reaches first.
            MaterialButton btnUpload = rootView.findViewById(id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.card_add_time_sheet;
            MaterialCardView cardAddTimeSheet = rootView.findViewById(id);
            if (cardAddTimeSheet == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_archive;
            ImageView ivArchive = rootView.findViewById(id);
            if (ivArchive == null) {
                break missingId;
            }

            id = R.id.iv_bell;
            ImageView ivBell = rootView.findViewById(id);
            if (ivBell == null) {
                break missingId;
            }

            id = R.id.iv_exclamation;
            ImageView ivExclamation = rootView.findViewById(id);
            if (ivExclamation == null) {
                break missingId;
            }

            id = R.id.iv_notif_exclamation;
            ImageView ivNotifExclamation = rootView.findViewById(id);
            if (ivNotifExclamation == null) {
                break missingId;
            }

            id = R.id.iv_sync;
            ImageView ivSync = rootView.findViewById(id);
            if (ivSync == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_icons;
            LinearLayout llIcons = rootView.findViewById(id);
            if (llIcons == null) {
                break missingId;
            }

            id = R.id.ll_sync;
            RelativeLayout llSync = rootView.findViewById(id);
            if (llSync == null) {
                break missingId;
            }

            id = R.id.ll_upload_weekly_time_slip;
            LinearLayout llUploadWeeklyTimeSlip = rootView.findViewById(id);
            if (llUploadWeeklyTimeSlip == null) {
                break missingId;
            }

            id = R.id.onboarding_arrow_up;
            ImageView onboardingArrowUp = rootView.findViewById(id);
            if (onboardingArrowUp == null) {
                break missingId;
            }

            id = R.id.rl_alert_overlay;
            RelativeLayout rlAlertOverlay = rootView.findViewById(id);
            if (rlAlertOverlay == null) {
                break missingId;
            }

            id = R.id.rl_helper;
            RelativeLayout rlHelper = rootView.findViewById(id);
            if (rlHelper == null) {
                break missingId;
            }

            id = R.id.rl_notification;
            RelativeLayout rlNotification = rootView.findViewById(id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            RelativeLayout rlProgress = rootView.findViewById(id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.rv_time_sheet;
            RecyclerView rvTimeSheet = rootView.findViewById(id);
            if (rvTimeSheet == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = rootView.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_no_time_sheet;
            TextView tvNoTimeSheet = rootView.findViewById(id);
            if (tvNoTimeSheet == null) {
                break missingId;
            }

            id = R.id.tv_weekly_time_slip_text;
            TextView tvWeeklyTimeSlipText = rootView.findViewById(id);
            if (tvWeeklyTimeSlipText == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast still throws ClassCastException
            // if the layout's top element is not a RelativeLayout.
            return new FragmentTimeSheetBinding((RelativeLayout) rootView, btnUpload,
                    cardAddTimeSheet, ivAdd, ivArchive, ivBell, ivExclamation, ivNotifExclamation,
                    ivSync, llBack, llIcons, llSync, llUploadWeeklyTimeSlip, onboardingArrowUp,
                    rlAlertOverlay, rlHelper, rlNotification, rlProgress, rvTimeSheet, swipeLayout,
                    textView16, tvNoData, tvNoTimeSheet, tvWeeklyTimeSlipText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so a missing tv_no_data gives a message ending in
        // id/tv_no_data.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time means no binding with a null field is ever returned, so code that
        // later reads the fields needs no null checks of its own.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

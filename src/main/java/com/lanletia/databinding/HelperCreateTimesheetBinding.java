/*
 * Wraps an inflated helper_create_timesheet layout in an object holding its RelativeLayout root
 * and sixteen child views found by ID. The inflate overloads inflate the layout, optionally add it
 * to a parent and pass it to bind, and bind also works on a view that is already inflated. bind
 * checks the children in a fixed order and builds the object only when all are present. Otherwise
 * it throws NullPointerException naming the first absent ID. The root is also stored as
 * llHelperParent, so that field and getRoot return the same object.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class HelperCreateTimesheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnHelperSubmit;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCompanyDetail;

  /**
   * Set from the root by a cast, not by a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout llHelperParent;

  @NonNull
  public final LinearLayout llRejectionMessage;

  @NonNull
  public final RecyclerView rvHelperDateTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHelperCompanyName;

  @NonNull
  public final TextView tvHelperTotalHour;

  @NonNull
  public final TextView tvHelperWorkerEmail;

  @NonNull
  public final TextView tvHelperWorkerName;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvRejectTitle;

  /**
   * Only bind calls this, after all lookups have succeeded, so the NonNull annotations hold for
   * every instance.
   */
  private HelperCreateTimesheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnHelperSubmit, @NonNull Button btnReject,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull LinearLayout llApproveReject,
      @NonNull LinearLayout llCompanyDetail, @NonNull RelativeLayout llHelperParent,
      @NonNull LinearLayout llRejectionMessage, @NonNull RecyclerView rvHelperDateTime,
      @NonNull TextView tvComment, @NonNull TextView tvHelperCompanyName,
      @NonNull TextView tvHelperTotalHour, @NonNull TextView tvHelperWorkerEmail,
      @NonNull TextView tvHelperWorkerName, @NonNull TextView tvInstruction,
      @NonNull TextView tvRejectTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnHelperSubmit = btnHelperSubmit;
    this.btnReject = btnReject;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llApproveReject = llApproveReject;
    this.llCompanyDetail = llCompanyDetail;
    this.llHelperParent = llHelperParent;
    this.llRejectionMessage = llRejectionMessage;
    this.rvHelperDateTime = rvHelperDateTime;
    this.tvComment = tvComment;
    this.tvHelperCompanyName = tvHelperCompanyName;
    this.tvHelperTotalHour = tvHelperTotalHour;
    this.tvHelperWorkerEmail = tvHelperWorkerEmail;
    this.tvHelperWorkerName = tvHelperWorkerName;
    this.tvInstruction = tvInstruction;
    this.tvRejectTitle = tvRejectTitle;
  }

  /**
   * Returns the root narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element have no container to build LayoutParams
   * from, so they are not applied.
   */
  @NonNull
  public static HelperCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for LayoutParams. Attachment there is always false and is
    // done by addView below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.helper_create_timesheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperCreateTimesheetBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it names the lookup that failed.
    int id;
    // A break from this block skips the return and falls through to the exception code. Lookups
    // after the failed one never run.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_helper_submit;
      Button btnHelperSubmit = rootView.findViewById(id);
      if (btnHelperSubmit == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = rootView.findViewById(id);
      if (llApproveReject == null) {
        break missingId;
      }

      id = R.id.ll_company_detail;
      LinearLayout llCompanyDetail = rootView.findViewById(id);
      if (llCompanyDetail == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException after the first seven lookups have passed.
      RelativeLayout llHelperParent = (RelativeLayout) rootView;

      id = R.id.ll_rejection_message;
      LinearLayout llRejectionMessage = rootView.findViewById(id);
      if (llRejectionMessage == null) {
        break missingId;
      }

      // Order example: if both rv_helper_date_time and tv_reject_title are absent, this check
      // breaks first, so the message names rv_helper_date_time.
      id = R.id.rv_helper_date_time;
      RecyclerView rvHelperDateTime = rootView.findViewById(id);
      if (rvHelperDateTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_helper_company_name;
      TextView tvHelperCompanyName = rootView.findViewById(id);
      if (tvHelperCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_helper_total_hour;
      TextView tvHelperTotalHour = rootView.findViewById(id);
      if (tvHelperTotalHour == null) {
        break missingId;
      }

      id = R.id.tv_helper_worker_email;
      TextView tvHelperWorkerEmail = rootView.findViewById(id);
      if (tvHelperWorkerEmail == null) {
        break missingId;
      }

      id = R.id.tv_helper_worker_name;
      TextView tvHelperWorkerName = rootView.findViewById(id);
      if (tvHelperWorkerName == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      TextView tvRejectTitle = rootView.findViewById(id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen looked-up views were found.
      return new HelperCreateTimesheetBinding((RelativeLayout) rootView, btnApprove,
          btnHelperSubmit, btnReject, ivAdd, ivBack, llApproveReject, llCompanyDetail,
          llHelperParent, llRejectionMessage, rvHelperDateTime, tvComment, tvHelperCompanyName,
          tvHelperTotalHour, tvHelperWorkerEmail, tvHelperWorkerName, tvInstruction, tvRejectTitle);
    }
    // getResourceName gives the ID's full name in package:type/entry form, for example one ending
    // in id/btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no binding is returned with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_ts_update layout in an object that holds typed references to its
 * RelativeLayout root and twenty-two child views, so callers use fields instead of repeated
 * lookups. Either inflate overload inflates the layout and passes the result to bind, and bind can
 * also be called on a view that is already inflated. bind finds every child by ID in a fixed order
 * and builds the object only when all of them are present. If one is absent it throws, naming the
 * first absent ID. All references are final and are set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class FragmentTsUpdateBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddNotes;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCompanyDetail;

  @NonNull
  public final LinearLayout llRejectionMessage;

  @NonNull
  public final LinearLayout llUploadWeeklyTimeSlip;

  /**
   * Found by the parent_view ID inside the root. It cannot be the root object itself, because a
   * NestedScrollView is not a RelativeLayout.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final RecyclerView rvDateTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPreviousComment;

  @NonNull
  public final TextView tvRejectTitle;

  @NonNull
  public final TextView tvTotalHour;

  @NonNull
  public final TextView tvWeeklyTimeSlipText;

  @NonNull
  public final TextView tvWorkerEmail;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Stores the arguments without checking them. bind calls this only after every lookup has
   * succeeded, so the NonNull annotations hold for each instance.
   */
  private FragmentTsUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNotes, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnUpload, @NonNull EditText etComment, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llApproveReject,
      @NonNull LinearLayout llCompanyDetail, @NonNull LinearLayout llRejectionMessage,
      @NonNull LinearLayout llUploadWeeklyTimeSlip, @NonNull NestedScrollView parentView,
      @NonNull RecyclerView rvDateTime, @NonNull TextView tvComment,
      @NonNull TextView tvCompanyName, @NonNull TextView tvPreviousComment,
      @NonNull TextView tvRejectTitle, @NonNull TextView tvTotalHour,
      @NonNull TextView tvWeeklyTimeSlipText, @NonNull TextView tvWorkerEmail,
      @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.btnAddNotes = btnAddNotes;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.etComment = etComment;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llApproveReject = llApproveReject;
    this.llCompanyDetail = llCompanyDetail;
    this.llRejectionMessage = llRejectionMessage;
    this.llUploadWeeklyTimeSlip = llUploadWeeklyTimeSlip;
    this.parentView = parentView;
    this.rvDateTime = rvDateTime;
    this.tvComment = tvComment;
    this.tvCompanyName = tvCompanyName;
    this.tvPreviousComment = tvPreviousComment;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTotalHour = tvTotalHour;
    this.tvWeeklyTimeSlipText = tvWeeklyTimeSlipText;
    this.tvWorkerEmail = tvWorkerEmail;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element have no container to build LayoutParams
   * from, so they are not applied. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentTsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams. Attachment is always
    // false here, so inflate returns the layout root and not the parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.fragment_ts_update, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTsUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // A break skips the return and goes to the exception code. Lookups after the failed one never
    // run.
    missingId: {
      id = R.id.btn_add_notes;
      MaterialButton btnAddNotes = rootView.findViewById(id);
      if (btnAddNotes == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      MaterialButton btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MaterialButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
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

      id = R.id.ll_rejection_message;
      LinearLayout llRejectionMessage = rootView.findViewById(id);
      if (llRejectionMessage == null) {
        break missingId;
      }

      id = R.id.ll_upload_weekly_time_slip;
      LinearLayout llUploadWeeklyTimeSlip = rootView.findViewById(id);
      if (llUploadWeeklyTimeSlip == null) {
        break missingId;
      }

      id = R.id.parent_view;
      NestedScrollView parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rv_date_time;
      RecyclerView rvDateTime = rootView.findViewById(id);
      if (rvDateTime == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. If both tv_comment and tv_worker_name are
      // absent, this check breaks first, so the message names tv_comment.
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

      id = R.id.tv_previous_comment;
      TextView tvPreviousComment = rootView.findViewById(id);
      if (tvPreviousComment == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      TextView tvRejectTitle = rootView.findViewById(id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = rootView.findViewById(id);
      if (tvTotalHour == null) {
        break missingId;
      }

      id = R.id.tv_weekly_time_slip_text;
      TextView tvWeeklyTimeSlipText = rootView.findViewById(id);
      if (tvWeeklyTimeSlipText == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. It is reached only
      // after all lookups passed.
      return new FragmentTsUpdateBinding((RelativeLayout) rootView, btnAddNotes, btnApprove,
          btnReject, btnSubmit, btnUpload, etComment, ivAdd, ivBack, llApproveReject,
          llCompanyDetail, llRejectionMessage, llUploadWeeklyTimeSlip, parentView, rvDateTime,
          tvComment, tvCompanyName, tvPreviousComment, tvRejectTitle, tvTotalHour,
          tvWeeklyTimeSlipText, tvWorkerEmail, tvWorkerName);
    }
    // Converts the numeric ID into its full name in package:type/entry form. For example, the name
    // ends in id/btn_upload when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

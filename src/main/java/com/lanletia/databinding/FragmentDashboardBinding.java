/*
 * Holds typed references to the views of the fragment_dashboard layout so callers reach them
 * without repeated lookups. Callers either inflate the layout with one of the inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind resolves
 * every view by id under the given root and only then calls the private constructor. As a result,
 * an instance exists only when every view was found; otherwise bind throws a NullPointerException
 * naming the first id that was not found.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.lanletia.font.RobotoTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llClientDocuments;

  @NonNull
  public final LinearLayout llJobList;

  @NonNull
  public final LinearLayout llJobSubmission;

  @NonNull
  public final LinearLayout llTimesheetManagement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvClientDocuments;

  /**
   * The declared type matters: findViewById takes its result type from the assignment in bind. If
   * a plain TextView sat under this id, that assignment would throw ClassCastException instead of
   * the missing-view NullPointerException.
   */
  @NonNull
  public final RobotoTextView tvClientName;

  @NonNull
  public final RobotoTextView tvCompanyName;

  @NonNull
  public final TextView tvTimeSheetCounter;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every field be
   * non-null.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView ivMenu, @NonNull ImageView ivProfile, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llClientDocuments, @NonNull LinearLayout llJobList,
      @NonNull LinearLayout llJobSubmission, @NonNull LinearLayout llTimesheetManagement,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvClientDocuments, @NonNull RobotoTextView tvClientName,
      @NonNull RobotoTextView tvCompanyName, @NonNull TextView tvTimeSheetCounter) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.llButtons = llButtons;
    this.llClientDocuments = llClientDocuments;
    this.llJobList = llJobList;
    this.llJobSubmission = llJobSubmission;
    this.llTimesheetManagement = llTimesheetManagement;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvClientDocuments = tvClientDocuments;
    this.tvClientName = tvClientName;
    this.tvCompanyName = tvCompanyName;
    this.tvTimeSheetCounter = tvTimeSheetCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so layout parameters declared on the layout's top element are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view returned and bound is the inflated
    // layout itself rather than parent. parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // The view is attached here by hand. With attachToParent true, parent must be non-null or the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // leaves id at the failed id. For example, if iv_menu is absent, the imageView5 lookup
    // succeeds, id stays R.id.iv_menu and the thrown message carries that entry's name.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_client_documents;
      LinearLayout llClientDocuments = rootView.findViewById(id);
      if (llClientDocuments == null) {
        break missingId;
      }

      id = R.id.ll_job_list;
      LinearLayout llJobList = rootView.findViewById(id);
      if (llJobList == null) {
        break missingId;
      }

      id = R.id.ll_job_submission;
      LinearLayout llJobSubmission = rootView.findViewById(id);
      if (llJobSubmission == null) {
        break missingId;
      }

      id = R.id.ll_timesheet_management;
      LinearLayout llTimesheetManagement = rootView.findViewById(id);
      if (llTimesheetManagement == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_client_documents;
      TextView tvClientDocuments = rootView.findViewById(id);
      if (tvClientDocuments == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      RobotoTextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      RobotoTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_time_sheet_counter;
      TextView tvTimeSheetCounter = rootView.findViewById(id);
      if (tvTimeSheetCounter == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views, so the constructor never receives a
      // null.
      return new FragmentDashboardBinding((LinearLayout) rootView, imageView5, ivMenu, ivProfile,
          llButtons, llClientDocuments, llJobList, llJobSubmission, llTimesheetManagement,
          progressBar, toolbar, tvClientDocuments, tvClientName, tvCompanyName, tvTimeSheetCounter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // identifies the exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

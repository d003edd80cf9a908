/*
 * Binds the job detail layout's views to typed, final fields so callers reach each view without
 * doing their own lookups. Callers get an instance through either inflate overload, both of which
 * end in bind, or by calling bind directly on a view that is already inflated. bind resolves all
 * fifteen child views by ID and either returns a fully populated binding or throws. No field is
 * null once an instance exists, because the only constructor is private and only bind calls it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to RelativeLayout, so binding a view of any other
   * type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApplyNow;

  @NonNull
  public final MaterialButton btnContactUs;

  @NonNull
  public final MaterialButton btnReferFriend;

  @NonNull
  public final LinearLayout llJobDesc;

  @NonNull
  public final LinearLayout llWorkFromHome;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final WebView wvJobDesc;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private ActivityJobDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApplyNow, @NonNull MaterialButton btnContactUs,
      @NonNull MaterialButton btnReferFriend, @NonNull LinearLayout llJobDesc,
      @NonNull LinearLayout llWorkFromHome, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlVideo, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvJobCategory, @NonNull TextView tvJobId, @NonNull TextView tvJobLocation,
      @NonNull TextView tvJobTitle, @NonNull TextView tvJobType, @NonNull TextView tvSalary,
      @NonNull WebView wvJobDesc) {
    this.rootView = rootView;
    this.btnApplyNow = btnApplyNow;
    this.btnContactUs = btnContactUs;
    this.btnReferFriend = btnReferFriend;
    this.llJobDesc = llJobDesc;
    this.llWorkFromHome = llWorkFromHome;
    this.pbLoading = pbLoading;
    this.rlVideo = rlVideo;
    this.toolbar = toolbar;
    this.tvJobCategory = tvJobCategory;
    this.tvJobId = tvJobId;
    this.tvJobLocation = tvJobLocation;
    this.tvJobTitle = tvJobTitle;
    this.tvJobType = tvJobType;
    this.tvSalary = tvSalary;
    this.wvJobDesc = wvJobDesc;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, typed narrowly so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // is forced to false. Attachment happens on the next line instead, so the returned root is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, the labelled block is left with this
    // variable still naming the missing view, and the code after the block reports it.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the earliest missing
    // view is reported. If the layout lacked both tv_salary and wv_job_desc, the message would
    // name tv_salary.
    missingId: {
      id = R.id.btn_apply_now;
      MaterialButton btnApplyNow = rootView.findViewById(id);
      if (btnApplyNow == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      MaterialButton btnContactUs = rootView.findViewById(id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_refer_friend;
      MaterialButton btnReferFriend = rootView.findViewById(id);
      if (btnReferFriend == null) {
        break missingId;
      }

      id = R.id.ll_job_desc;
      LinearLayout llJobDesc = rootView.findViewById(id);
      if (llJobDesc == null) {
        break missingId;
      }

      id = R.id.ll_work_from_home;
      LinearLayout llWorkFromHome = rootView.findViewById(id);
      if (llWorkFromHome == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_job_category;
      TextView tvJobCategory = rootView.findViewById(id);
      if (tvJobCategory == null) {
        break missingId;
      }

      id = R.id.tv_job_id;
      TextView tvJobId = rootView.findViewById(id);
      if (tvJobId == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = rootView.findViewById(id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = rootView.findViewById(id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.wv_job_desc;
      WebView wvJobDesc = rootView.findViewById(id);
      if (wvJobDesc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityJobDetailBinding((RelativeLayout) rootView, btnApplyNow, btnContactUs,
          btnReferFriend, llJobDesc, llWorkFromHome, pbLoading, rlVideo, toolbar, tvJobCategory,
          tvJobId, tvJobLocation, tvJobTitle, tvJobType, tvSalary, wvJobDesc);
    }
    // Turns the numeric ID into its resource name so the exception message names the view, e.g.
    // "Missing required view with ID: com.lanletia:id/tv_salary".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception surfaces a mismatch between the layout and this binding at bind time,
    // not as a null dereference the first time a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

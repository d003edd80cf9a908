/*
 * Wraps an inflated helper_add_keywords_2nd layout. It holds the RelativeLayout root, eight child
 * views found by ID and a nested binding for one more child. inflate passes the inflated root to
 * bind, which checks the children in a fixed order and throws naming the first absent ID. The
 * child with the view_no_alert ID is not kept as a raw view: it is passed to
 * ViewNoAlertBinding.bind and only that result is stored.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public final class HelperAddKeywords2ndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnHelperAddKeyword;

  @NonNull
  public final EditText etAddAlert;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Taken from the root itself, not found by a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RecyclerView rvHelperAlertList;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Holds the object built from the view_no_alert child by ViewNoAlertBinding.bind, not the child
   * View itself.
   */
  @NonNull
  public final ViewNoAlertBinding viewNoAlert;

  private HelperAddKeywords2ndBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnHelperAddKeyword,
      @NonNull EditText etAddAlert, @NonNull ImageView imageView5, @NonNull ImageView ivHamburger,
      @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout rlHelper,
      @NonNull RecyclerView rvHelperAlertList, @NonNull TextView tvInstruction,
      @NonNull ViewNoAlertBinding viewNoAlert) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHelperAddKeyword = btnHelperAddKeyword;
    this.etAddAlert = etAddAlert;
    this.imageView5 = imageView5;
    this.ivHamburger = ivHamburger;
    this.linearLayout4 = linearLayout4;
    this.rlHelper = rlHelper;
    this.rvHelperAlertList = rvHelperAlertList;
    this.tvInstruction = tvInstruction;
    this.viewNoAlert = viewNoAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperAddKeywords2ndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperAddKeywords2ndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_add_keywords_2nd, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperAddKeywords2ndBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break from the labeled block the code after it can
    // name the missing view.
    int id;
    missingId: {
      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_helper_add_keyword;
      MaterialButton btnHelperAddKeyword = rootView.findViewById(id);
      if (btnHelperAddKeyword == null) {
        break missingId;
      }

      id = R.id.et_add_alert;
      EditText etAddAlert = rootView.findViewById(id);
      if (etAddAlert == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_hamburger;
      ImageView ivHamburger = rootView.findViewById(id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have succeeded.
      RelativeLayout rlHelper = (RelativeLayout) rootView;

      id = R.id.rv_helper_alert_list;
      RecyclerView rvHelperAlertList = rootView.findViewById(id);
      if (rvHelperAlertList == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.view_no_alert;
      // Typed as a plain View because it is only passed on to ViewNoAlertBinding.bind, and only
      // after this null check.
      View viewNoAlert = rootView.findViewById(id);
      if (viewNoAlert == null) {
        break missingId;
      }
      // The nested bind runs last, after every other lookup for this layout has succeeded.
      ViewNoAlertBinding binding_viewNoAlert = ViewNoAlertBinding.bind(viewNoAlert);

      return new HelperAddKeywords2ndBinding((RelativeLayout) rootView, btnEdit,
          btnHelperAddKeyword, etAddAlert, imageView5, ivHamburger, linearLayout4, rlHelper,
          rvHelperAlertList, tvInstruction, binding_viewNoAlert);
    }
    // Names the first ID whose lookup returned null, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

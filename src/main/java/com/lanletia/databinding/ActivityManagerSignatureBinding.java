/*
 * Binds the manager signature layout to typed fields. The layout holds first and last name inputs,
 * a SignaturePad with a clear button, a back icon and several text views. inflate builds the view
 * tree from the layout resource and delegates to bind. bind resolves all twelve child views by ID
 * in a fixed order and passes them to the private constructor, or throws if any is absent. getRoot
 * and the cast in bind both rely on the layout's top element being a ScrollView.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

public final class ActivityManagerSignatureBinding implements ViewBinding {
  /**
   * The layout's top-level ScrollView, exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnClear;

  /**
   * etFirstName and etLastName are TextInputEditText views, while inputFirstName and inputLastName
   * are TextInputLayout views. Each kind is bound separately, so entered text and layout-level
   * state such as errors are reached through different fields.
   */
  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llManagerNameField;

  @NonNull
  public final RelativeLayout rlSignature;

  /**
   * A view type from the signaturepad library, looked up by findViewById like the platform views.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSignHere;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ActivityManagerSignatureBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnClear, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputLayout inputFirstName,
      @NonNull TextInputLayout inputLastName, @NonNull ImageView ivBack,
      @NonNull LinearLayout llManagerNameField, @NonNull RelativeLayout rlSignature,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvApprove, @NonNull TextView tvMessage,
      @NonNull TextView tvSignHere) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.ivBack = ivBack;
    this.llManagerNameField = llManagerNameField;
    this.rlSignature = rlSignature;
    this.signaturePad = signaturePad;
    this.tvApprove = tvApprove;
    this.tvMessage = tvMessage;
    this.tvSignHere = tvSignHere;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the layout
    // root itself. The addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_manager_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names the first view in field
    // order that the layout lacks. With twelve lookups, a layout missing only tv_sign_here passes
    // eleven checks and fails on the last.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = rootView.findViewById(id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = rootView.findViewById(id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_manager_name_field;
      LinearLayout llManagerNameField = rootView.findViewById(id);
      if (llManagerNameField == null) {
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

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sign_here;
      TextView tvSignHere = rootView.findViewById(id);
      if (tvSignHere == null) {
        break missingId;
      }

      // All twelve views were found; the cast requires the root to be a ScrollView.
      return new ActivityManagerSignatureBinding((ScrollView) rootView, btnClear, etFirstName,
          etLastName, inputFirstName, inputLastName, ivBack, llManagerNameField, rlSignature,
          signaturePad, tvApprove, tvMessage, tvSignHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

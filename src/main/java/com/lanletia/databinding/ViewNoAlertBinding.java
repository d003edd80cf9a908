/*
 * Binds the no-alert layout, whose only bound view is its LinearLayout root, exposed both through
 * getRoot and as llNoAlert. inflate creates the view and optionally attaches it, and bind wraps it
 * without any child lookups.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ViewNoAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoAlert;

  private ViewNoAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoAlert) {
    this.rootView = rootView;
    this.llNoAlert = llNoAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so addView below decides attachment; the parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_no_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAlertBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is on the root itself, reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout llNoAlert = (LinearLayout) rootView;

    return new ViewNoAlertBinding((LinearLayout) rootView, llNoAlert);
  }
}

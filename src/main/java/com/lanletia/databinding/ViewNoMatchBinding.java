/*
 * Binds the no-match layout, whose only bound view is its LinearLayout root, exposed both through
 * getRoot and as llNoMatch. inflate creates the view and optionally attaches it, and bind wraps it
 * without looking up any children.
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

public final class ViewNoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMatch;

  private ViewNoMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoMatch) {
    this.rootView = rootView;
    this.llNoMatch = llNoMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the view is added by
    // addView below.
    View root = inflater.inflate(R.layout.view_no_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMatchBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked, and the exception message
    // is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view becomes both the root and llNoMatch; any other root type fails this cast.
    LinearLayout llNoMatch = (LinearLayout) rootView;

    return new ViewNoMatchBinding((LinearLayout) rootView, llNoMatch);
  }
}

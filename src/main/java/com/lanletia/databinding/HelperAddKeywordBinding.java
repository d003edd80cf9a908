/*
 * View binding for helper_add_keyword, whose root is a ConstraintLayout exposed both as getRoot()
 * and as clAddKeywordHelper. Each inflate overload delegates to bind, which checks the root for
 * null and casts it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class HelperAddKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddKeywordHelper;

  private HelperAddKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddKeywordHelper) {
    this.rootView = rootView;
    this.clAddKeywordHelper = clAddKeywordHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperAddKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperAddKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the view is
    // added separately. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.helper_add_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperAddKeywordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this field's view, so both fields reference the same object. A root of
    // any other type fails this cast.
    ConstraintLayout clAddKeywordHelper = (ConstraintLayout) rootView;

    return new HelperAddKeywordBinding((ConstraintLayout) rootView, clAddKeywordHelper);
  }
}

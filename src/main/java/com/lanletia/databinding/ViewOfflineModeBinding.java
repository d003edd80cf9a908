/*
 * Binds the offline-mode layout: a RelativeLayout root, exposed as rlNoInternet, holding a
 * required text view. inflate creates the view and optionally attaches it to a parent. bind
 * verifies the text view before building the holder and otherwise throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ViewOfflineModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoInternet;

  @NonNull
  public final TextView textView4;

  private ViewOfflineModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoInternet, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.rlNoInternet = rlNoInternet;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.view_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only textView4 is looked up, so a break from this block means that view is absent and id
    // holds its id.
    missingId: {
      // The root is reused as rlNoInternet; the cast runs before the lookup, so a wrong root type
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlNoInternet = (RelativeLayout) rootView;

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new ViewOfflineModeBinding((RelativeLayout) rootView, rlNoInternet, textView4);
    }
    // getResourceName expands the id into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the loading-alert layout, whose RelativeLayout root wraps a loading indicator. inflate
 * inflates the layout, optionally adds it to a parent and passes it to bind. bind requires the
 * indicator child, reuses the root as rlLoading, and throws a NullPointerException naming the view
 * if the indicator is missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewAlertLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  private ViewAlertLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorLoading, @NonNull RelativeLayout rlLoading) {
    this.rootView = rootView;
    this.indicatorLoading = indicatorLoading;
    this.rlLoading = rlLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.view_alert_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means the indicator was not found, and id still holds its id for
    // the message below.
    missingId: {
      id = R.id.indicator_loading;
      AVLoadingIndicatorView indicatorLoading = rootView.findViewById(id);
      if (indicatorLoading == null) {
        break missingId;
      }

      // The root doubles as rlLoading, so both fields refer to the same view; a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout rlLoading = (RelativeLayout) rootView;

      return new ViewAlertLoadingBinding((RelativeLayout) rootView, indicatorLoading, rlLoading);
    }
    // Builds the error text from the resource name of the missing id, so the failure names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

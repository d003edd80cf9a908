/*
 * Wraps an inflated header_navigation_drawer layout, whose root is a MaterialCardView, together
 * with the one TextView found inside it by the tv_app_version ID. The inflate overloads pass the
 * inflated root to bind. bind builds the object only when that TextView is present and otherwise
 * throws, naming the ID.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final MaterialCardView cardNavigationHeader;

  @NonNull
  public final TextView tvAppVersion;

  private HeaderNavigationDrawerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardNavigationHeader, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.cardNavigationHeader = cardNavigationHeader;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException before any ID is checked.
    MaterialCardView cardNavigationHeader = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new HeaderNavigationDrawerBinding((MaterialCardView) rootView, cardNavigationHeader,
          tvAppVersion);
    }
    // Only tv_app_version can be reported here, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tag layout with plain view lookup: it finds the match and not-match text views by id
 * and keeps them with the root RelativeLayout. Both inflate overloads inflate without attaching,
 * add the root to the parent only when asked, then pass it to bind. bind fails with a
 * NullPointerException that names the first view id it cannot find.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvNotMatch;

  private ItemTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMatch,
      @NonNull TextView tvNotMatch) {
    this.rootView = rootView;
    this.tvMatch = tvMatch;
    this.tvNotMatch = tvNotMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while attaching is done by hand
    // below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either lookup break out with id holding the missing view, so a
    // single throw site reports whichever lookup failed first.
    missingId: {
      id = R.id.tv_match;
      TextView tvMatch = rootView.findViewById(id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_not_match;
      TextView tvNotMatch = rootView.findViewById(id);
      if (tvNotMatch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemTagBinding((RelativeLayout) rootView, tvMatch, tvNotMatch);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_manager_notification layout through view binding, without binding expressions.
 * inflate creates the layout and bind looks up the message TextView by id. bind throws if that
 * view is absent and names the missing resource. The root LinearLayout is returned by getRoot and
 * also exposed as llParent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * View binding for a row of the manager's pending-signature list (item_manager_notification).
 */
public final class ItemManagerNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvMessage;

  private ItemManagerNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root and not the parent. The
    // root is then added by hand. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_manager_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the missing view's
    // id, which the error path turns into a name.
    missingId: {
      // the root itself is ll_parent
      LinearLayout llParent = (LinearLayout) rootView;

      // The cast above throws a ClassCastException if the root is not a LinearLayout.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemManagerNotificationBinding((LinearLayout) rootView, llParent, tvMessage);
    }
    // getResourceName gives the full package:type/entry name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

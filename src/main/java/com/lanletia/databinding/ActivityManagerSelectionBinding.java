/*
 * Binds the manager selection layout's seven views to typed, final fields: a back icon, a
 * RecyclerView with swipe-to-refresh, a progress bar and three text views. Either inflate overload
 * leads into bind. bind finds each view by ID and only then calls the private constructor, so
 * every field is non-null on any instance a caller receives.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ActivityManagerSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvNoManager;

  @NonNull
  public final TextView tvSubmit;

  private ActivityManagerSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvManager,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView14,
      @NonNull TextView tvNoManager, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rvManager = rvManager;
    this.swipeRefresh = swipeRefresh;
    this.textView14 = textView14;
    this.tvNoManager = tvNoManager;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater. This
    // keeps the returned root equal to the layout's own root view. A true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_manager_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing ID, in the order iv_back, progress, rv_manager, swipe_refresh,
    // textView14, tv_no_manager, tv_submit. Later views are not looked up, so a layout missing
    // both progress and tv_submit reports only progress.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_manager;
      RecyclerView rvManager = rootView.findViewById(id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_no_manager;
      TextView tvNoManager = rootView.findViewById(id);
      if (tvNoManager == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires a LinearLayout root.
      return new ActivityManagerSelectionBinding((LinearLayout) rootView, ivBack, progress,
          rvManager, swipeRefresh, textView14, tvNoManager, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

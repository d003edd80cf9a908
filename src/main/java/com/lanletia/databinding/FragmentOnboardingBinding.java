/*
 * Holds typed references to the views of the fragment_onboarding layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent, and pass it to bind. bind resolves each view by id under that root and builds an
 * instance only when all were found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout only after all lookups succeed,
   * so a root of another type shows up as ClassCastException rather than as the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar helperProgressBar;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHelperParent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHelperOnboarding;

  @NonNull
  public final RecyclerView rvOnboarding;

  /**
   * MaterialToolbar here, so the view under this id must be that widget. Any other type would fail
   * the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is its only caller, which is why every field can be declared non-null.
   */
  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar helperProgressBar, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHelperParent, @NonNull LinearLayout llParent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHelperOnboarding,
      @NonNull RecyclerView rvOnboarding, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.helperProgressBar = helperProgressBar;
    this.llHeader = llHeader;
    this.llHelperParent = llHelperParent;
    this.llParent = llParent;
    this.progressBar = progressBar;
    this.rvHelperOnboarding = rvHelperOnboarding;
    this.rvOnboarding = rvOnboarding;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout parameters on the layout's top element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the bound root stays the inflated view instead of parent.
    // When attachToParent is true the view is added below, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the constructor call, leaving id at the failed
    // id. For example, with tv_desc absent, the lookups before it succeed and the message names
    // the tv_desc entry.
    missingId: {
      id = R.id.helper_progress_bar;
      ProgressBar helperProgressBar = rootView.findViewById(id);
      if (helperProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_helper_parent;
      LinearLayout llHelperParent = rootView.findViewById(id);
      if (llHelperParent == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_helper_onboarding;
      RecyclerView rvHelperOnboarding = rootView.findViewById(id);
      if (rvHelperOnboarding == null) {
        break missingId;
      }

      id = R.id.rv_onboarding;
      RecyclerView rvOnboarding = rootView.findViewById(id);
      if (rvOnboarding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((RelativeLayout) rootView, helperProgressBar, llHeader,
          llHelperParent, llParent, progressBar, rvHelperOnboarding, rvOnboarding, toolbar, tvDesc,
          tvProgress, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

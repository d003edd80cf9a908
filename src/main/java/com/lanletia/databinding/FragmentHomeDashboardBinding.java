/*
 * Declares typed, non-null view fields for the fragment_home_dashboard layout on top of the data
 * binding runtime, plus static factories that obtain instances through ViewDataBinding. The
 * inflate overloads hand this layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * hand it to ViewDataBinding.bind. The object those calls return is cast to this type. Overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so the default binding component applies unless a caller
 * passes one. Unlike the plain view binding classes, this class performs no missing-view check
 * itself; the view references arrive through the constructor.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * Abstract, so callers never construct it directly. They receive an instance from the inflate or
 * bind methods below, with every field already set.
 */
public abstract class FragmentHomeDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCareerResource;

  @NonNull
  public final MaterialCardView cardMessage;

  @NonNull
  public final MaterialCardView cardNotification;

  @NonNull
  public final MaterialCardView cardOnboarding;

  @NonNull
  public final MaterialCardView cardOndemand;

  @NonNull
  public final MaterialCardView cardReferAFriend;

  @NonNull
  public final MaterialCardView cardTimekeeping;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivCareerResource;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final ImageView ivOnboarding;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivReferAFriend;

  @NonNull
  public final ImageView ivTimekeeping;

  @NonNull
  public final LinearLayout llCareerResource;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llOnboarding;

  @NonNull
  public final LinearLayout llOndemand;

  @NonNull
  public final LinearLayout llReferAFriend;

  @NonNull
  public final LinearLayout llTimeKeeping;

  @NonNull
  public final ConstraintLayout llTopCardView;

  @NonNull
  public final ProgressBar pbNotifications;

  @NonNull
  public final RelativeLayout rlNotificationCount;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final RecyclerView rvNotificationIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCareerResource;

  @NonNull
  public final TextView tvCareerResourceCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMoreJobs;

  @NonNull
  public final TextView tvNoNotification;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationMessageTitle;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvOnboardingCount;

  @NonNull
  public final TextView tvOndemandCount;

  @NonNull
  public final TextView tvOndemandLabel;

  @NonNull
  public final TextView tvReferAFriend;

  @NonNull
  public final TextView tvTimekeeping;

  @NonNull
  public final TextView tvTimekeepingCount;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Protected, so only subclasses can call it. The three leading arguments go unchanged to
   * ViewDataBinding, and each later one is stored in the field of the same name. Many parameters
   * share a type, such as the run of MaterialCardView and the long run of TextView. Swapping two
   * same-typed arguments would still compile yet tie each field to the wrong view, so argument
   * order must match the parameter list exactly.
   */
  protected FragmentHomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardCareerResource, MaterialCardView cardMessage,
      MaterialCardView cardNotification, MaterialCardView cardOnboarding,
      MaterialCardView cardOndemand, MaterialCardView cardReferAFriend,
      MaterialCardView cardTimekeeping, ImageView imageView5, ImageView imageView6,
      ImageView ivCareerResource, ImageView ivHamburger, ImageView ivMessages,
      ImageView ivOnboarding, ImageView ivProfile, ImageView ivReferAFriend,
      ImageView ivTimekeeping, LinearLayout llCareerResource, LinearLayout llMessage,
      LinearLayout llOnboarding, LinearLayout llOndemand, LinearLayout llReferAFriend,
      LinearLayout llTimeKeeping, ConstraintLayout llTopCardView, ProgressBar pbNotifications,
      RelativeLayout rlNotificationCount, RecyclerView rvNotification,
      RecyclerView rvNotificationIndicator, SwipeRefreshLayout swipeLayout,
      ConstraintLayout toolbar, TextView tvCareerResource, TextView tvCareerResourceCount,
      TextView tvMessage, TextView tvMessageCount, TextView tvMoreJobs, TextView tvNoNotification,
      TextView tvNotification, TextView tvNotificationCount, TextView tvNotificationMessage,
      TextView tvNotificationMessageTitle, TextView tvOnboarding, TextView tvOnboardingCount,
      TextView tvOndemandCount, TextView tvOndemandLabel, TextView tvReferAFriend,
      TextView tvTimekeeping, TextView tvTimekeepingCount, TextView tvWelcome) {
    // Java requires the superclass call to come first. The component and root belong to
    // ViewDataBinding; only the view fields assigned below belong to this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCareerResource = cardCareerResource;
    this.cardMessage = cardMessage;
    this.cardNotification = cardNotification;
    this.cardOnboarding = cardOnboarding;
    this.cardOndemand = cardOndemand;
    this.cardReferAFriend = cardReferAFriend;
    this.cardTimekeeping = cardTimekeeping;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivCareerResource = ivCareerResource;
    this.ivHamburger = ivHamburger;
    this.ivMessages = ivMessages;
    this.ivOnboarding = ivOnboarding;
    this.ivProfile = ivProfile;
    this.ivReferAFriend = ivReferAFriend;
    this.ivTimekeeping = ivTimekeeping;
    this.llCareerResource = llCareerResource;
    this.llMessage = llMessage;
    this.llOnboarding = llOnboarding;
    this.llOndemand = llOndemand;
    this.llReferAFriend = llReferAFriend;
    this.llTimeKeeping = llTimeKeeping;
    this.llTopCardView = llTopCardView;
    this.pbNotifications = pbNotifications;
    this.rlNotificationCount = rlNotificationCount;
    this.rvNotification = rvNotification;
    this.rvNotificationIndicator = rvNotificationIndicator;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCareerResource = tvCareerResource;
    this.tvCareerResourceCount = tvCareerResourceCount;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvMoreJobs = tvMoreJobs;
    this.tvNoNotification = tvNoNotification;
    this.tvNotification = tvNotification;
    this.tvNotificationCount = tvNotificationCount;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationMessageTitle = tvNotificationMessageTitle;
    this.tvOnboarding = tvOnboarding;
    this.tvOnboardingCount = tvOnboardingCount;
    this.tvOndemandCount = tvOndemandCount;
    this.tvOndemandLabel = tvOndemandLabel;
    this.tvReferAFriend = tvReferAFriend;
    this.tvTimekeeping = tvTimekeeping;
    this.tvTimekeepingCount = tvTimekeepingCount;
    this.tvWelcome = tvWelcome;
  }

  /**
   * attachToRoot is handed to the data binding runtime unchanged instead of being applied here
   * with addView, as the plain view binding classes do.
   */
  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly. The three-argument inflate ends here, and
   * the inflater-only form ends in the component-only overload; both call inflateInternal with the
   * fixed layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard, root, attachToRoot, component);
  }

  /**
   * Ends with a null parent and no attach, so layout parameters on the layout's top element are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_home_dashboard layout, since the layout id
   * passed along is fixed to that layout.
   */
  @NonNull
  public static FragmentHomeDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding, hence the cast. The layout id tells the
    // runtime which layout the view belongs to.
    return (FragmentHomeDashboardBinding)bind(component, view, R.layout.fragment_home_dashboard);
  }
}

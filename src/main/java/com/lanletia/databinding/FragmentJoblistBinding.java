/*
 * Exposes the views of the fragment_joblist layout as typed, non-null fields on a data binding
 * object. Three of those fields are themselves bindings rather than views. Instances come from the
 * static inflate and bind overloads, which hand this fixed layout id to ViewDataBinding and cast
 * the result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones that take the component explicitly.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

public abstract class FragmentJoblistBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final CheckBox cbCity;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final CheckBox cbId;

  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final CheckBox cbWorkFromHome;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etSearch;

  /**
   * Held as a binding object, not a view, so the views under it are reached through the members of
   * HelperApplyJobBinding rather than through this class.
   */
  @NonNull
  public final HelperApplyJobBinding helperApplyJob;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchLocation;

  @NonNull
  public final LinearLayout llSearchOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed LinearLayout here, while the dashboard binding types its toolbar as ConstraintLayout and
   * the onboarding binding as MaterialToolbar. Code shared across these screens cannot assume a
   * single toolbar type.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvJobUpdate;

  @NonNull
  public final TextView tvNoItemFound;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectedOpt;

  /**
   * Like helperApplyJob, this field and viewOfflineIndicator are bindings of their own. Work on
   * their inner views goes through ViewLoadingProgressBinding and ViewOfflineModeBinding members.
   */
  @NonNull
  public final ViewLoadingProgressBinding viewLoadingIndicator;

  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  /**
   * Only subclasses can call this. The three leading arguments go to ViewDataBinding, and each
   * later one lands in the field of the same name. Runs of same-typed parameters, such as the six
   * CheckBox ones, compile in any order, so argument order must match the parameter list exactly.
   */
  protected FragmentJoblistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnChange, CheckBox cbCity, CheckBox cbDesc,
      CheckBox cbId, CheckBox cbState, CheckBox cbTitle, CheckBox cbWorkFromHome,
      EditText etLocation, EditText etSearch, HelperApplyJobBinding helperApplyJob,
      ImageView ivFilter, ImageView ivHamburger, LinearLayout linearLayout4,
      LinearLayout llCheckbox, LinearLayout llSearch, LinearLayout llSearchLocation,
      LinearLayout llSearchOption, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlFilter, RelativeLayout rlSearch, SwipeRefreshLayout swipeRefresh,
      LinearLayout toolbar, TextView tvJobUpdate, TextView tvNoItemFound, TextView tvSearch,
      TextView tvSelectedOpt, ViewLoadingProgressBinding viewLoadingIndicator,
      ViewOfflineModeBinding viewOfflineIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.cbCity = cbCity;
    this.cbDesc = cbDesc;
    this.cbId = cbId;
    this.cbState = cbState;
    this.cbTitle = cbTitle;
    this.cbWorkFromHome = cbWorkFromHome;
    this.etLocation = etLocation;
    this.etSearch = etSearch;
    this.helperApplyJob = helperApplyJob;
    this.ivFilter = ivFilter;
    this.ivHamburger = ivHamburger;
    this.linearLayout4 = linearLayout4;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.llSearchLocation = llSearchLocation;
    this.llSearchOption = llSearchOption;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlFilter = rlFilter;
    this.rlSearch = rlSearch;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvJobUpdate = tvJobUpdate;
    this.tvNoItemFound = tvNoItemFound;
    this.tvSearch = tvSearch;
    this.tvSelectedOpt = tvSelectedOpt;
    this.viewLoadingIndicator = viewLoadingIndicator;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  /**
   * attachToRoot is handed to the data binding runtime unchanged rather than being applied here
   * with addView.
   */
  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJoblistBinding>inflateInternal(inflater, R.layout.fragment_joblist, root, attachToRoot, component);
  }

  /**
   * Ends with a null parent and no attach, so layout parameters on the layout's top element stay
   * unresolved against any container.
   */
  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJoblistBinding>inflateInternal(inflater, R.layout.fragment_joblist, null, false, component);
  }

  @NonNull
  public static FragmentJoblistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoblistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the runtime's general ViewDataBinding result. The view passed in should
    // come from fragment_joblist, the layout id given here.
    return (FragmentJoblistBinding)bind(component, view, R.layout.fragment_joblist);
  }
}

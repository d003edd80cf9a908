/*
 * Holds the single CheckBox of the item_ondemand_certification_qualification layout and the
 * requirement it labels. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads reuse a view already inflated from it. The concrete subclass
 * supplies setRequirement, which marks the label for refresh.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.models.OnDemandJobRequirement;

public abstract class ItemOndemandCertificationQualificationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRequirement;

  /**
   * Null until setRequirement runs; getRequirement hands back this same reference.
   */
  @Bindable
  protected OnDemandJobRequirement mRequirement;

  /**
   * cbRequirement is found by the subclass before this runs, so it is final and non-null.
   */
  protected ItemOndemandCertificationQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRequirement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRequirement = cbRequirement;
  }

  public abstract void setRequirement(@Nullable OnDemandJobRequirement requirement);

  @Nullable
  public OnDemandJobRequirement getRequirement() {
    return mRequirement;
  }

  @NonNull
  public static ItemOndemandCertificationQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCertificationQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is left
    // unattached.
    return ViewDataBinding.<ItemOndemandCertificationQualificationBinding>inflateInternal(inflater, R.layout.item_ondemand_certification_qualification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandCertificationQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCertificationQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned item has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemOndemandCertificationQualificationBinding>inflateInternal(inflater, R.layout.item_ondemand_certification_qualification, null, false, component);
  }

  public static ItemOndemandCertificationQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandCertificationQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOndemandCertificationQualificationBinding)bind(component, view, R.layout.item_ondemand_certification_qualification);
  }
}

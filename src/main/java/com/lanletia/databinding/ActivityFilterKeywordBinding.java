/*
 * Declares the typed holder for a form layout with a toolbar, a keyword field, five checkboxes,
 * city and state fields and a save button. Subclasses supply each view. The static factories
 * inflate or bind the layout through the data binding runtime, using DataBindingUtil's default
 * component unless one is given.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.lanletia.R;

public abstract class ActivityFilterKeywordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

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
  public final EditText etCity;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etState;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The views arrive in alphabetical order of field name. An implementation must pass its array
   * slots in this order, or a checkbox could be stored in the wrong field even though the types
   * match.
   */
  protected ActivityFilterKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave,
      CheckBox cbCity,
      CheckBox cbDesc,
      CheckBox cbId,
      CheckBox cbState,
      CheckBox cbTitle,
      EditText etCity,
      EditText etKeyword,
      EditText etState,
      MaterialToolbar toolbar) {
    // Registers the root and the local field count with the runtime before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbCity = cbCity;
    this.cbDesc = cbDesc;
    this.cbId = cbId;
    this.cbState = cbState;
    this.cbTitle = cbTitle;
    this.etCity = etCity;
    this.etKeyword = etKeyword;
    this.etState = etState;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the form layout with an explicit, possibly null, component for binding adapters.
    return ViewDataBinding.<ActivityFilterKeywordBinding>inflateInternal(inflater, R.layout.activity_filter_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned detached and without a parent's
    // layout parameters.
    return ViewDataBinding.<ActivityFilterKeywordBinding>inflateInternal(inflater, R.layout.activity_filter_keyword, null, false, component);
  }

  public static ActivityFilterKeywordBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated from the form layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's layout matches this one, because the runtime picks
    // the implementation class by layout id.
    return (ActivityFilterKeywordBinding)bind(component, view, R.layout.activity_filter_keyword);
  }
}

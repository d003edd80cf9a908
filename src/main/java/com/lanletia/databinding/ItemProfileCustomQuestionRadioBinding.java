/*
 * Declares the binding for the yes/no custom question row, which exposes a radio group and its two
 * buttons beside a bindable question. Static factories inflate item_profile_custom_question_radio
 * or attach to an existing view of it, each reaching inflateInternal or bind with that layout id.
 * The overloads without a component pass DataBindingUtil's default. The concrete subclass fills
 * the three view fields through the protected constructor, in the order no, yes, group, and
 * implements setQuestion.
 */
package com.lanletia.databinding;

import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.models.ProfileSettingsField;

public abstract class ItemProfileCustomQuestionRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgAnswer;

  /**
   * Only setQuestion in the subclass writes this field, and getQuestion returns it, null before
   * any binding.
   */
  @Bindable
  protected ProfileSettingsField mQuestion;

  /**
   * Parameter order is rbNo, rbYes, rgAnswer; the subclass passes its mapped slots 4, 3 and 2 in
   * that order, so reordering either side swaps the buttons.
   */
  protected ItemProfileCustomQuestionRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbNo, RadioButton rbYes, RadioGroup rgAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgAnswer = rgAnswer;
  }

  /**
   * Implementations schedule a rebind that refreshes only the question label, so the radio buttons
   * keep whatever state caller code has given them.
   */
  public abstract void setQuestion(@Nullable ProfileSettingsField Question);

  @Nullable
  public ProfileSettingsField getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root immediately; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionRadioBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is inflated detached and without container layout params.
    return ViewDataBinding.<ItemProfileCustomQuestionRadioBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_radio, null, false, component);
  }

  /**
   * The view must come from this layout so the radio group and buttons are mapped.
   */
  public static ItemProfileCustomQuestionRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionRadioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionRadioBinding)bind(component, view, R.layout.item_profile_custom_question_radio);
  }
}

/*
 * Declares the binding for the list-style custom question row, which shows a question and its
 * answer as read-only text in tvAnswer. It also holds a bindable question and offers static
 * factories that inflate item_profile_custom_question_list or attach to an existing view of it.
 * The inflate and bind overloads all reach inflateInternal or bind with that layout id, and the
 * overloads without a component pass DataBindingUtil's default. The concrete subclass supplies the
 * mapped view and the setQuestion behaviour.
 */
package com.lanletia.databinding;

import android.widget.TextView;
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

public abstract class ItemProfileCustomQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnswer;

  /**
   * Only the subclass setter assigns this field, so getQuestion returns null until a question has
   * been bound.
   */
  @Bindable
  protected ProfileSettingsField mQuestion;

  protected ItemProfileCustomQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
  }

  /**
   * The change reaches the views on the next binding pass rather than during this call.
   */
  public abstract void setQuestion(@Nullable ProfileSettingsField Question);

  @Nullable
  public ProfileSettingsField getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false lets a container such as a list
    // adapter attach it later while root still provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionListBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated row has no container layout params and stays detached.
    return ViewDataBinding.<ItemProfileCustomQuestionListBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_list, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout so the mapped views line up with tvAnswer
   * and the label.
   */
  public static ItemProfileCustomQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionListBinding)bind(component, view, R.layout.item_profile_custom_question_list);
  }
}

/*
 * Declares the binding for the text-field custom question row: an editable answer field, a
 * bindable question, and static factories for item_profile_custom_question_text_field. Every
 * inflate and bind overload ends in inflateInternal or bind with that layout id. The overloads
 * that take no component use DataBindingUtil's default one. The concrete subclass receives the
 * mapped answer field through the protected constructor and supplies setQuestion.
 */
package com.lanletia.databinding;

import com.google.android.material.textfield.TextInputEditText;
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

public abstract class ItemProfileCustomQuestionTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAnswer;

  /**
   * Written only by the subclass setter; getQuestion hands it back and returns null until a
   * question is set.
   */
  @Bindable
  protected ProfileSettingsField mQuestion;

  protected ItemProfileCustomQuestionTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
  }

  /**
   * Implementations mark the question dirty and request a rebind, so the views change on the next
   * binding pass.
   */
  public abstract void setQuestion(@Nullable ProfileSettingsField Question);

  @Nullable
  public ProfileSettingsField getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true attaches the row to root at once; passing false uses root only for layout
    // params and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCustomQuestionTextFieldBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout params and no attachment.
    return ViewDataBinding.<ItemProfileCustomQuestionTextFieldBinding>inflateInternal(inflater, R.layout.item_profile_custom_question_text_field, null, false, component);
  }

  /**
   * The view must be the root of this layout so the mapped answer field and label line up with the
   * binding.
   */
  public static ItemProfileCustomQuestionTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCustomQuestionTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCustomQuestionTextFieldBinding)bind(component, view, R.layout.item_profile_custom_question_text_field);
  }
}

/*
 * Declares the hint dialog's message text and confirm button as final fields that the constructor
 * sets once.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class DlgHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final CommonButton confirm;

  /**
   * Views arrive positionally from the subclass, so the argument order must match its casts.
   */
  public DlgHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirm, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.message = message;
  }
}

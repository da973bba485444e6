/*
 * Abstract data binding for the custom target screen that exposes a confirm button, a target
 * input, the included title bar and two labels. The constructor keeps those five views in fields,
 * takes two plain Views it does not keep, and declares no bindable variable.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class AcCustomTargetBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final EditText targetInput;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * Parameters view and view1 are accepted with the rest, but only the five named views are
   * assigned to fields.
   */
  public AcCustomTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirmButton, EditText targetInput, IncludeTitleWithBackBinding titleBar,
      TextView unitLabel, TextView hintLabel, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.targetInput = targetInput;
    this.titleBar = titleBar;
    this.unitLabel = unitLabel;
    this.hintLabel = hintLabel;
  }
}

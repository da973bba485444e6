package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

/**
 * Holds the views of the email-bound confirmation screen: the title bar and the confirm button.
 */
public abstract class AcEmailBindConfirmBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final CommonButton confirmButton;

  /**
   * The Impl passes slot 1 as titleBar and slot 2 as confirmButton, so this order must stay.
   */
  public AcEmailBindConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, CommonButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
  }
}

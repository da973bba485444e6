package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

/**
 * Base binding of the "check your mail" screen: hint, email text and the button that closes it.
 */
public abstract class AcEmailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final CommonButton submitButton;

  /**
   * emailText comes before hintText here; the Impl passes slot 1 (email_text) then slot 2
   * (hint_text), so this order must stay.
   */
  public AcEmailConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailText, TextView hintText, CommonButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = emailText;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }
}

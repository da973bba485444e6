/*
 * Abstract data binding for the add-email screen. It exposes the submit button, email, name and
 * code inputs, the included title bar and a bindable ViewEventListener. The constructor also
 * receives a LinearLayout and three TextViews, which it keeps in no fields.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcAddEmailBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton submitButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  /**
   * Stored by setVariable in the implementation for variable id 5. The implementation's
   * executeBindings does not read it.
   */
  @Bindable
  public ViewEventListener mViewModel;

  public AcAddEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton submitButton, EditText emailInput, EditText nameInput, EditText codeInput,
      IncludeTitleWithBackBinding titleBar, LinearLayout llRoot, TextView mailTv,
      TextView nameTv, TextView codeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.titleBar = titleBar;
  }
}

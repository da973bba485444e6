/*
 * Abstract data binding for the advanced setting screen that exposes a save button, a setting
 * input and the included title bar. It declares no bindable variables, and it keeps two TextViews
 * passed to its constructor in no fields.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class AcAdvancedSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton saveButton;

  @NonNull
  public final EditText settingInput;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  public AcAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton saveButton, EditText settingInput, IncludeTitleWithBackBinding titleBar,
      TextView savePostText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.settingInput = settingInput;
    this.titleBar = titleBar;
  }
}

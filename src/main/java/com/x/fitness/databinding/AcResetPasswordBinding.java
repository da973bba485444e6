/*
 * Base type for a reset-password screen binding. It keeps the button, the new and confirm password
 * fields, the included title bar's binding and a @Bindable presenter slot; subclasses implement
 * setPresenter.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcResetPasswordBinding extends ViewDataBinding {
    @NonNull
  public final CommonButton button;
    @NonNull
  public final EditText newPasswordEdit;
    @NonNull
  public final EditText confirmEdit;
    /**
     * A nested binding for the included title layout rather than a plain view; the subclass tracks
     * the title bar's pending work alongside its own.
     */
    @NonNull
  public final IncludeTitleWithBackBinding titleBar;
  @Bindable
  public ViewEventListener mPresenter;
  /**
   * Eight views come in by position; scrollViewLayout and the three title texts are not kept.
   */
  public AcResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonButton button
      , EditText newPasswordEdit
      , EditText confirmEdit
      , IncludeTitleWithBackBinding titleBar
      , LinearLayout scrollViewLayout
      , TextView typeTitle
      , TextView confirmTitle
      , TextView passwordTitle
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.newPasswordEdit = newPasswordEdit;
    this.confirmEdit = confirmEdit;
    this.titleBar = titleBar;
  }
  public abstract void setPresenter( @Nullable ViewEventListener Presenter);
}

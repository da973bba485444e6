/*
 * Holds the views of one screen and a bindable presenter. The constructor receives every view that
 * the subclass pulls from the mapped layout and keeps nine of them in public final fields. The
 * subclass implements setPresenter to store the click handler and schedule a rebind.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcLoginBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton loginButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final View dividerView;

  /**
   * Marked bindable, so the subclass can announce a change through notifyPropertyChanged(5). The
   * subclass's setPresenter writes it, and it may be null.
   */
  @Bindable
  public ViewEventListener mPresenter;

  /**
   * Views arrive in the order the subclass casts them out of the bindings array. labelText and
   * hintText are accepted but not stored, so only nine views can be reached from outside.
   */
  public AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton loginButton, CheckBox rememberCheckBox, EditText phoneEditText,
      EditText passwordEditText, ImageView logoImage, TextView labelText, TextView registerText,
      TextView forgotPasswordText, TextView hintText, TextView agreementText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.phoneEditText = phoneEditText;
    this.passwordEditText = passwordEditText;
    this.logoImage = logoImage;
    this.registerText = registerText;
    this.forgotPasswordText = forgotPasswordText;
    this.agreementText = agreementText;
    this.dividerView = dividerView;
  }

  /**
   * The implementation stores the presenter, sets its dirty bit and requests a rebind. Null is
   * accepted, and then clicks are not forwarded.
   */
  public abstract void setPresenter(@Nullable ViewEventListener presenter);
}

/*
 * Base type for a registration screen's binding. It holds the button, the agreement checkbox, the
 * phone, password and code fields and two text views, plus the presenter that receives clicks;
 * subclasses supply setPresenter and fill the fields through the constructor.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcRegBinding extends ViewDataBinding {
    @NonNull
  public final CommonButton button;
    @NonNull
  public final CheckBox checkBox;
    @NonNull
  public final TextView loginText;
    @NonNull
  public final EditText phoneEdit;
    @NonNull
  public final EditText passwordEdit;
    @NonNull
  public final EditText codeEdit;
  @Bindable
  public ViewEventListener mPresenter;
    @NonNull
  public final TextView sendCodeText;
  /**
   * Takes eleven views by position but keeps only seven; protocolLayout, registerText,
   * phoneTitleText and codeTitleText are passed in and dropped.
   */
  public AcRegBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonButton button
      , CheckBox checkBox
      , EditText phoneEdit
      , EditText passwordEdit
      , EditText codeEdit
      , LinearLayout protocolLayout
      , TextView registerText
      , TextView phoneTitleText
      , TextView sendCodeText
      , TextView codeTitleText
      , TextView loginText
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.loginText = loginText;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.codeEdit = codeEdit;
    this.sendCodeText = sendCodeText;
  }
  public abstract void setPresenter( @Nullable ViewEventListener Presenter);
}

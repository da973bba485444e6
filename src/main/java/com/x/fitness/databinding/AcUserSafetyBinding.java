package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.UserInfoItem;

/**
 * Holds the views of the account safety screen: the bound email, the new email and its bind
 * button, and the WeChat row.
 */
public abstract class AcUserSafetyBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title layout; the Impl watches it as local field 0.
   */
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final UserInfoItem emailItem;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final CommonButton bindButton;

  @NonNull
  public final UserInfoItem wechatItem;

  /**
   * The views are stored unchanged. Subclasses must pass them in this order, since two parameters
   * share the UserInfoItem type.
   */
  public AcUserSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, UserInfoItem emailItem, EditText emailInput,
      CommonButton bindButton, UserInfoItem wechatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.emailItem = emailItem;
    this.emailInput = emailInput;
    this.bindButton = bindButton;
    this.wechatItem = wechatItem;
  }
}

/*
 * Abstract data binding for the about screen that exposes typed views to callers: the included
 * title bar, the logo image and a UserInfoItem. The constructor also receives a name TextView,
 * which it keeps in no field.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.UserInfoItem;

public abstract class AcAboutBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final UserInfoItem userInfoItem;

  public AcAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, ImageView logoView, TextView nameView,
      UserInfoItem userInfoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.logoView = logoView;
    this.userInfoItem = userInfoItem;
  }
}

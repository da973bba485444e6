/*
 * Declares the medal prize dialog's confirm button, icon, name and description views as final
 * fields that the constructor sets once.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class DlgMedalPrizeBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  /**
   * Takes five views positionally from the subclass, so the argument order must match its casts.
   */
  public DlgMedalPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirm, ImageView icon, ImageView medalIcon, TextView name,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.icon = medalIcon;
    this.name = name;
    this.description = description;
  }
}

/*
 * Declares the type choice dialog's views, a confirm button, a close icon and three option texts,
 * plus the bindable item listener that the subclass sends their taps to. The views are final and
 * set once by the constructor, while the item changes through setItem.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.PressEffectImageView;

public abstract class DlgTypeChooseBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton confirm;

  @NonNull
  public final PressEffectImageView closeIcon;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @Bindable
  public ViewEventListener mItem;

  /**
   * option3 comes after a fifth TextView argument, so callers must keep this exact order.
   */
  public DlgTypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirm, PressEffectImageView closeIcon, TextView option1, TextView option2,
      TextView space, TextView option3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.closeIcon = closeIcon;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  public abstract void setItem(@Nullable ViewEventListener item);
}

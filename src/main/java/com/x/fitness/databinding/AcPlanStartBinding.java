/*
 * Holds a layout with a CommonButton and an included title bar. The constructor keeps those two
 * and discards the heart ImageView and the space View it receives. mPresenter is a bindable slot
 * for a click handler that subclasses fill.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcPlanStartBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton startButton;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @Bindable
  public ViewEventListener mPresenter;

  public AcPlanStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton startButton, IncludeTitleWithBackBinding titleBar, ImageView heartImage,
      View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.titleBar = titleBar;
  }
}

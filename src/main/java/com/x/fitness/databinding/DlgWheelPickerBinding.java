/*
 * Abstract holder for the wheel-picker dialog views that callers reach: two buttons, a title and
 * the wheel. A generated subclass finds the views and passes them to the constructor, which stores
 * them in final fields.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.WheelView;

public abstract class DlgWheelPickerBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton leftButton;

  @NonNull
  public final CommonButton rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView wheelView;

  /**
   * Arguments arrive in parameter order from the subclass, which passes 0 for _localFieldCount
   * because no observable fields are watched.
   */
  public DlgWheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton leftButton, CommonButton rightButton, TextView titleText, View topLine,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }
}

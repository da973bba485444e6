package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.WheelView;

/**
 * Base binding for a date picker with year, month and day wheels plus confirm and cancel buttons.
 */
public abstract class DlgDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView yearWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final CommonButton confirm;

  @NonNull
  public final CommonButton cancel;

  /**
   * Parameter order must match the casts in the subclass. space1 and space2 are taken only to fill
   * their slots and are not stored.
   */
  public DlgDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirm, CommonButton cancel, TextView title, View space1, View space2,
      WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.cancel = cancel;
    this.title = title;
    this.yearWheel = yearWheel;
    this.monthWheel = monthWheel;
    this.dayWheel = dayWheel;
  }
}

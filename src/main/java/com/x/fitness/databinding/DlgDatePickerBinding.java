/*
 * Declares the date picker dialog's views: a title, cancel and confirm buttons, and day, month and
 * year wheels, all final and set once by the constructor from views the subclass maps.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.WheelView;

public abstract class DlgDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView yearWheel;

  @NonNull
  public final CommonButton cancel;

  @NonNull
  public final CommonButton confirm;

  /**
   * Views arrive positionally from the subclass, so swapping two wheel arguments would swap which
   * wheel each field names.
   */
  public DlgDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton cancel, CommonButton confirm, TextView title, View space1, View space2,
      WheelView dayWheel, WheelView monthWheel, WheelView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }
}

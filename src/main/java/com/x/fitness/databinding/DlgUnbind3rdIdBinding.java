/*
 * Declares the views of a dialog with confirm and cancel buttons, a container layout, a progress
 * bar, a message and a title, all final and set once by the constructor. It has no bindable
 * variables, and subclasses supply the views in constructor order.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class DlgUnbind3rdIdBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton confirm;

  @NonNull
  public final CommonButton cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Each argument goes to the field of the same name, so swapping two arguments of the same type
   * would silently swap the views.
   */
  public DlgUnbind3rdIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton confirm, CommonButton cancel, LinearLayout container, ProgressBar progress,
      TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.cancel = cancel;
    this.container = container;
    this.progress = progress;
    this.message = message;
    this.title = title;
  }
}

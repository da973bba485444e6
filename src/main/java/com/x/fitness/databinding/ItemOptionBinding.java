package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the action sheet: its text, tagged with the row's position by OptionItemBinder.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Only the text lives here. The root LinearLayout is held by ItemOptionBindingImpl as
   * rootLayout, so code typed as this class cannot reach it by that name.
   */
  public ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}

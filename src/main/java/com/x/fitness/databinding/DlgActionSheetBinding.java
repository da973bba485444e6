/*
 * Declares the action sheet's list and title views and the bindable item listener that the
 * subclass stores and sends title taps to.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

public abstract class DlgActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this at tap time, so replacing it needs no listener to be attached again.
   */
  @Bindable
  public ViewEventListener mItem;

  public DlgActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list, TextView title, View space1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind.
   */
  public abstract void setItem(@Nullable ViewEventListener item);
}

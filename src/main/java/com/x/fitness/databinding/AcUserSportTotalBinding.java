package com.x.fitness.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the sport totals screen: the title bar and the list of totals.
 */
public abstract class AcUserSportTotalBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final ListView lvTotal;

  /**
   * Both views are stored unchanged. The Impl passes slot 1 as titleBar and slot 2 as lvTotal.
   */
  public AcUserSportTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, ListView lvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.lvTotal = lvTotal;
  }
}

/*
 * Abstract holder for a list and the refresh container around it, plus a view-model listener that
 * subclasses store.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentModeBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Starts null; a subclass assigns it when variable id 5 is set.
   */
  @Bindable
  public ViewEventListener mViewModel;

  public FragmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}

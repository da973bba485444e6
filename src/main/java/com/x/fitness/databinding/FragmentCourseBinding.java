/*
 * Abstract holder for a course list screen: an image, a list, a refresh container and a status
 * label, plus a view-model listener slot. Subclasses supply the views through the constructor and
 * set mViewModel through setVariable.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  /**
   * A constant set to zero in the static block, not a value read elsewhere in this class.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  public ViewEventListener mViewModel;

  public FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ListView listView, SmartRefreshLayout refreshLayout,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }
}

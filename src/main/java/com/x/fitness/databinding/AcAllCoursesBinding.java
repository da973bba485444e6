/*
 * Abstract data binding for the all-courses screen that exposes the included title bar, a
 * TabLayout, a ViewPager2 and a bindable ViewEventListener. It keeps two indicator views passed to
 * its constructor in no fields.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import b.i.a.callback.ViewEventListener;

import com.google.android.material.tabs.TabLayout;

public abstract class AcAllCoursesBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigned by setVariable in the implementation when the variable id is 5.
   */
  @Bindable
  public ViewEventListener mViewModel;

  public AcAllCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, TabLayout tabLayout, View selectedTabIndicatorView,
      View unselectedTabIndicatorView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

/*
 * Holds a layout with an included title bar, a TabLayout and a ViewPager2. The constructor
 * receives five views and keeps three, accepting space1 and space2 without storing them.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AcModeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AcModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, TabLayout tabLayout, View space1, View space2,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

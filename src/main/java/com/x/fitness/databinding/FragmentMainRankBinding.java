package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import b.i.a.callback.ViewEventListener;

import com.google.android.material.tabs.TabLayout;
import com.x.fitness.views.CustomRadioButton;

public abstract class FragmentMainRankBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final CustomRadioButton tabOne;

  @NonNull
  public final CustomRadioButton tabTwo;

  @NonNull
  public final CustomRadioButton tabThree;

  @NonNull
  public final CustomRadioButton tabFour;

  @NonNull
  public final CustomRadioButton tabFive;

  @NonNull
  public final CustomRadioButton tabSix;

  /**
   * This is the binding of an included layout, not a View. The subclass registers it as a
   * contained binding.
   */
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  public ViewEventListener mViewModel;

  /**
   * tabCursor is taken for argument order but is not stored. The subclass passes slot 6 as
   * topLine, slot 4 as tabCursor and slot 1 as bottomLine.
   */
  public FragmentMainRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRadioButton tabOne, CustomRadioButton tabTwo, CustomRadioButton tabThree,
      CustomRadioButton tabFour, CustomRadioButton tabFive, CustomRadioButton tabSix,
      IncludeTitleWithBackBinding titleBar, TabLayout tabLayout, View topLine, View tabCursor,
      View bottomLine, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.pager = pager;
  }

  /**
   * The Impl stores the listener, sets dirty bit 0x2, notifies id 5 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ViewEventListener viewModel);
}

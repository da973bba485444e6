/*
 * Abstract holder for a ranking screen's views: six radio buttons, an included title bar, a tab
 * strip, two divider-like views and a ViewPager2, plus a view-model listener. Most views are
 * exposed under two names each, both final and referring to the same object. Callers get an
 * instance through inflate, then set the listener through setViewModel or setHandler, which
 * subclasses implement.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import b.i.a.callback.ViewEventListener;

import com.google.android.material.tabs.TabLayout;
import com.x.fitness.R;
import com.x.fitness.views.CustomRadioButton;

public abstract class FragmentMainRankBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Each line declares two fields; the constructor assigns both the same argument, so either name
   * can be used and both always point to one view.
   */
  @NonNull
  public final CustomRadioButton tabOne, checkCourse;

  @NonNull
  public final CustomRadioButton tabTwo, checkTraining;

  @NonNull
  public final CustomRadioButton tabThree, checkDistance;

  @NonNull
  public final CustomRadioButton tabFour, checkIntensity;

  @NonNull
  public final CustomRadioButton tabFive, checkSportMonth;

  @NonNull
  public final CustomRadioButton tabSix, checkCalorie;

  /**
   * titleBar and header both hold the included title layout's binding, not a plain view.
   */
  @NonNull
  public final IncludeTitleWithBackBinding titleBar, header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topLine, listControls;

  @NonNull
  public final View bottomLine, controlsShade;

  @NonNull
  public final ViewPager2 pager, viewPager;

  @Bindable
  public ViewEventListener mViewModel;

  /**
   * Arguments arrive in this parameter order from the subclass, which casts each bindings-array
   * slot to the matching type.
   */
  public FragmentMainRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRadioButton tabOne, CustomRadioButton tabTwo, CustomRadioButton tabThree,
      CustomRadioButton tabFour, CustomRadioButton tabFive, CustomRadioButton tabSix,
      IncludeTitleWithBackBinding titleBar, TabLayout tabLayout, View topLine, View tabCursor,
      View bottomLine, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Chained assignment gives both fields the same reference, so changing one name's view affects
    // the other.
    this.tabOne = this.checkCourse = tabOne;
    this.tabTwo = this.checkTraining = tabTwo;
    this.tabThree = this.checkDistance = tabThree;
    this.tabFour = this.checkIntensity = tabFour;
    this.tabFive = this.checkSportMonth = tabFive;
    this.tabSix = this.checkCalorie = tabSix;
    this.titleBar = this.header = titleBar;
    this.tabLayout = tabLayout;
    this.topLine = this.listControls = topLine;
    this.bottomLine = this.controlsShade = bottomLine;
    this.pager = this.viewPager = pager;
  }

  /**
   * Subclasses store the listener, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ViewEventListener viewModel);

  /**
   * Forwards to setViewModel, so both setters update the same mViewModel.
   */
  public void setHandler(@Nullable ViewEventListener handler) {
    setViewModel(handler);
  }

  @NonNull
  public static FragmentMainRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main_rank, root, attachToRoot);
  }
}

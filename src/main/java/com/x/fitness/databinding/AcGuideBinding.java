/*
 * Collects the guide screen's views, which a subclass passes in once through the constructor.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the guide screen: the page indicators, the start button shown on the last page and
 * the pager.
 */
public abstract class AcGuideBinding extends ViewDataBinding {
  /**
   * Typed as TextView although it serves as a button.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The three ImageView parameters share a type, so a subclass must pass them in this order; a
   * swap would compile but move the indicators.
   */
  public AcGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skipButton, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipButton = skipButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.pager = pager;
  }
}

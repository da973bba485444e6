/*
 * Base type for a scene detail screen binding. It holds a button, an included title bar binding,
 * an image, and title and subtitle texts, all assigned once in the constructor.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class AcSceneDetailBinding extends ViewDataBinding {
    @NonNull
  public final CommonButton button;
    @NonNull
  public final IncludeTitleWithBackBinding titleBar;
    @NonNull
  public final ImageView imageView;
    @NonNull
  public final TextView subtitleText;
    @NonNull
  public final TextView titleText;
  /**
   * Seven arguments come in by position; layoutTime and layoutStatus are taken as plain Views and
   * not kept.
   */
  public AcSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonButton button
      , IncludeTitleWithBackBinding titleBar
      , ImageView imageView
      , TextView titleText
      , TextView subtitleText
      , View layoutTime
      , View layoutStatus
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

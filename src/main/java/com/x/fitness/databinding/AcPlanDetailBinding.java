/*
 * Holds a layout with a CommonButton, an included title bar and a SubsamplingScaleImageView. The
 * constructor keeps these three and discards the parent ImageView and bottom View it also
 * receives.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.x.fitness.views.CommonButton;

public abstract class AcPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton submitButton;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final SubsamplingScaleImageView planImage;

  /**
   * A nullable click handler, written by the subclass's setVariable when the id is 5.
   */
  @Bindable
  public ViewEventListener mPresenter;

  public AcPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton submitButton, IncludeTitleWithBackBinding titleBar,
      ImageView planImageParent, SubsamplingScaleImageView planImage, View plannImageBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.planImage = planImage;
  }
}

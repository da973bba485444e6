/*
 * Declares typed view references and a share-handler variable for the lesson share screen, and
 * leaves binding logic to a subclass. The constructor receives the mapped views in a fixed
 * parameter order and keeps eleven of them as public final fields. Callers reach views through
 * these fields and set the click handler through setShareHandler.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

/**
 * Subclasses supply setShareHandler and the binding work; this type only holds references.
 */
public abstract class AcLessonShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncludeTitleWithBackBinding titleInclude;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ListView shareList;

  @NonNull
  public final TextView calorieText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  @Bindable
  public ViewEventListener mShareHandler;

  public AcLessonShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout,
      IncludeTitleWithBackBinding titleInclude, ImageView avatarImage, ImageView collectImage,
      ImageView commentImage, ImageView firstImage, ImageView secondImage,
      ListView shareList, TextView reportTitle, TextView bottomTotalText, TextView calorieText,
      TextView bottomSubtitleText, TextView durationText, TextView bottomTitleText,
      TextView stepCountText, TextView timeText, TextView countTitleText, TextView userNameText,
      TextView countSubtitleText, View lineFirst, View lineSecond, View lineThird,
      View lineFourth) {
    // _localFieldCount sizes the base class's table of observed fields; the share implementation
    // passes 1, for its title include.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleInclude = titleInclude;
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shareList = shareList;
    this.calorieText = calorieText;
    this.durationText = durationText;
    this.stepCountText = stepCountText;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  /**
   * The implementation stores the handler and requests a rebind.
   */
  public abstract void setShareHandler(@Nullable ViewEventListener shareHandler);
}

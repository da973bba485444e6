package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

/**
 * The title bar most screens include: back icon, title, expand icon, right icon and right text.
 * Clicks on them go to the handler's onClickView. The screens name the same views and the same
 * setter in several ways; each other name is the same view or calls setHandler.
 */
public abstract class IncludeTitleWithBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivLeft, backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText, tvTitle, titleView, middleText, toolbarTitle;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView iconImage, shareHelperBtn;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView actionText, actionView;

  @Nullable
  protected ViewEventListener mHandler;

  /**
   * Every alias receives the same instance, so title, tvTitle and toolbarTitle are one view, and a
   * listener or text set through one shows on all. Parameter order: back icon, expand icon, right
   * icon, title, right text.
   */
  public IncludeTitleWithBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView expandIcon, ImageView ivRight, TextView title,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = this.ivLeft = this.backButton = backIcon;
    this.expandIcon = expandIcon;
    this.ivRight = this.iconImage = this.shareHelperBtn = ivRight;
    this.title = this.titleText = this.tvTitle = this.titleView = this.middleText = this.toolbarTitle = title;
    this.tvRight = this.actionText = this.actionView = tvRight;
  }

  /**
   * Every set* alias and bindHandler call this, so the subclass's version is the single place a
   * handler is stored.
   */
  public abstract void setHandler(@Nullable ViewEventListener handler);

  public void setClickHandler(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  public void setListener(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  public void setPresenter(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  public void setClick(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  public void setBackListener(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  public void bindHandler(@Nullable ViewEventListener handler) {
    setHandler(handler);
  }

  /**
   * Returns the handler last set, or null if none was set or null was passed.
   */
  @Nullable
  public ViewEventListener getHandler() {
    return mHandler;
  }
}

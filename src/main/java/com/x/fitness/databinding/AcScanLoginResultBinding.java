/*
 * Base type for a scan-login result screen binding, holding its confirm button, agreement
 * checkbox, included title bar, image and one text view. Each of these is reachable under two
 * field names.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

public abstract class AcScanLoginResultBinding extends ViewDataBinding {
    /**
     * Each declaration gives two names to one object; the constructor assigns both from the same
     * argument, so button == btnConfirmLogin.
     */
    @NonNull
  public final CommonButton button, btnConfirmLogin;
    @NonNull
  public final CheckBox checkBox, cbAgreeCheck;
    @NonNull
  public final IncludeTitleWithBackBinding titleBar, scanResultHeader;
    @NonNull
  public final ImageView imageView, ivScanResult;
    @NonNull
  public final TextView textView, tvAgreeTip;
  /**
   * protocolText, cancelText and confirmText are accepted by position and not stored.
   */
  public AcScanLoginResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonButton button
      , CheckBox checkBox
      , IncludeTitleWithBackBinding titleBar
      , ImageView imageView
      , TextView protocolText
      , TextView cancelText
      , TextView confirmText
      , TextView textView
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = this.btnConfirmLogin = button;
    this.checkBox = this.cbAgreeCheck = checkBox;
    this.titleBar = this.scanResultHeader = titleBar;
    this.imageView = this.ivScanResult = imageView;
    this.textView = this.tvAgreeTip = textView;
  }
}

/*
 * Abstract data binding for the Bluetooth search screen, holding a bindable ViewEventListener and
 * a field for each view it receives. Unlike the other screens here, it keeps the root
 * ConstraintLayout in this abstract class, so the implementation fills rootLayout through this
 * constructor instead of declaring its own. Every constructor argument after the local field count
 * is stored.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.BleSearchingView;
import com.x.fitness.views.CommonButton;

public abstract class AcBluetoothSearchBinding extends ViewDataBinding {
  @NonNull
  public final BleSearchingView searchingView;

  @NonNull
  public final CommonButton cancelButton;

  /**
   * The implementation passes slot 0 of its binding array here, so this is the inflated root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  /**
   * Assigned by setVariable in the implementation for variable id 5.
   */
  @Bindable
  public ViewEventListener mViewModel;

  /**
   * All ten view parameters are copied straight into the matching final fields, in the same order
   * they are declared.
   */
  public AcBluetoothSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BleSearchingView searchingView, CommonButton cancelButton, ConstraintLayout rootLayout,
      IncludeTitleWithBackBinding titleBar, ImageView bluetoothIcon, ListView deviceList,
      TextView statusText, TextView hintText, View dividerView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchingView = searchingView;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.bluetoothIcon = bluetoothIcon;
    this.deviceList = deviceList;
    this.statusText = statusText;
    this.hintText = hintText;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }
}

/*
 * Holds the non-null views of a screen with a title bar, a pressable image, a list, an image, a
 * text view and two dividers. It also holds the bindable mDevice listener. A subclass supplies the
 * views and implements setDevice.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

public abstract class AcUserDeviceBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.CommonButton commonButton;
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final com.x.fitness.views.PressEffectImageView pressImage;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;
    /**
     * Listener for view clicks; it stays null until setDevice is called and is read by the
     * subclass on each click.
     */
    @Bindable
    public ViewEventListener mDevice;
    public AcUserDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.CommonButton commonButton, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, com.x.fitness.views.PressEffectImageView pressImage, android.widget.ImageView imageView, android.widget.ListView listView, android.widget.TextView textView, android.view.View firstDivider, android.view.View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonButton = commonButton;
        this.titleBar = titleBar;
        this.pressImage = pressImage;
        this.imageView = imageView;
        this.listView = listView;
        this.textView = textView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
    /**
     * Reached from the subclass's setVariable for variable id 5; the subclass stores the listener,
     * flags it and requests a rebind.
     */
    public abstract void setDevice(@Nullable ViewEventListener device);
}

/*
 * Declares the views of the device details layout and the entry point that inflates it. Each field
 * is final and is set once by a subclass constructor, which passes in views it has already found
 * in the inflated tree. inflate passes the layout resource to DataBindingUtil. DataBindingUtil
 * picks the concrete binding class for that layout and returns it typed as this base class, so
 * callers never build a binding themselves.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the device details screen: title bar, picture, name, last online time, info rows, action and unbind buttons.
 */
public abstract class AcDeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.CustomDevItem itemFirmware;
    @NonNull
    public final com.x.fitness.views.CustomDevItem itemMac;
    @NonNull
    public final com.x.fitness.views.CustomDevItem itemName;
    @NonNull
    public final android.widget.ImageView ivDevice;
    /**
     * The included title bar arrives as its own binding object rather than as a view, so its inner
     * views are reached through titleBar's fields.
     */
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvLastOnline;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.x.fitness.views.CommonButton unbindView;

    /**
     * Subclasses pass the views in exactly this parameter order. The three CustomDevItem rows
     * share one type, so swapping two of them would still compile but would put each row in the
     * wrong field.
     */
    public AcDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.CustomDevItem itemFirmware, com.x.fitness.views.CustomDevItem itemMac, com.x.fitness.views.CustomDevItem itemName, android.widget.ImageView ivDevice, IncludeTitleWithBackBinding titleBar, android.widget.TextView tvAction, android.widget.TextView tvLastOnline, android.widget.TextView tvName, com.x.fitness.views.CommonButton unbindView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFirmware = itemFirmware;
        this.itemMac = itemMac;
        this.itemName = itemName;
        this.ivDevice = ivDevice;
        this.titleBar = titleBar;
        this.tvAction = tvAction;
        this.tvLastOnline = tvLastOnline;
        this.tvName = tvName;
        this.unbindView = unbindView;
    }

    @NonNull
    public static AcDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_device_details, root, attachToRoot);
    }
}

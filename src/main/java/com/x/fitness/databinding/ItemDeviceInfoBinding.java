/*
 * Keeps the check box, constraint root, right arrow and the label and value texts of a device
 * detail row as final fields, set once by a generated subclass. tvLabel and tvValue share one
 * declaration but are separate views. inflate asks DataBindingUtil to build the item_device_info
 * layout, so callers get the registered binding with these fields filled.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of a device detail row: label, value, check box and arrow.
 */
public abstract class ItemDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvLabel, tvValue;

    public ItemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            ConstraintLayout constraintLayout, ImageView ivRight, TextView tvLabel, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.ivRight = ivRight;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_device_info, root, attachToRoot);
    }
}

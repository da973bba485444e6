/*
 * Holds the picture, name, root and status views of a device row as final fields, set once by a
 * generated subclass. The static inflate goes through DataBindingUtil with the item_device layout.
 * The object returned is the binding class the library registers for that layout, with its views
 * already found and ready for the caller to fill.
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
 * Base binding of a bound device row: picture, name and status.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;

    public ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView nameText, android.widget.LinearLayout rootLayout, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.item_device, root, attachToRoot);
    }
}

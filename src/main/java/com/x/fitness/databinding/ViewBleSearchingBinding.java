/*
 * Abstract base for the searching view layout, holding the root ConstraintLayout, an icon
 * ImageView, a RadarView and a status TextView as final fields set once by the constructor. It
 * declares no variables, so subclasses only manage dirty flags.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.RadarView;

abstract public class ViewBleSearchingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RadarView radarView;
    @NonNull
    public final TextView statusView;

    public ViewBleSearchingBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconView
        , RadarView radarView
        , TextView statusView
        , TextView hintView
        ) {
        // localFieldCount is handed to ViewDataBinding before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.radarView = radarView;
        this.statusView = statusView;
    }
}

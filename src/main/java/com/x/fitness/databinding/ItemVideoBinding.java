/*
 * Abstract base for the video item layout, holding its root ConstraintLayout, cover ImageView and
 * two TextViews as final fields assigned once in the constructor. It declares no variables.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ItemVideoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView titleView;

    public ItemVideoBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView coverView
        , TextView titleView
        , TextView durationView
        ) {
        // The parameter order puts titleView before durationView, unlike the order of the fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverView = coverView;
        this.titleView = titleView;
        this.durationView = durationView;
    }
}

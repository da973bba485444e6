/*
 * Abstract base for the label select view. It keeps two ImageViews and a label TextView as final
 * fields and, unlike the item bindings, has no root layout field. A bindable ViewEventListener is
 * held in mHandler, and subclasses must implement setHandler to update it.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

abstract public class ViewLabelSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final TextView labelView;
    // variables
    @Bindable
    public ViewEventListener mHandler;

    public ViewLabelSelectBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , ImageView leftIconView
        , TextView labelView
        ) {
        // The views are assigned only after ViewDataBinding's constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.leftIconView = leftIconView;
        this.labelView = labelView;
    }
    public abstract void setHandler(@Nullable ViewEventListener Handler);
}

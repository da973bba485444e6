/*
 * Holds the three views of a tab item layout, its container, title text and indicator view, fixed
 * at construction so ViewTabItemBindingImpl and callers can reach them.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTabItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final android.view.View indicatorView;
    @NonNull
    public final TextView titleText;
    /**
     * Arguments come in the order container, title text, indicator, which differs from the field
     * order.
     */
    public ViewTabItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout tabContainer,
        TextView titleText,
        android.view.View indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.titleText = titleText;
        this.indicatorView = indicatorView;
    }
}

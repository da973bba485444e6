/*
 * Abstract base for the week item layout, holding the root ConstraintLayout and the date and day
 * TextViews as final fields set once by the constructor. It declares no variables.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ItemWeekBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView dayView;

    public ItemWeekBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView dateView
        , TextView dayView
        ) {
        // localFieldCount is forwarded to ViewDataBinding before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.dayView = dayView;
    }
}

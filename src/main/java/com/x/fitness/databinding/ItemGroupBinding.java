/*
 * Holds the single title view of a group row, set once through the constructor by a generated
 * subclass and left for the caller to fill with text.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a group row: its numbered title.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}

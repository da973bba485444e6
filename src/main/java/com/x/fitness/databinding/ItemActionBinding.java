/*
 * Abstract binding for the item_action row that holds its root LinearLayout and two text views,
 * all passed in by the subclass constructor.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A trained action row (item_action): name and duration.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * rootLayout is the layout root itself (slot 0 in the subclass), not a child found by id.
     */
    public ItemActionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}

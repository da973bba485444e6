/*
 * Holds the cover, detail, duration, name and root views of a program row as final fields,
 * assigned once by a generated subclass. Callers fill the views themselves after construction.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a program row: cover, name, distance with calories and duration.
 */
public abstract class ItemProgramBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameters follow the field order, which is not the order in which the subclass registers
     * the ids.
     */
    public ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage,
            TextView detailText, TextView durationText, TextView nameText, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.detailText = detailText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }
}

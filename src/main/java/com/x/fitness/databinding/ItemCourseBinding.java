/*
 * Holds typed references to the five views of a course card, which a generated subclass finds and
 * passes in once at construction. The fields are final, so they stay fixed for the binding's life,
 * and callers fill the views through them directly.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A course card (item_course): cover, name, level and duration.
 */
public abstract class ItemCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView durationText;

    /**
     * Passes the component, root and local field count to ViewDataBinding first, then stores each
     * view.
     */
    public ItemCourseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView coverView, TextView nameText, TextView levelText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverView = coverView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.durationText = durationText;
    }
}

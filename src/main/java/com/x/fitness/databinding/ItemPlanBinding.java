/*
 * Holds the count, cover, days, name and root views of a plan card as final fields, assigned once
 * by a generated subclass. Fields and constructor parameters run in alphabetical order, not the
 * order in which the ids are registered, so the subclass must map slots to match. inflate builds
 * the item_plan layout through DataBindingUtil and returns the binding registered for it.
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
 * Base binding of a plan card: cover, name, days and count.
 */
public abstract class ItemPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView daysText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView countText, android.widget.ImageView coverImage, android.widget.TextView daysText, android.widget.TextView nameText, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.coverImage = coverImage;
        this.daysText = daysText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_plan, root, attachToRoot);
    }
}

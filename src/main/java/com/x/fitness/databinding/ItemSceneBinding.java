/*
 * Holds the three views of a scene list item, the root ConstraintLayout, the picture and the name
 * text, which a subclass passes in and callers fill directly. inflate creates the item from the
 * item_scene layout through DataBindingUtil.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of a scene list item: picture and name.
 */
public abstract class ItemSceneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;

    /**
     * Stores each passed view unchanged. The subclass must pass non-null views in the order
     * rootLayout, iconImage, nameText, as the annotations and fields require.
     */
    public ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
            ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_scene, root, attachToRoot);
    }
}

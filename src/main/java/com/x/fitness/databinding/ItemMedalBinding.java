/*
 * Keeps the icon, name, progress bar, root and status views of a medal cell as final fields,
 * assigned once when a generated subclass calls this constructor. inflate delegates to
 * DataBindingUtil with the item_medal layout, so the returned binding already has these views
 * found.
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
 * Base binding of a medal cell: icon, name, status and progress.
 */
public abstract class ItemMedalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * No bound expression sets this progress bar's value, so callers set its progress directly.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;

    public ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView nameText, android.widget.ProgressBar progressBar, android.widget.LinearLayout rootLayout, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_medal, root, attachToRoot);
    }
}

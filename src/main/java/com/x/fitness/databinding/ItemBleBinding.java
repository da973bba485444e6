/*
 * Abstract binding for the item_ble row that holds five views: two image views, a progress bar, a
 * text view and the root LinearLayout. The subclass finds the views and passes them in through the
 * constructor; no inflate helper is declared here.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a scanned device row: icon, label, progress bar and status icon.
 */
public abstract class ItemBleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Parameters are not in slot order: iconImage is slot 1, progressBar slot 3, rootLayout slot
     * 0, statusIcon slot 4 and statusText slot 2.
     */
    public ItemBleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.ProgressBar progressBar, android.widget.LinearLayout rootLayout, android.widget.ImageView statusIcon, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }
}

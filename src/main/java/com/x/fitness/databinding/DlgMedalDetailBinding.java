/*
 * Declares the medal detail dialog's views. The one constructor fills each pair of fields with the
 * same view, so code may use either name, such as pbProgress or progressBar. ivBg is the only view
 * with a single name. mItem holds a listener for data binding.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.PressEffectImageView;

/**
 * Base binding of the medal detail dialog: background, close icon (also named close), medal icon,
 * name, status, progress and date.
 */
public abstract class DlgMedalDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg, ivMedalIcon, medalImage;
    @NonNull
    public final PressEffectImageView closeIcon, close;
    @NonNull
    public final ProgressBar pbProgress, progressBar;
    @NonNull
    public final TextView tvCreateTime, tvMedalName, tvMedalStatus, tvProgress, timeText, nameText, statusText, progressText;

    @Bindable
    protected ViewEventListener mItem;

    public DlgMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
            PressEffectImageView closeIcon, ImageView ivMedalIcon, ProgressBar pbProgress, TextView tvCreateTime,
            TextView tvMedalName, TextView tvMedalStatus, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        // Chained assignment: both names point to one PressEffectImageView, so a listener or image
        // set through either name affects the same view.
        this.closeIcon = this.close = closeIcon;
        this.ivMedalIcon = this.medalImage = ivMedalIcon;
        // Same pairing for the progress bar and, below, for each text view; changing one name's
        // view without the other would split the pair.
        this.pbProgress = this.progressBar = pbProgress;
        this.tvCreateTime = this.timeText = tvCreateTime;
        this.tvMedalName = this.nameText = tvMedalName;
        this.tvMedalStatus = this.statusText = tvMedalStatus;
        this.tvProgress = this.progressText = tvProgress;
    }
}

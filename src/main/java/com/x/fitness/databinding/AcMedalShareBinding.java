/*
 * Declares the views of the medal share layout, one bindable presenter, and an inflate entry
 * point. A subclass fills every view field once through the constructor and implements
 * setPresenter. inflate hands R.layout.ac_medal_share to DataBindingUtil, which returns the
 * concrete binding for that layout typed as this base class.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import b.i.a.callback.ViewEventListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the medal share screen: the title bar with its back and share buttons and the share card.
 */
public abstract class AcMedalShareBinding extends ViewDataBinding {
    /**
     * Despite its name, this is a ConstraintLayout, not an image view.
     */
    @NonNull
    public final ConstraintLayout bgImage;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    /**
     * backButton and shareButton are separate ImageView fields here, distinct from the titleBar
     * binding.
     */
    @NonNull
    public final ImageView medalImage, qrCode, timeImage, userImage, backButton, shareButton;
    @NonNull
    public final TextView medalDate, medalName, medalDescription, userName, sourceText, cardText, spinText;
    @NonNull
    public final View divider;

    /**
     * Several parameters share a type, such as the six ImageViews and seven TextViews, so a
     * subclass must pass them in this exact order; a swap would compile but wire the wrong views.
     */
    public AcMedalShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bgImage,
            IncludeTitleWithBackBinding titleBar, ImageView medalImage, ImageView qrCode, ImageView timeImage,
            ImageView userImage, ImageView backButton, ImageView shareButton, TextView medalDate, TextView medalName,
            TextView medalDescription, TextView userName, TextView sourceText, TextView cardText, TextView spinText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.titleBar = titleBar;
        this.medalImage = medalImage;
        this.qrCode = qrCode;
        this.timeImage = timeImage;
        this.userImage = userImage;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.medalDate = medalDate;
        this.medalName = medalName;
        this.medalDescription = medalDescription;
        this.userName = userName;
        this.sourceText = sourceText;
        this.cardText = cardText;
        this.spinText = spinText;
        this.divider = divider;
    }

    @Bindable
    protected ViewEventListener mPresenter;

    /**
     * Accepts null, so any layout expression using the presenter must tolerate its absence.
     */
    public abstract void setPresenter(@Nullable ViewEventListener presenter);

    @NonNull
    public static AcMedalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_medal_share, root, attachToRoot);
    }
}

package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

/**
 * Base binding of the safety notice screen: the title bar (also named includeTitle) and the
 * "I know" button that starts the workout (backButton).
 */
public abstract class AcSportsSafetyBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton backButton;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar, includeTitle;

    public AcSportsSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton backButton,
            IncludeTitleWithBackBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // titleBar and includeTitle are the same object, so either name reaches the same include.
        this.titleBar = includeTitle = titleBar;
    }
}

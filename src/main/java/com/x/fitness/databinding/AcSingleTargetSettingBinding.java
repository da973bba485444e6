/*
 * Holds the single-target screen's title bar binding, two texts, the wheel and two buttons as
 * final fields, all set once by the constructor, with no bindable variable.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.WheelView;

/**
 * Base binding of the single-target screen (rope, pull-up): the value picked on the wheel, the
 * custom-target button (backButton) and the start button.
 */
public abstract class AcSingleTargetSettingBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; the subclass makes this binding its container.
     */
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final TextView labelText, valueText;
    @NonNull
    public final WheelView wheel;
    @NonNull
    public final CommonButton backButton, commonButton;

    /**
     * Parameter order is title bar, labelText, valueText, wheel, backButton, commonButton.
     * AcSingleTargetSettingBindingImpl passes binding slots 1 to 6 in exactly this sequence.
     */
    public AcSingleTargetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleWithBackBinding titleBar, TextView labelText, TextView valueText, WheelView wheel,
            CommonButton backButton, CommonButton commonButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.wheel = wheel;
        this.backButton = backButton;
        this.commonButton = commonButton;
    }
}

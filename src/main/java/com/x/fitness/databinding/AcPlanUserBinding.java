/*
 * Holds the plan-user screen's confirm button, three text inputs, included title bar, two arrow
 * images, one label and three wheel views as final fields. The constructor takes thirty-one views;
 * of these, it stores eleven and does not store the other text and plain views. The bindable
 * mPlanModel is left for the implementing class to fill through setVariable.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.PressEffectImageView;
import com.x.fitness.views.WheelView;

public abstract class AcPlanUserBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton confirmButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final PressEffectImageView firstArrow;
    @NonNull
    public final PressEffectImageView secondArrow;
    /**
     * Filled from the ninth of the eleven TextView arguments. The other text views are not kept.
     */
    @NonNull
    public final TextView label;
    /**
     * The three wheels are the last three constructor arguments, taken in first-to-third order.
     */
    @NonNull
    public final WheelView firstWheel;
    @NonNull
    public final WheelView secondWheel;
    @NonNull
    public final WheelView thirdWheel;
    /**
     * Set by AcPlanUserBindingImpl when setVariable receives id 5.
     */
    @Bindable
    public ViewEventListener mPlanModel;

    public AcPlanUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton confirmButton, EditText firstInput, EditText secondInput, EditText thirdInput, IncludeTitleWithBackBinding titleBar, PressEffectImageView firstArrow, PressEffectImageView secondArrow, TextView firstUnit, TextView second, TextView sencond_unit, TextView third, TextView third_unit, TextView title, TextView tv_age, TextView tv_age_unit, TextView label, TextView tv_height, TextView tv_height_unit, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, View eighthView, View ninthView, View tenthView, WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.titleBar = titleBar;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.label = label;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }
}

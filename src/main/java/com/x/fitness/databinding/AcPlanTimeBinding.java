/*
 * Holds the plan-time screen's confirm button, included title bar and two text views as final
 * fields set once by the constructor. It also declares the bindable mPlanModel, which the
 * implementing class fills through setVariable.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

public abstract class AcPlanTimeBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton confirmButton;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final TextView firstTimeText;
    @NonNull
    public final TextView secondTimeText;
    /**
     * AcPlanTimeBindingImpl assigns this when setVariable receives id 5. Any other id leaves it
     * unchanged.
     */
    @Bindable
    public ViewEventListener mPlanModel;

    public AcPlanTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton confirmButton, IncludeTitleWithBackBinding titleBar, TextView firstTimeText, TextView secondTime, TextView thirdTime, TextView forthTime, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.firstTimeText = firstTimeText;
        this.secondTimeText = forthTime;
    }
}

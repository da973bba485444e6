/*
 * Declares the plan ability layout's views as final fields and a bindable presenter that a
 * concrete subclass stores through setPresenter. inflate builds that subclass from
 * R.layout.ac_plan_ability. The constructor only stores the views it is handed, so every view
 * lookup has to happen before it runs.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.CommonButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the plan ability screen: seven ability options, the level text and the confirm button.
 */
public abstract class AcPlanAbilityBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton confirmButton;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final TextView ability1, ability2, ability3, ability4, ability5, ability6, ability7, levelText;

    /**
     * Arguments arrive as ability7, ability6, ability5, ability4, ability2, ability1, levelText,
     * ability3, which is not the field order. Callers must keep this sequence, because swapping
     * two TextView arguments still compiles but crosses the fields.
     */
    public AcPlanAbilityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton confirmButton,
            IncludeTitleWithBackBinding titleBar, TextView ability7, TextView ability6, TextView ability5,
            TextView ability4, TextView ability2, TextView ability1, TextView levelText, TextView ability3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.ability7 = ability7;
        this.ability6 = ability6;
        this.ability5 = ability5;
        this.ability4 = ability4;
        this.ability2 = ability2;
        this.ability1 = ability1;
        this.levelText = levelText;
        this.ability3 = ability3;
    }

    /**
     * Holds the listener given to setPresenter; this base class never reads it itself.
     */
    @Bindable
    protected ViewEventListener mPresenter;

    public abstract void setPresenter(@Nullable ViewEventListener presenter);

    @NonNull
    public static AcPlanAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_plan_ability, root, attachToRoot);
    }
}

/*
 * Abstract base for the settings screen binding. It keeps the action button, the included title
 * bar binding and five UserInfoItem rows as public fields. It also declares a bindable
 * clickHandler, which subclasses must set through setClickHandler. The trailing plain view
 * argument is accepted but not stored.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

public abstract class AcSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final IncludeTitleWithBackBinding includeTitle;
    @NonNull
    public final com.x.fitness.views.UserInfoItem aboutItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem languageItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem measureItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem privacyItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem safetyItem;

    // variables
    @Bindable
    public ViewEventListener clickHandler;


    public AcSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , IncludeTitleWithBackBinding includeTitle
        , com.x.fitness.views.UserInfoItem aboutItem
        , com.x.fitness.views.UserInfoItem languageItem
        , com.x.fitness.views.UserInfoItem measureItem
        , com.x.fitness.views.UserInfoItem privacyItem
        , com.x.fitness.views.UserInfoItem safetyItem
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.actionButton = actionButton;
            this.includeTitle = includeTitle;
            this.aboutItem = aboutItem;
            this.languageItem = languageItem;
            this.measureItem = measureItem;
            this.privacyItem = privacyItem;
            this.safetyItem = safetyItem;
    }
    /**
     * AcSettingsBindingImpl stores the handler, marks its dirty bit, notifies property id 5 and
     * requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ViewEventListener clickHandler);

}

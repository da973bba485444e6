package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

/**
 * Base for the settings layout; it exposes the action button, the title, five user info rows, and
 * the bindable clickHandler.
 */
public abstract class AcSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final IncludeTitleWithBackBinding includeTitle;
    @NonNull
    public final com.x.fitness.views.UserInfoItem userInfo1;
    @NonNull
    public final com.x.fitness.views.UserInfoItem userInfo2;
    @NonNull
    public final com.x.fitness.views.UserInfoItem userInfo3;
    @NonNull
    public final com.x.fitness.views.UserInfoItem userInfo4;
    @NonNull
    public final com.x.fitness.views.UserInfoItem userInfo5;

    // variables
    @Bindable
    public ViewEventListener clickHandler;


    /**
     * The trailing view parameter is accepted but not stored in any field.
     */
    public AcSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , IncludeTitleWithBackBinding includeTitle
        , com.x.fitness.views.UserInfoItem userInfo1
        , com.x.fitness.views.UserInfoItem userInfo2
        , com.x.fitness.views.UserInfoItem userInfo3
        , com.x.fitness.views.UserInfoItem userInfo4
        , com.x.fitness.views.UserInfoItem userInfo5
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.actionButton = actionButton;
            this.includeTitle = includeTitle;
            this.userInfo1 = userInfo1;
            this.userInfo2 = userInfo2;
            this.userInfo3 = userInfo3;
            this.userInfo4 = userInfo4;
            this.userInfo5 = userInfo5;
    }
    /**
     * Implementations must flag the handler dirty and notify property 5 so that observers see the
     * change.
     */
    public abstract void setClickHandler(@Nullable ViewEventListener clickHandler);

}

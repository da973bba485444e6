/*
 * Holds the three pieces of the settings layout, which a subclass fills once through the
 * constructor.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the device settings screen: title bar, name row and style row.
 */
public abstract class AcFactorySettingBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.UserInfoItem nameItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem phoneItem;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;

    /**
     * Both rows are UserInfoItem, so a subclass swapping nameItem and phoneItem would compile but
     * wire the wrong rows.
     */
    public AcFactorySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.UserInfoItem nameItem, com.x.fitness.views.UserInfoItem phoneItem, IncludeTitleWithBackBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameItem = nameItem;
        this.phoneItem = phoneItem;
        this.titleBar = titleBar;
    }
}

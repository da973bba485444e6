package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the user-info screen; the UserInfoItem fields are filled by the Impl subclass.
 */
public abstract class AcUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final com.x.fitness.views.UserInfoItem nameItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem genderItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem birthdayItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem heightItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem weightItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem phoneItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem emailItem;
    /**
     * The trailing line view is accepted but not stored.
     */
    public AcUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, com.x.fitness.views.UserInfoItem nameItem, com.x.fitness.views.UserInfoItem genderItem, com.x.fitness.views.UserInfoItem birthdayItem, com.x.fitness.views.UserInfoItem heightItem, com.x.fitness.views.UserInfoItem weightItem, com.x.fitness.views.UserInfoItem phoneItem, com.x.fitness.views.UserInfoItem emailItem, android.view.View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.nameItem = nameItem;
        this.genderItem = genderItem;
        this.birthdayItem = birthdayItem;
        this.heightItem = heightItem;
        this.weightItem = weightItem;
        this.phoneItem = phoneItem;
        this.emailItem = emailItem;
    }
}

/*
 * Holds the non-null views of a screen with an included title bar and seven UserInfoItem rows,
 * from avatar through weight, set once by a subclass from mapped views.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final com.x.fitness.views.UserInfoItem avatarItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem birthdayItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem genderItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem heightItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem heartRateItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem nicknameItem;
    @NonNull
    public final com.x.fitness.views.UserInfoItem weightItem;
    /**
     * The parameter order is fixed, and all seven rows share one type. A subclass that passes
     * slots in another order would give each field the wrong row with no type error.
     */
    public AcUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, com.x.fitness.views.UserInfoItem avatarItem, com.x.fitness.views.UserInfoItem birthdayItem, com.x.fitness.views.UserInfoItem genderItem, com.x.fitness.views.UserInfoItem heightItem, com.x.fitness.views.UserInfoItem heartRateItem, com.x.fitness.views.UserInfoItem nicknameItem, com.x.fitness.views.UserInfoItem weightItem, android.view.View line) {
        // Passes the observed-child count straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.avatarItem = avatarItem;
        this.birthdayItem = birthdayItem;
        this.genderItem = genderItem;
        this.heightItem = heightItem;
        this.heartRateItem = heartRateItem;
        this.nicknameItem = nicknameItem;
        this.weightItem = weightItem;
    }
}

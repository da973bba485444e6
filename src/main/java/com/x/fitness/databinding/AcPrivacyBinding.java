/*
 * Holds the privacy screen's included title bar and four user-info item views as final fields.
 * There is no bindable variable here. The constructor also receives one plain view, which it does
 * not store.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.UserInfoItem;

public abstract class AcPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    /**
     * In AcPrivacyBindingImpl the four info items come from slots 6, 4, 5 and 3, in field order.
     */
    @NonNull
    public final UserInfoItem firstInfoItem;
    @NonNull
    public final UserInfoItem secondInfoItem;
    @NonNull
    public final UserInfoItem thirdInfoItem;
    @NonNull
    public final UserInfoItem fourthInfoItem;

    /**
     * The local field count is passed on to ViewDataBinding, which sizes its table of observed
     * fields by it.
     */
    public AcPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleWithBackBinding titleBar, UserInfoItem firstInfoItem, UserInfoItem secondInfoItem, UserInfoItem thirdInfoItem, UserInfoItem fourthInfoItem, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.firstInfoItem = firstInfoItem;
        this.secondInfoItem = secondInfoItem;
        this.thirdInfoItem = thirdInfoItem;
        this.fourthInfoItem = fourthInfoItem;
    }
}

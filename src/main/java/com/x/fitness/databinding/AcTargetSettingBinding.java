/*
 * Holds the non-null views of a screen with a title bar, a TabLayout, a ViewPager2 and a
 * CommonButton, supplied by a subclass from its mapped view array.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcTargetSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.CommonButton commonButton;
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Stores the views exactly as passed, so the subclass decides which slot feeds each parameter
     * and must follow this argument order.
     */
    public AcTargetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.CommonButton commonButton, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, com.google.android.material.tabs.TabLayout tabLayout, android.view.View lineTime, android.view.View lineWeekly, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonButton = commonButton;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

/*
 * Holds the non-null views of a screen with a title bar, a ListView inside a refresh layout, an
 * ImageView, a TextView and a CommonButton, filled in by a subclass from mapped views.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcUserCoursesBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.CommonButton commonButton;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * The base class stores each view as given, so the subclass must pass its slots in exactly
     * this parameter order.
     */
    public AcUserCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.CommonButton commonButton, android.widget.ListView listView, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, android.widget.ImageView imageView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView textView, android.view.View line) {
        // _localFieldCount tells ViewDataBinding how many child objects are observed; the subclass
        // passes 1, for the title bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonButton = commonButton;
        this.listView = listView;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }
}

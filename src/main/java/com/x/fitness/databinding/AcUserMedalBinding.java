/*
 * Holds the non-null views of a screen with a title bar, a GridView inside a refresh layout, an
 * image and two text views, supplied by a subclass from mapped views.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcUserMedalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView gridView;
    @NonNull
    public final com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    /**
     * Field names differ from the parameter names: firstTextView receives the numberTextView
     * argument and secondTextView receives the textView argument. Call sites must follow the
     * parameter list, not the field names.
     */
    public AcUserMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView gridView, com.x.fitness.databinding.IncludeTitleWithBackBinding titleBar, android.widget.ImageView imageView, android.widget.ImageView additional, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView numberTextView, android.widget.TextView otherTextView, android.widget.TextView textView, android.view.View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        // Fills firstTextView from the numberTextView argument, so that argument's position
        // decides which view it holds.
        this.firstTextView = numberTextView;
        this.secondTextView = textView;
    }
}

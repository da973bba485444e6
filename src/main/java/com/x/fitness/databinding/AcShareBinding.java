/*
 * Abstract base for the share screen binding. It keeps the root ConstraintLayout, the included
 * title bar binding and three image views as fields. It also declares a bindable clickHandler, set
 * through setClickHandler. The imageView, targetImageView, targetTextView and textView arguments
 * are accepted but not stored.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

public abstract class AcShareBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncludeTitleWithBackBinding includeTitle;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;

    // variables
    @Bindable
    public ViewEventListener clickHandler;


    public AcShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , IncludeTitleWithBackBinding includeTitle
        , ImageView imageView
        , ImageView targetImageView
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , TextView targetTextView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.includeTitle = includeTitle;
            this.imageView1 = imageView1;
            this.imageView2 = imageView2;
            this.imageView3 = imageView3;
    }
    /**
     * AcShareBindingImpl stores the handler, sets dirty bit 0x2, notifies property id 5 and
     * requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ViewEventListener clickHandler);

}

/*
 * Abstract base for the scene mode screen binding: it stores only the included title bar binding,
 * while the button, image, text and plain view arguments are accepted but not kept in fields.
 */
package com.x.fitness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AcSceneModeBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleWithBackBinding includeTitle;

    public AcSceneModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.x.fitness.views.CommonButton commonButton
        , IncludeTitleWithBackBinding includeTitle
        , android.widget.ImageView imageView
        , android.widget.TextView targetTextview
        , android.widget.TextView textView
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.includeTitle = includeTitle;
    }

}

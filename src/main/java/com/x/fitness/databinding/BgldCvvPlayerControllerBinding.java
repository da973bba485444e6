package com.x.fitness.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the video player's controller bar; no code reads its views.
 */
public abstract class BgldCvvPlayerControllerBinding extends ViewDataBinding {
    /**
     * There are no view fields; only the local field count is passed on, which is 0 in the Impl.
     */
    public BgldCvvPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

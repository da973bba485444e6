/*
 * Abstract binding for fragment_target that holds two text views and a WheelView, which the
 * subclass finds and passes to the constructor. Callers create an instance through inflate, which
 * delegates to DataBindingUtil with R.layout.fragment_target.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;
import com.x.fitness.views.WheelView;

/**
 * Base binding of one target page: the unit, the picked value (unitText) and the wheel.
 */
public abstract class FragmentTargetBinding extends ViewDataBinding {
    @NonNull
    public final TextView unitLabel, unitText;
    @NonNull
    public final WheelView wheel;

    /**
     * Parameters follow the subclass's slot order: unitLabel is slot 1, unitText slot 2 and wheel
     * slot 3.
     */
    public FragmentTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView unitLabel,
            TextView unitText, WheelView wheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitLabel = unitLabel;
        this.unitText = unitText;
        this.wheel = wheel;
    }

    @NonNull
    public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil maps to this layout. With attachToRoot false, root
        // only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_target, root, attachToRoot);
    }
}

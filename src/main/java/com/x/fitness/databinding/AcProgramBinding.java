/*
 * Holds the program screen's views as final fields, filled once by the constructor, and offers
 * inflate to build the binding for R.layout.ac_program. Unlike the ability and records bindings,
 * it declares no bindable variable or setter, so whatever the screen shows must be written
 * straight to these views by the caller.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import com.x.fitness.views.CommonButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the program screen: name, chart with its legend, the figures and the start button.
 */
public abstract class AcProgramBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton startButton;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final ImageView legendView, primaryLegend;
    @NonNull
    public final LineChart chart;
    /**
     * Each figure has a value view and a separate unit view, such as calorieText with
     * calorieUnitText, so a value and its unit are set independently.
     */
    @NonNull
    public final TextView calorieText, calorieUnitText, distanceText, distanceUnitText, durationText, durationUnitText,
            nameText, titleView, secondaryLegend;
    @NonNull
    public final View splitView1, splitView2;

    /**
     * Views are passed grouped by type, in the same order as the fields are declared, and each is
     * stored unchanged.
     */
    public AcProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton startButton,
            IncludeTitleWithBackBinding titleBar, ImageView legendView, ImageView primaryLegend, LineChart chart,
            TextView calorieText, TextView calorieUnitText, TextView distanceText, TextView distanceUnitText,
            TextView durationText, TextView durationUnitText, TextView nameText, TextView titleView,
            TextView secondaryLegend, View splitView1, View splitView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.titleBar = titleBar;
        this.legendView = legendView;
        this.primaryLegend = primaryLegend;
        this.chart = chart;
        this.calorieText = calorieText;
        this.calorieUnitText = calorieUnitText;
        this.distanceText = distanceText;
        this.distanceUnitText = distanceUnitText;
        this.durationText = durationText;
        this.durationUnitText = durationUnitText;
        this.nameText = nameText;
        this.titleView = titleView;
        this.secondaryLegend = secondaryLegend;
        this.splitView1 = splitView1;
        this.splitView2 = splitView2;
    }

    @NonNull
    public static AcProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding class registered for this layout, typed here
        // by the generic return. When attachToRoot is false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.ac_program, root, attachToRoot);
    }
}

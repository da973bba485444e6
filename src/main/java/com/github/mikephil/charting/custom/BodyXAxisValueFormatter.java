package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * X-axis labels for the records bar chart: bars sit at x = 1, 2, 3 ..., and bar x shows the
 * x-th label given to setBodyXAxisValue; positions without a label show nothing.
 */
public class BodyXAxisValueFormatter extends ValueFormatter {
    private List<String> labels = new ArrayList<>();

    public BodyXAxisValueFormatter(BarLineChartBase<?> chart) {
    }

    public void setBodyXAxisValue(List<String> labels) {
        // The list is kept, not copied, and must not be null, since getFormattedValue calls size
        // on it.
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounding lets a position like 0.9999 still reach bar 1. Position 0 gives index -1 and an
        // empty label.
        int index = Math.round(value) - 1;
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}

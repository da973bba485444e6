// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Range, lines and labels of one axis; the fields are read when drawing. */
public abstract class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public Float axisMinimum;
    public Float axisMaximum;
    public int axisLineColor = 0xff888888;
    public int gridColor = 0xffdddddd;
    public float gridLineWidth = 1f;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public boolean forceLabels;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Width in pixels. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /**
     * Where labels go between min and max: count values evenly spread from min to max, or, with
     * granularity on, every step (a multiple of the granularity) from the first multiple >= min.
     */
    public float[] labelValues(float min, float max) {
        int count = Math.max(labelCount, 2);
        // Without granularity, the labels split the range evenly and are not rounded to tidy
        // steps, as MPAndroidChart's axis renderer would round them.
        if (!granularityEnabled || forceLabels) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + (max - min) * i / (count - 1);
            }
            return values;
        }
        float step = (float) Math.ceil((max - min) / count / granularity) * granularity;
        step = Math.max(step, granularity);
        float first = (float) Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + i * step;
        }
        return values;
    }
}

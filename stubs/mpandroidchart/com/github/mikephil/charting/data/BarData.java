// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bars of a BarChart; realBarWidth (pixels) overrides the width taken from the x spacing. */
public class BarData extends ChartData<IBarDataSet> {
    public float realBarWidth;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setRealBarWidth(float width) {
        realBarWidth = width;
    }
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A bar data set. */
public interface IBarDataSet extends IDataSet<BarEntry> {
    /** Colour of the highlighted bar, alpha included. */
    int getHighLightColor();

    /** Corner radius in pixels, 0 for square bars. */
    float getRoundRadius();
}

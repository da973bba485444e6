// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A line's data set. */
public interface ILineDataSet extends IDataSet<Entry> {
    /** In dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

/** The x axis, always drawn below the data. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored here, so the axis is always at the bottom; MPAndroidChart's default position is TOP.
     */
    public void setPosition(XAxisPosition position) {
    }
}

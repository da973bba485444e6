// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

/** A y axis; its labels are drawn outside the data, left of it. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    /** Every caller sets the axis maximum itself, so no space is added on top. */
    public void setSpaceTop(float percent) {
    }
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

/** The chart's description text; this app sets none, so nothing is drawn. */
public class Description extends ComponentBase {
}

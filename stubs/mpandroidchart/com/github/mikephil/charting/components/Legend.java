// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

/** The legend; the app turns it off and draws its own, so nothing is drawn. */
public class Legend extends ComponentBase {
}

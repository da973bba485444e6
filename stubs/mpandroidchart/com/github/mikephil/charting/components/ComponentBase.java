// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.components;

import android.content.res.Resources;

/** Shared settings of the axes, description and legend; the fields are read when drawing. */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xff000000;
    public float textSize = 10 * Resources.getSystem().getDisplayMetrics().density;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Size in pixels. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    /** Labels keep their plain placement. */
    public void setXOffset(float xOffset) {
    }
}

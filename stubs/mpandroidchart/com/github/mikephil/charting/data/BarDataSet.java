// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars, optionally with round corners; the highlighted bar takes the highlight colour. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    /**
     * MPAndroidChart defaults the highlight colour to light orange; this stub uses black.
     */
    private int highLightColor = 0xff000000;
    private int highLightAlpha = 120;
    private boolean roundEnable;
    private float roundRadius;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Entries carry no icons. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getHighLightColor() {
        return (highLightColor & 0xffffff) | (highLightAlpha << 24);
    }

    public void setRoundEnable(boolean enabled) {
        roundEnable = enabled;
    }

    public void setRoundRadius(float radius) {
        roundRadius = radius;
    }

    @Override
    public float getRoundRadius() {
        return roundEnable ? roundRadius : 0;
    }
}

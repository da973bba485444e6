// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Turns values into label text. Every kind of label falls back to getFormattedValue, which shows
 * at most two decimals (3.0 as "3", 1.8599 as "1.86").
 */
public abstract class ValueFormatter {
    private static final DecimalFormat FORMAT = new DecimalFormat("0.##");

    /**
     * MPAndroidChart's base version returns String.valueOf, e.g. "3.0".
     */
    public String getFormattedValue(float value) {
        synchronized (FORMAT) {
            return FORMAT.format(value);
        }
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}

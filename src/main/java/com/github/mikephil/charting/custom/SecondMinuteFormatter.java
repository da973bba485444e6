package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * X-axis labels for charts whose x is seconds: shown as minutes and seconds, e.g. 125 gives
 * "02:05" and 3900 gives "65:00"; negative values show as "00:00".
 */
public class SecondMinuteFormatter extends ValueFormatter {

    public SecondMinuteFormatter(BarLineChartBase<?> chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 59.9 shows as "00:59". Minutes are not capped at 59.
        int seconds = Math.max(0, (int) value);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

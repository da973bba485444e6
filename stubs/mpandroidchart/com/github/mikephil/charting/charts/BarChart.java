// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * One bar per entry, centred on its x, from 0 up to its y, with its value above it; the
 * highlighted bar of the first data set takes that set's highlight colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final RectF bar = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    /** Highlights the bar at this index of the first data set. */
    public void setDefaultHightLightIndex(int index) {
        highlightIndex = index;
        invalidate();
    }

    /** Values are always drawn above the bars, and no shadow behind them. */
    public void setDrawValueAboveBar(boolean above) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float width = data.realBarWidth > 0 ? data.realBarWidth : (toX(1) - toX(0)) * 0.8f;
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float x = toX(e.getX());
                bar.set(x - width / 2, toY(Math.max(e.getY(), yMin)), x + width / 2, toY(Math.max(0, yMin)));
                paint.setStyle(Paint.Style.FILL);
                // The highlighted bar takes the highlight colour in place of its own here;
                // MPAndroidChart instead draws the highlight over the bar, using the set's
                // highlight alpha.
                paint.setColor(s == 0 && i == highlightIndex ? set.getHighLightColor() : set.getColor());
                canvas.drawRoundRect(bar, set.getRoundRadius(), set.getRoundRadius(), paint);
                if (set.isDrawValuesEnabled() && drawValues()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), x, bar.top - 6, paint);
                }
            }
        }
    }
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Each data set as straight segments through its points, filled below if asked, values on top. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Path path = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            path.reset();
            for (int i = 0; i < values.size(); i++) {
                float x = toX(values.get(i).getX());
                float y = toY(values.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(toX(values.get(values.size() - 1).getX()), content.bottom);
                fill.lineTo(toX(values.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill alpha is fixed at 0x55 here, whereas MPAndroidChart takes the data
                // set's fill alpha.
                paint.setColor((set.getFillColor() & 0xffffff) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            // Only the line is stroked, whereas MPAndroidChart by default also draws a circle at
            // each point.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawValuesEnabled() && drawValues()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                for (Entry e : values) {
                    canvas.drawText(set.getValueFormatter().getPointLabel(e), toX(e.getX()), toY(e.getY()) - 6, paint);
                }
            }
        }
    }
}

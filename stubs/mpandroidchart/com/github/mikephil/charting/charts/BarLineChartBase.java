// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// members this app calls, drawing the given data plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A chart with an x axis below and a y axis on the left: grid lines, axis lines and labels (text
 * from the axes' formatters), then the data drawn by the subclass. A tap selects the entry of the
 * first data set nearest in x and tells the listener.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, and the value range it shows. */
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    /** Index of the highlighted entry in the first data set, -1 for none. */
    protected int highlightIndex = -1;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn here, so its settings have no effect; MPAndroidChart draws it
     * by default.
     */
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private int maxVisibleCount = 100;
    private float minOffset;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        minOffset = 15 * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlightIndex = -1;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Picks up changed values. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Drops the data sets without redrawing. */
    public void clearValuesNotRefresh() {
        if (data != null) {
            data.clearValues();
        }
    }

    /** Draws at once, without animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Value labels are left out when the data has this many entries or more. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** Space in pixels around the drawn area. */
    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    /** The chart neither drags nor zooms and has no grid background. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra x range on each side of the data, so bars are not cut in half. */
    protected float xPadding() {
        return 0;
    }

    protected abstract void drawData(Canvas canvas);

    protected boolean drawValues() {
        return data.entryCount < maxVisibleCount;
    }

    protected float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Works out the value ranges and the area left once the axis labels have room. */
    private void prepare() {
        xMin = xAxis.axisMinimum != null ? xAxis.axisMinimum : data.xMin - xPadding();
        xMax = xAxis.axisMaximum != null ? xAxis.axisMaximum : data.xMax + xPadding();
        // Without set limits, the y range runs from the lower of 0 and the data minimum up to the
        // data maximum, with no margin. MPAndroidChart's YAxis adds 10% of the range above and
        // below by default.
        yMin = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : Math.min(0, data.yMin);
        yMax = axisLeft.axisMaximum != null ? axisLeft.axisMaximum : data.yMax;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float left = minOffset;
        if (axisLeft.enabled) {
            paint.setTextSize(axisLeft.textSize);
            float widest = 0;
            for (float v : axisLeft.labelValues(yMin, yMax)) {
                widest = Math.max(widest, paint.measureText(axisLeft.valueFormatter.getAxisLabel(v, axisLeft)));
            }
            left += widest + 4;
        }
        float bottom = minOffset + (xAxis.enabled ? xAxis.textSize + 8 : 0);
        content.set(left, minOffset, getWidth() - minOffset, getHeight() - bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0) {
            return;
        }
        prepare();
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.enabled) {
            paint.setTextSize(axisLeft.textSize);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : axisLeft.labelValues(yMin, yMax)) {
                float y = toY(v);
                if (axisLeft.drawGridLines) {
                    paint.setColor(axisLeft.gridColor);
                    paint.setStrokeWidth(axisLeft.gridLineWidth);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                paint.setColor(axisLeft.textColor);
                canvas.drawText(axisLeft.valueFormatter.getAxisLabel(v, axisLeft), content.left - 4,
                        y + axisLeft.textSize / 3, paint);
            }
            if (axisLeft.drawAxisLine) {
                paint.setColor(axisLeft.axisLineColor);
                paint.setStrokeWidth(1);
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (xAxis.enabled) {
            paint.setTextSize(xAxis.textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : xAxis.labelValues(xMin, xMax)) {
                float x = toX(v);
                if (xAxis.drawGridLines) {
                    paint.setColor(xAxis.gridColor);
                    paint.setStrokeWidth(xAxis.gridLineWidth);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                paint.setColor(xAxis.textColor);
                canvas.drawText(xAxis.valueFormatter.getAxisLabel(v, xAxis), x,
                        content.bottom + 4 + xAxis.textSize, paint);
            }
            if (xAxis.drawAxisLine) {
                paint.setColor(xAxis.axisLineColor);
                paint.setStrokeWidth(1);
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        drawData(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            prepare();
            List<? extends Entry> values = data.getDataSetByIndex(0).getValues();
            float nearest = Float.MAX_VALUE;
            int index = -1;
            for (int i = 0; i < values.size(); i++) {
                float distance = Math.abs(toX(values.get(i).getX()) - event.getX());
                if (distance < nearest) {
                    nearest = distance;
                    index = i;
                }
            }
            // A second tap on the same entry keeps it selected here; MPAndroidChart clears the
            // highlight and calls onNothingSelected.
            if (index >= 0) {
                highlightIndex = index;
                invalidate();
                Entry e = values.get(index);
                if (listener != null) {
                    listener.onValueSelected(e, new Highlight(e.getX(), e.getY()));
                }
            }
        }
        return true;
    }
}

/*
 * Turns a page of program details into a line chart on the program page. A missing or empty list
 * shows a toast and hides the title, legend and chart. Otherwise each detail adds two points to a
 * primary series and two to a second series, at its start and end index scaled by 60. The largest
 * x and y seen set the axis maxima. Both series share styling and a label formatter, and the
 * second one also makes both legends visible.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.net.api.ResultCallback;

import app.util.io.ByteUtils;

import io.reactivex.disposables.Disposable;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.x.fitness.activities.ProgramActivity;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import b.i.a.util.NetworkUtils;

public class ProgramChartCallback implements ResultCallback {
    public final ProgramActivity activity;

    public ProgramChartCallback(ProgramActivity programActivity) {
        this.activity = programActivity;
    }

    @Override // app.net.api.ResultCallback
    public void onFailure(int code, String msg) {
        // Only failures are logged, with code and message under the "http" tag; onError shows the
        // same toast without logging.
        Log.e("http", "get program failure for code=" + code + ";msg=" + msg);
        this.activity.showToast(2131755241);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showToast(2131755241);
    }

    @Override
    public void onComplete() {
        this.activity.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.disposable = d;
    }

    @Override // app.net.api.ResultCallback
    public void onSuccess(Object o) {
        PageInfo pageInfo = (PageInfo) o;
        ProgramActivity programActivity = this.activity;
        List<ProgramDetailInfo> list = pageInfo.getList();
        Objects.requireNonNull(programActivity);
        // Nothing below runs for an empty page, so the activity's details field keeps its previous
        // list.
        if (list == null || list.size() <= 0) {
            this.activity.showToast(2131755240);
            NetworkUtils.setVisibilityIfChanged(this.activity.binding.titleView, View.GONE);
            NetworkUtils.setVisibilityIfChanged(this.activity.binding.legendView, View.GONE);
            NetworkUtils.setVisibilityIfChanged(this.activity.binding.chart, View.GONE);
            return;
        }
        this.activity.details = list;
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> secondEntries = new ArrayList<>();
        // A non-zero measure setting shows the values converted to imperial units
        boolean useImperial = AppUtils.getUnitType(this.activity) != 0;
        // Both maxima start at 0 and only grow, so negative times or values never lower the axis
        // limits.
        int maxTime = 0;
        int maxValue = 0;
        if (list.size() > 0) {
            for (ProgramDetailInfo programDetailInfo : list) {
                // For type 1 in imperial mode value1 is multiplied by 0.6214, rounded and divided
                // by 10, e.g. 100 gives 6.2; otherwise type 1 divides by 10; other types use the
                // raw value; a null value1 gives 0.
                float value = programDetailInfo.getValue1() == null ? 0.0f : this.activity.program.getType().intValue() != 1 ? programDetailInfo.getValue1().intValue() * 1.0f : useImperial ? ByteUtils.round(programDetailInfo.getValue1().intValue() * 0.6214f) / 10.0f : programDetailInfo.getValue1().intValue() / 10.0f;
                // Indexes are scaled by 60; e.g. startIndex 2 and endIndex 5 give x values 120 and
                // 300.
                int startTime = programDetailInfo.getStartIndex().intValue() * 60;
                int endTime = programDetailInfo.getEndIndex().intValue() * 60;
                if (maxTime < endTime) {
                    maxTime = endTime;
                }
                int secondValue = programDetailInfo.getValue2() == null ? 0 : programDetailInfo.getValue2().intValue();
                // The value is truncated to int only for the maximum, so a plotted 6.2 counts as 6
                // when sizing the y axis.
                int max = Math.max((int) value, secondValue);
                if (maxValue < max) {
                    maxValue = max;
                }
                // The same y at both ends makes each detail a flat segment; e.g. indexes 0 to 3 at
                // value 5 add (0, 5) and (180, 5).
                float startX = startTime;
                entries.add(new Entry(startX, value));
                secondEntries.add(new Entry(startX, secondValue));
                float endX = endTime;
                entries.add(new Entry(endX, value));
                secondEntries.add(new Entry(endX, secondValue));
            }
        }
        // The title follows the same type check as the value scaling above, with type 1 choosing
        // one text and every other type the other.
        if (this.activity.program.getType().intValue() == 1) {
            this.activity.binding.titleView.setText(2131755583);
        } else {
            this.activity.binding.titleView.setText(2131755535);
        }
        LineDataSet secondSet = null;
        LineDataSet lineDataSet;
        // Each detail adds one point to both lists, so they always have equal sizes; with a
        // non-empty list the middle branch builds both series.
        if (entries.size() <= 0) {
            lineDataSet = new LineDataSet(secondEntries, "set1");
        } else if (secondEntries.size() > 0) {
            lineDataSet = new LineDataSet(entries, "set1");
            secondSet = new LineDataSet(secondEntries, "set2");
            this.activity.binding.secondaryLegend.setText(2131755579);
            NetworkUtils.setVisibilityIfChanged(this.activity.binding.primaryLegend, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(this.activity.binding.secondaryLegend, View.VISIBLE);
        } else {
            lineDataSet = new LineDataSet(entries, "set1");
        }
        // Text size and value colour are shared by both series, while only the primary series is
        // filled.
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(2131168716);
        int color = ContextCompat.getColor(this.activity, 2131099706);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(ContextCompat.getColor(this.activity, 2131099699));
        lineDataSet.setValueTextColor(color);
        lineDataSet.setValueTextSize(dimensionPixelSize);
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setDrawValues(true);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(ContextCompat.getColor(this.activity, 2131099699));
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        if (secondSet != null) {
            secondSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            secondSet.setColor(ContextCompat.getColor(this.activity, 2131099698));
            secondSet.setValueTextColor(color);
            secondSet.setValueTextSize(dimensionPixelSize);
            secondSet.setLineWidth(2.0f);
            secondSet.setDrawCircleHole(false);
            secondSet.setDrawCircles(false);
            secondSet.setDrawValues(true);
            secondSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        AxisBase xAxis = this.activity.binding.chart.getXAxis();
        AxisBase axisLeft = this.activity.binding.chart.getAxisLeft();
        // The maxima get one unit of headroom with floors of 10 on x and 5 on y; e.g. maxTime 300
        // gives 301, and maxValue 2 gives 5.
        xAxis.setAxisMaximum(Math.max(maxTime + 1, 10));
        axisLeft.setAxisMaximum(Math.max(maxValue + 1, 5));
        this.activity.binding.chart.animateX(500);
        LineData lineData = secondSet != null ? new LineData(lineDataSet, secondSet) : new LineData(lineDataSet);
        // One formatter on the LineData labels values in every series it holds.
        lineData.setValueFormatter(new ChartLabelFormatter(this.activity));
        lineData.setDrawValues(true);
        this.activity.binding.chart.setData(lineData);
        // invalidate requests a redraw so the new data appears.
        this.activity.binding.chart.invalidate();
    }
}

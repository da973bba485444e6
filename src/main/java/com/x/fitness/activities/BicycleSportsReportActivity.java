/*
 * Bicycle workout report. The summary shows power in place of average speed, distance in
 * kilometres or miles by unit setting, duration, calories and maximum power. onRealTimeData draws
 * power over time in a line chart, reusing the existing data set when there is one.
 */
package com.x.fitness.activities;

import android.graphics.Color;

import app.util.io.ByteUtils;
import app.util.AppUtils;
import b.i.a.util.TimeFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.custom.SecondMinuteFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.x.fitness.R;
import com.x.fitness.servdatas.RealTimeInfo;

import java.util.ArrayList;
import java.util.List;

public class BicycleSportsReportActivity extends BaseSportsReportActivity{

    @Override
    public void updateStartTime() {
        super.updateStartTime();
        // Distance is divided by 1000, and in imperial mode multiplied by 0.6214: 5000 gives 5 km
        // or about 3.107 miles.
        float d = report.getDistance() / 1000f;
        // intValue drops the fraction of the average power.
        float p = report.getAvgPower().intValue();
        binding.avgSpeedLabel.setText(R.string.power);
        binding.avgSpeedText.setText(String.valueOf(ByteUtils.toTwoDecimals(p)));//功率
        // Unit type 0 selects metric.
        if (AppUtils.getUnitType(this) == 0) {
            binding.distanceText.setText(String.valueOf(ByteUtils.toDistanceValue(d)));
            binding.distanceUnit.setText(R.string.common_unit_metre);
        } else {
            //英里
            float miles = 0.6214f*d;
            binding.distanceText.setText(String.valueOf(ByteUtils.toDistanceValue(miles)));
            binding.distanceUnit.setText(R.string.common_unit_mile);
        }
        binding.durationText.setText(TimeFormatter.formatHms(report.getDuration()));
        binding.calorieText.setText(String.valueOf(ByteUtils.toTwoDecimals(report.getCalorie().floatValue())));
        binding.durationLabel.setText(R.string.step_time);
        binding.distanceLabel.setText(R.string.distance);
        binding.distanceLabelUnit.setText(R.string.common_mode_km);
        binding.maxSpeedText.setText(String.valueOf(report.getMaxPower()));
    }

    @Override
    public void onRealTimeData(List<RealTimeInfo> infos) {
        // A null or empty list gives no entries, which clears a chart that already exists.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        if (infos != null && infos.size() > 0) {
            for (RealTimeInfo realTimeInfo : infos) {
                // x is the sample time and y is its power.
                yVals1.add(new Entry(realTimeInfo.getTime().longValue(), realTimeInfo.getPower()));
            }
        }

        // Reusing the first data set keeps its styling and axes; both notifies are needed for the
        // chart to redraw the new values.
        if (binding.chart.getData()!=null &&
                binding.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
        } else {
            SecondMinuteFormatter calculate = new SecondMinuteFormatter(binding.chart);
            AxisBase xAx = binding.chart.getXAxis();
            xAx.setValueFormatter(calculate);
            YAxis yAx = binding.chart.getAxisLeft();
            LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#30CB72"));
            set1.setLineWidth(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // One unit of headroom with minimum maxima: a duration of 600 gives an x maximum of
            // 601, and 3 gives 10. The y axis has a minimum maximum of 5.
            xAx.setAxisMaximum(Math.max(report.getDuration() + 1, 10));
            yAx.setAxisMaximum(Math.max(report.getMaxPower() + 1, 5));
            binding.chart.animateX(500);
            LineData data = new LineData(set1);
            // Hides the number label on each point.
            data.setDrawValues(false);
            binding.chart.setData(data);
            binding.chart.invalidate();
        }
    }
}

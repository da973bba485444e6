/*
 * Fills a treadmill workout report with distance, speed, duration and calories, and draws a
 * speed-over-time line chart. updateStartTime adds the text fields on top of the base class's
 * version, while onRealTimeData turns the sample list into chart points. Both read the saved unit
 * setting: 0 keeps kilometres, and any other value scales by 0.6214 into miles.
 */
package com.x.fitness.activities;

import android.graphics.Color;

import app.util.AppUtils;
import app.util.io.ByteUtils;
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

public class TreadmillSportsReportActivity extends BaseSportsReportActivity {
    @Override
    public void updateStartTime() {
        super.updateStartTime();
        // Distance is divided by 1000, so a stored 5000 becomes 5.0 km, or about 3.11 miles after
        // the 0.6214 factor below.
        final float distance = report.getDistance() / 1000.0f;
        // A missing speed counts as 0 instead of failing when it is unboxed.
        final float avgSpeed = report.getAvgSpeed() == null ? 0.0f : report.getAvgSpeed();
        final float maxSpeed = report.getMaxSpeed() == null ? 0.0f : report.getMaxSpeed();

        if(AppUtils.getUnitType(this) == 0){
            binding.distanceText.setText(String.valueOf(ByteUtils.formatDistance(distance)));
            binding.distanceUnit.setText(R.string.unit_kilometer);
            binding.avgSpeedUnit.setText(R.string.unit_kmph);
            binding.maxSpeedText.setText(String.valueOf(ByteUtils.formatSpeed(maxSpeed)));
            binding.maxSpeedUnit.setText(R.string.unit_kmph);
            binding.avgSpeedText.setText(String.valueOf(ByteUtils.formatSpeed(avgSpeed)));
        }else{
            binding.distanceText.setText(String.valueOf(ByteUtils.formatDistance(distance * 0.6214f)));
            binding.distanceUnit.setText(R.string.unit_mile);
            binding.maxSpeedUnit.setText(R.string.unit_mph);
            binding.maxSpeedText.setText(String.valueOf(ByteUtils.formatSpeed(maxSpeed * 0.6214f)));
            binding.avgSpeedUnit.setText(R.string.unit_mph);
            binding.avgSpeedText.setText(String.valueOf(ByteUtils.formatSpeed(avgSpeed * 0.6214f)));
        }

        binding.durationText.setText(TimeFormatter.formatHms(report.getDuration()));
        binding.calorieText.setText(String.valueOf(report.getCalorie()));
    }

    @Override
    public void onRealTimeData(final List<RealTimeInfo> infoList) {
        ArrayList<Entry> values = new ArrayList<>();

        final boolean metric = AppUtils.getUnitType(this) == 0;

        // A null or empty list leaves values empty, so the chart below gets an empty line instead
        // of an error.
        if(infoList != null && infoList.size() > 0){
            for(RealTimeInfo info : infoList){
                // Each sample becomes one point, with its time as x and its speed as y, converted
                // sample by sample when the unit is not metric.
                final float speed = metric ? info.getSpeed().floatValue() : info.getSpeed().floatValue() * 0.6214f;
                values.add(new Entry(info.getTime().longValue(), speed));
            }
        }

        // Once the chart holds a data set, later calls only swap its values and notify the chart,
        // so the axis and style setup in the else branch runs once.
        if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            SecondMinuteFormatter xformatter = new SecondMinuteFormatter(binding.chart);

            AxisBase xAxis = binding.chart.getXAxis();
            xAxis.setValueFormatter(xformatter);

            YAxis yAxis = binding.chart.getAxisLeft();

            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#30CB72"));
            set1.setLineWidth(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // The x axis spans at least 10: a duration of 600 gives 601, and 0 gives 10. The y
            // axis takes the whole part of the max speed plus 1, at least 5, so 8.7 gives 9 and a
            // null speed gives 5.
            xAxis.setAxisMaximum(Math.max(report.getDuration() + 1, 10));
            yAxis.setAxisMaximum(Math.max((report.getMaxSpeed() == null ? 0 : report.getMaxSpeed().intValue()) + 1, 5));
            binding.chart.animateX((500));

            // create a data object with the data sets
            LineData data = new LineData(set1);
            // Value labels are hidden, so only the curve is drawn.
            data.setDrawValues(false);

            // set data
            binding.chart.setData(data);
            binding.chart.invalidate();
        }
    }
}

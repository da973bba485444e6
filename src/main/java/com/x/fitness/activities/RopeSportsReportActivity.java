/*
 * Fills the jump-rope report screen from the inherited report. Totals and frequencies go into text
 * fields taken from the speed layout but given rope units, and the real-time samples are drawn as
 * a line chart of rope speed over time. onRealTimeData builds the chart once and afterwards only
 * swaps the values of its first data set, so the axis limits and styling set on the first call
 * stay in place.
 */
package com.x.fitness.activities;

import android.graphics.Color;

import b.i.a.util.TimeFormatter;
import app.util.io.ByteUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.custom.SecondMinuteFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.x.fitness.R;
import com.x.fitness.servdatas.RealTimeInfo;

import java.util.ArrayList;
import java.util.List;

//线条类型图
public class RopeSportsReportActivity extends BaseSportsReportActivity {

    @Override
    public void updateStartTime() {
        super.updateStartTime();

        // Missing totals and frequencies show as 0 instead of failing on unboxing.
        int sensorValue = report.getNumber() == null ? 0 : report.getNumber();//总次数
        int sensorThreePart = report.getMaxFrequency() == null ? 0 : report.getMaxFrequency();//峰值频率
        int sensorAvgValue = report.getAvgFrequency() == null ? 0 : report.getAvgFrequency();//平均频率

        // The average-speed field holds the total jump count here, with its unit replaced by the
        // count label.
        binding.tvAverageSpeed.setText(String.valueOf(sensorValue));
        binding.tvAverageSpeedUnit.setText(R.string.jump_rope_count);

        binding.tvCurrentMaxSpeedUnit.setText(R.string.single_or_double_jump);

        binding.tvMaxSpeedUnit.setText(R.string.single_or_double_jump);

        binding.tvDetailSpeedPeak.setText(String.valueOf(sensorThreePart));
        binding.tvDetailSpeedAverage.setText(String.valueOf(sensorAvgValue));

        binding.tvDetailDuration.setText(TimeFormatter.formatHms(report.getDuration()));

        binding.tvDetailCalories.setText(String.valueOf(ByteUtils.roundValue(report.getCalorie())));
    }

    @Override
    public void onRealTimeData(List<RealTimeInfo> data) {
        ArrayList<Entry> values = new ArrayList<>();

        // Null or empty data leaves an empty entry list, which still replaces or creates the data
        // set below.
        if (data != null && data.size() > 0) {
            //解析运动数据
            for (int i = 0, size = data.size(); i < size; i++) {
                //秒表时间
                RealTimeInfo mItem = data.get(i);
                int value = mItem.getRopeSpeed();
                // Each sample becomes a point with its time on the x axis and its rope speed on
                // the y axis.
                values.add(new Entry(mItem.getTime(), value));
            }
        }

        LineDataSet set1;
        if (binding.chart.getData() != null &&
                binding.chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // The data object recomputes its bounds first, and the chart then recomputes its axes
            // from them.
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
        } else {
            //默认显示x轴 - 时间
            SecondMinuteFormatter secondMinuteFormatter = new SecondMinuteFormatter(binding.chart);
            XAxis xAxis = binding.chart.getXAxis();
            xAxis.setValueFormatter(secondMinuteFormatter);

            YAxis leftAxis = binding.chart.getAxisLeft();
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#30CB72"));
            set1.setLineWidth(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // Axis maxima keep a minimum span. A 4-second report gives max(5, 10) = 10 and a
            // 120-second one gives 121. A null peak frequency gives max(1, 5) = 5 on the y axis.
            int maxX = Math.max(report.getDuration() + 1, 10);
            xAxis.setAxisMaximum(maxX);
            int maxY = Math.max((report.getMaxFrequency() == null ? 0 : report.getMaxFrequency()) + 1, 5);
            leftAxis.setAxisMaximum(maxY);

            binding.chart.animateX(500);
            // create a data object with the data sets
            LineData lineData = new LineData(set1);
            // Per-point value labels are turned off so only the curve is drawn.
            lineData.setDrawValues(false);

            // set data
            binding.chart.setData(lineData);
            binding.chart.invalidate();
        }
    }

}

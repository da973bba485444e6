package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.x.fitness.views.CommonButton;

/**
 * Base binding of the workout report. chart, e and lineChart name the one chart; the one-letter
 * texts are second names the bike report uses: g kcal, h distance, i its unit, j duration, k
 * duration label, l/s peak value and unit, o distance label, p/q average label and value.
 */
public abstract class AcSportsReportBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final View lytShareContent, lytSportTime;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname, tvStartTime, durationText, tvDetailDuration, distanceText, distanceUnit,
            calorieText, tvDetailCalories, avgSpeedText, avgSpeedUnit, tvAverageSpeed, tvAverageSpeedUnit,
            tvDetailSpeedAverage, maxSpeedText, maxSpeedUnit, tvMaxSpeedUnit, tvCurrentMaxSpeedUnit, tvDetailSpeedPeak;
    @NonNull
    public final TextView g, h, i, j, k, l, o, p, q, s;
    @NonNull
    public final LineChart chart, e, lineChart;
    @NonNull
    public final CommonButton btnShare;

    public AcSportsReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] b) {
        super(_bindingComponent, _root, _localFieldCount);
        titleBar = (IncludeTitleWithBackBinding) b[1];
        lytShareContent = (View) b[2];
        lytSportTime = (View) b[3];
        ivAvatar = (ImageView) b[4];
        tvNickname = (TextView) b[5];
        tvStartTime = (TextView) b[6];
        durationText = j = (TextView) b[7];
        tvDetailDuration = k = (TextView) b[8];
        distanceText = h = (TextView) b[9];
        distanceUnit = i = (TextView) b[10];
        calorieText = g = (TextView) b[11];
        tvDetailCalories = (TextView) b[12];
        avgSpeedText = q = (TextView) b[13];
        avgSpeedUnit = p = (TextView) b[14];
        tvAverageSpeed = (TextView) b[15];
        tvAverageSpeedUnit = o = (TextView) b[16];
        tvDetailSpeedAverage = (TextView) b[17];
        maxSpeedText = l = (TextView) b[18];
        maxSpeedUnit = s = (TextView) b[19];
        tvMaxSpeedUnit = (TextView) b[20];
        tvCurrentMaxSpeedUnit = (TextView) b[21];
        tvDetailSpeedPeak = (TextView) b[22];
        chart = e = lineChart = (LineChart) b[23];
        btnShare = (CommonButton) b[24];
    }
}

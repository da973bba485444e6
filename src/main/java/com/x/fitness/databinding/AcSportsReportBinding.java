/*
 * Holds typed references into the report layout, taken from a slot array. Slot 0 is left to the
 * root, and slot 1 holds the included title bar's own binding. Several views carry two field names
 * that point to the same object, so text set through one name also shows under the other. Any
 * change to the layout's slot order must be mirrored in every index read here.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.x.fitness.views.CommonButton;

/**
 * Base binding of the workout report. Each report fills the same cells under its own names:
 * distance (the rope's and the bar's count; distanceText, distanceUnit, distanceLabel its label,
 * distanceLabelUnit the bike's unit beside that label), duration (durationText, durationLabel its
 * label), kcal (calorieText), average (the bike's power: avgSpeedText, avgSpeedLabel its label; the
 * rope's pace) and peak (maxSpeedText).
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
    public final TextView durationLabel, distanceLabel, avgSpeedLabel, distanceLabelUnit;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final CommonButton btnShare;

    public AcSportsReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] b) {
        super(_bindingComponent, _root, _localFieldCount);
        // Slot 1 holds an included layout's binding, not a view.
        titleBar = (IncludeTitleWithBackBinding) b[1];
        lytShareContent = (View) b[2];
        lytSportTime = (View) b[3];
        ivAvatar = (ImageView) b[4];
        tvNickname = (TextView) b[5];
        tvStartTime = (TextView) b[6];
        // The chained assignment makes durationText and tvDetailDuration the same TextView.
        durationText = tvDetailDuration = (TextView) b[7];
        durationLabel = (TextView) b[8];
        // distanceText is the same view as tvAverageSpeed; in the same way, distanceLabel and
        // tvAverageSpeedUnit share one view on the next lines.
        distanceText = tvAverageSpeed = (TextView) b[9];
        distanceUnit = (TextView) b[10];
        distanceLabel = tvAverageSpeedUnit = (TextView) b[11];
        calorieText = tvDetailCalories = (TextView) b[12];
        avgSpeedText = tvDetailSpeedAverage = (TextView) b[13];
        // avgSpeedUnit and tvCurrentMaxSpeedUnit are one view, and so are maxSpeedUnit and
        // tvMaxSpeedUnit further on.
        avgSpeedUnit = tvCurrentMaxSpeedUnit = (TextView) b[14];
        avgSpeedLabel = (TextView) b[15];
        maxSpeedText = tvDetailSpeedPeak = (TextView) b[16];
        maxSpeedUnit = tvMaxSpeedUnit = (TextView) b[17];
        chart = (LineChart) b[18];
        // Slot 20 comes after the button, so it sits at the end of the array rather than beside
        // the distance label's slot.
        btnShare = (CommonButton) b[19];
        // the bike's unit beside the distance label
        distanceLabelUnit = (TextView) b[20];
    }
}

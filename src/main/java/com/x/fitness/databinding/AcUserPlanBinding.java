/*
 * Declares the views of the plan screen as public final fields, so a screen can fill the plan
 * summary, week strip, day plan and chart without looking views up itself. Control enters through
 * inflate, which lets DataBindingUtil inflate ac_user_plan and build its binding.
 * AcUserPlanBindingImpl finds each view by id and hands it to the constructor in one fixed order.
 * The fields are set once and never change. The title bar is held as a nested binding, not as a
 * view.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.R;

/**
 * Base binding of the user's plan screen: plan summary, week strip, day plan, chart and start button.
 */
public abstract class AcUserPlanBinding extends ViewDataBinding {
    @NonNull
    public final com.x.fitness.views.CommonButton btnStart;
    /**
     * A LineChart from the MPAndroidChart library; its data, axes and styling are set by whoever
     * holds the binding, not here.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.ImageView ivChartIcon;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutDayDetail;
    @NonNull
    public final android.widget.LinearLayout layoutDayPlan;
    @NonNull
    public final android.widget.LinearLayout layoutFinished;
    @NonNull
    public final com.x.fitness.views.HorizontalRecyclerView rvWeek;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * A nested binding, not a view: reach the title bar's widgets through this object. Its pending
     * bindings run as part of this binding's executeBindings.
     */
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final android.widget.TextView tvBeginDate;
    @NonNull
    public final android.widget.TextView tvCalorie;
    @NonNull
    public final android.widget.TextView tvChartLabel;
    @NonNull
    public final android.widget.TextView tvChartTitle;
    @NonNull
    public final android.widget.TextView tvDayAction;
    @NonNull
    public final android.widget.TextView tvDayName;
    @NonNull
    public final android.widget.TextView tvDaySummary;
    @NonNull
    public final android.widget.TextView tvDays;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvFinishTime;
    @NonNull
    public final android.widget.TextView tvFinished;
    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvYearMonth;
    @NonNull
    public final android.view.View viewChartLegend;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews still compiles but
     * shows text in the wrong place. AcUserPlanBindingImpl passes bindings[26] for btnStart,
     * bindings[10] for tvBeginDate and so on, matching the slot it gives each view id.
     */
    public AcUserPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.x.fitness.views.CommonButton btnStart, com.github.mikephil.charting.charts.LineChart chart, android.widget.ImageView ivChartIcon, android.widget.ImageView ivCover, android.widget.LinearLayout layoutDayDetail, android.widget.LinearLayout layoutDayPlan, android.widget.LinearLayout layoutFinished, com.x.fitness.views.HorizontalRecyclerView rvWeek, android.widget.ScrollView scrollView, IncludeTitleWithBackBinding titleBar, android.widget.TextView tvBeginDate, android.widget.TextView tvCalorie, android.widget.TextView tvChartLabel, android.widget.TextView tvChartTitle, android.widget.TextView tvDayAction, android.widget.TextView tvDayName, android.widget.TextView tvDaySummary, android.widget.TextView tvDays, android.widget.TextView tvDistance, android.widget.TextView tvEndDate, android.widget.TextView tvFinishTime, android.widget.TextView tvFinished, android.widget.TextView tvPlanName, android.widget.TextView tvStatus, android.widget.TextView tvYearMonth, android.view.View viewChartLegend) {
        // _localFieldCount sets how many observed-field slots the base class keeps;
        // AcUserPlanBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.chart = chart;
        this.ivChartIcon = ivChartIcon;
        this.ivCover = ivCover;
        this.layoutDayDetail = layoutDayDetail;
        this.layoutDayPlan = layoutDayPlan;
        this.layoutFinished = layoutFinished;
        this.rvWeek = rvWeek;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvBeginDate = tvBeginDate;
        this.tvCalorie = tvCalorie;
        this.tvChartLabel = tvChartLabel;
        this.tvChartTitle = tvChartTitle;
        this.tvDayAction = tvDayAction;
        this.tvDayName = tvDayName;
        this.tvDaySummary = tvDaySummary;
        this.tvDays = tvDays;
        this.tvDistance = tvDistance;
        this.tvEndDate = tvEndDate;
        this.tvFinishTime = tvFinishTime;
        this.tvFinished = tvFinished;
        this.tvPlanName = tvPlanName;
        this.tvStatus = tvStatus;
        this.tvYearMonth = tvYearMonth;
        this.viewChartLegend = viewChartLegend;
    }

    /**
     * The layout is inflated through DataBindingUtil, so the object returned is the binding built
     * for ac_user_plan, with every field already set. With attachToRoot false, root only supplies
     * layout parameters; a null root skips those as well.
     */
    @NonNull
    public static AcUserPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_user_plan, root, attachToRoot);
    }
}

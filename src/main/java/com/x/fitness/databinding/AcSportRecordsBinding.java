/*
 * Holds every view of the sport records layout as a final field, set once in declaration order by
 * the constructor, together with a bindable click handler that a subclass stores through
 * setHandler. AcSportRecordsBindingImpl fills the fields from its mapped slots and, when it
 * rebinds, hands the handler to the title bar and to several clickable views. inflate creates that
 * binding from R.layout.ac_sport_records.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.x.fitness.views.CommonButton;
import com.x.fitness.views.CustomRadioButton;
import com.x.fitness.views.CustomTabItem;
import com.x.fitness.views.LabelSelectView;
import com.x.fitness.views.SmartScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;

/**
 * Base binding of the sport records screen: title bar, period tabs and label, statistics, chart,
 * record lists and the device-type selector.
 */
public abstract class AcSportRecordsBinding extends ViewDataBinding {
    /**
     * The layout root; the subclass receives it as slot 0 and clears its tag.
     */
    @NonNull
    public final ConstraintLayout clRecord;
    @NonNull
    public final IncludeTitleWithBackBinding titleBar;
    @NonNull
    public final SmartScrollView scrollView;
    /**
     * The four period tabs are separate fields, and the subclass attaches the same handler to each
     * of them.
     */
    @NonNull
    public final CustomTabItem tabDay;
    @NonNull
    public final CustomTabItem tabWeek;
    @NonNull
    public final CustomTabItem tabMonth;
    @NonNull
    public final CustomTabItem tabYear;
    @NonNull
    public final LabelSelectView labelSelectView;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final View statsDivider;
    @NonNull
    public final FrameLayout chartLayout;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final TextView btnChartAction;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvCalorie;
    /**
     * Records can be shown through both a RecyclerView and a ListView; this class only holds them
     * and fills neither.
     */
    @NonNull
    public final RecyclerView rvRecords;
    @NonNull
    public final ListView lvRecords;
    @NonNull
    public final CommonButton btnTrain;
    /**
     * A plain View whose clicks the subclass routes to the handler, like the tabs and btnTrain.
     */
    @NonNull
    public final View vTransparentMask;
    @NonNull
    public final View typeSelectorShade;
    @NonNull
    public final LinearLayout typeSelectorLayout;
    /**
     * The five device-type radio buttons come from ids that differ from these names, for example
     * btn_run for rbTreadmill and btn_strength for rbSitUp. executeBindings gives none of them a
     * listener.
     */
    @NonNull
    public final CustomRadioButton rbTreadmill;
    @NonNull
    public final CustomRadioButton rbBicycle;
    @NonNull
    public final CustomRadioButton rbRope;
    @NonNull
    public final CustomRadioButton rbSitUp;
    @NonNull
    public final CustomRadioButton rbPull;

    /**
     * Stored by setHandler and read by the subclass's executeBindings; a null value clears the
     * listeners that were wired earlier.
     */
    @Bindable
    protected ViewEventListener mHandler;

    /**
     * Parameters follow the field declaration order exactly, from clRecord to rbPull. The subclass
     * passes slots 0 to 28 in that same order, so inserting a view means shifting both lists.
     */
    public AcSportRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRecord,
            IncludeTitleWithBackBinding titleBar, SmartScrollView scrollView, CustomTabItem tabDay,
            CustomTabItem tabWeek, CustomTabItem tabMonth, CustomTabItem tabYear, LabelSelectView
            labelSelectView, LinearLayout statsLayout, TextView tvValue, TextView tvDate, View statsDivider,
            FrameLayout chartLayout, BarChart barChart, TextView btnChartAction, TextView tvTimes, TextView
            tvDuration, TextView tvCalorie, RecyclerView rvRecords, ListView lvRecords, CommonButton btnTrain,
            View vTransparentMask, View typeSelectorShade, LinearLayout typeSelectorLayout, CustomRadioButton
            rbTreadmill, CustomRadioButton rbBicycle, CustomRadioButton rbRope, CustomRadioButton rbSitUp,
            CustomRadioButton rbPull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRecord = clRecord;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.tabDay = tabDay;
        this.tabWeek = tabWeek;
        this.tabMonth = tabMonth;
        this.tabYear = tabYear;
        this.labelSelectView = labelSelectView;
        this.statsLayout = statsLayout;
        this.tvValue = tvValue;
        this.tvDate = tvDate;
        this.statsDivider = statsDivider;
        this.chartLayout = chartLayout;
        this.barChart = barChart;
        this.btnChartAction = btnChartAction;
        this.tvTimes = tvTimes;
        this.tvDuration = tvDuration;
        this.tvCalorie = tvCalorie;
        this.rvRecords = rvRecords;
        this.lvRecords = lvRecords;
        this.btnTrain = btnTrain;
        this.vTransparentMask = vTransparentMask;
        this.typeSelectorShade = typeSelectorShade;
        this.typeSelectorLayout = typeSelectorLayout;
        this.rbTreadmill = rbTreadmill;
        this.rbBicycle = rbBicycle;
        this.rbRope = rbRope;
        this.rbSitUp = rbSitUp;
        this.rbPull = rbPull;
    }

    /**
     * Abstract setter; the implementation also marks a rebind and notifies observers of
     * BR.handler.
     */
    public abstract void setHandler(@Nullable ViewEventListener handler);

    @NonNull
    public static AcSportRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the layout gets no parent layout parameters;
        // the returned object is the subclass bound to this layout.
        return DataBindingUtil.inflate(inflater, R.layout.ac_sport_records, root, attachToRoot);
    }
}

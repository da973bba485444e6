/*
 * Holds the lesson detail views in final fields. The constructor fills them once from views a
 * subclass passes in, and screen code then reads them directly. The super call gives
 * ViewDataBinding the root view and _localFieldCount. titleInclude is itself a binding, so the
 * back-title row is reached through it rather than as bare views.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;
import com.x.fitness.views.ScrollListView;

/**
 * Base binding of the lesson detail screen. The fields take the parts the activity gives the views
 * (the layout ids say otherwise: tv_cal_unit holds the duration, tv_content_title the name,
 * tv_detail_title the level and tv_dur the summary); tvLessonName, tvLevel, tvSummary and the
 * dividers, which nothing fills, keep the names of their ids.
 */
public abstract class AcLessonDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton actionButton;
    @NonNull
    public final IncludeTitleWithBackBinding titleInclude;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ScrollListView stepList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView calorieText, durationText, nameText, levelText, summaryText, durationLabel, tvLessonName,
            tvLevel, levelLabel, tvSummary;
    @NonNull
    public final View vBottomDivider, vCenterDivider, vDescSplit1, vDescSplit2, vTopDivider;

    /**
     * After the three ViewDataBinding arguments come twenty views. Each is stored in the
     * same-named field, so a subclass must pass them in exactly this order.
     */
    public AcLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton actionButton,
            IncludeTitleWithBackBinding titleInclude, ImageView coverImage, ScrollListView stepList,
            ScrollView scrollView, TextView calorieText, TextView durationText, TextView nameText, TextView levelText,
            TextView summaryText, TextView durationLabel, TextView tvLessonName, TextView tvLevel, TextView levelLabel,
            TextView tvSummary, View vBottomDivider, View vCenterDivider, View vDescSplit1, View vDescSplit2,
            View vTopDivider) {
        // Java requires this call before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleInclude = titleInclude;
        this.coverImage = coverImage;
        this.stepList = stepList;
        this.scrollView = scrollView;
        this.calorieText = calorieText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.summaryText = summaryText;
        this.durationLabel = durationLabel;
        this.tvLessonName = tvLessonName;
        this.tvLevel = tvLevel;
        this.levelLabel = levelLabel;
        this.tvSummary = tvSummary;
        this.vBottomDivider = vBottomDivider;
        this.vCenterDivider = vCenterDivider;
        this.vDescSplit1 = vDescSplit1;
        this.vDescSplit2 = vDescSplit2;
        this.vTopDivider = vTopDivider;
    }
}

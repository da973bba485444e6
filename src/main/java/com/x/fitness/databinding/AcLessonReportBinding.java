/*
 * Holds the lesson report views in final fields. The constructor fills them once from views a
 * subclass passes in, and screen code then reads them directly. shareArea is the single
 * ConstraintLayout among them, and titleInclude is a nested binding for the back-title row. The
 * root view and _localFieldCount go to ViewDataBinding through super.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.views.CommonButton;

/**
 * Base binding of the lesson report. The fields take the parts the activity gives the views (the
 * layout ids say otherwise; ac_lesson_report.xml lists which id holds which part); tvStepCount,
 * tvTime, tvTrainers, tvUserName and the dots, which nothing fills, keep the names of their ids.
 */
public abstract class AcLessonReportBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton shareButton;
    @NonNull
    public final ConstraintLayout shareArea;
    @NonNull
    public final IncludeTitleWithBackBinding titleInclude;
    @NonNull
    public final ImageView avatarImage, coverImage;
    @NonNull
    public final ListView actionList;
    @NonNull
    public final TextView calorieText, levelText, nameText, trainedTimeText, durationText, actionCountText,
            startTimeText, learnCountText, userNameText, tvStepCount, tvTime, trainedTimeLabel, tvTrainers,
            tvUserName;
    @NonNull
    public final View vDot1, vDot2, vSplit1, vSplit2, vUserSport;

    /**
     * After the three ViewDataBinding arguments come twenty-five views. Each is assigned to the
     * field of the same name, so a subclass must supply them in this exact order.
     */
    public AcLessonReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton shareButton,
            ConstraintLayout shareArea, IncludeTitleWithBackBinding titleInclude, ImageView avatarImage,
            ImageView coverImage, ListView actionList, TextView calorieText, TextView levelText, TextView nameText,
            TextView trainedTimeText, TextView durationText, TextView actionCountText, TextView startTimeText,
            TextView learnCountText, TextView userNameText, TextView tvStepCount, TextView tvTime,
            TextView trainedTimeLabel, TextView tvTrainers, TextView tvUserName, View vDot1, View vDot2, View vSplit1,
            View vSplit2, View vUserSport) {
        // Java requires this call before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.shareArea = shareArea;
        this.titleInclude = titleInclude;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.actionList = actionList;
        this.calorieText = calorieText;
        this.levelText = levelText;
        this.nameText = nameText;
        this.trainedTimeText = trainedTimeText;
        this.durationText = durationText;
        this.actionCountText = actionCountText;
        this.startTimeText = startTimeText;
        this.learnCountText = learnCountText;
        this.userNameText = userNameText;
        this.tvStepCount = tvStepCount;
        this.tvTime = tvTime;
        this.trainedTimeLabel = trainedTimeLabel;
        this.tvTrainers = tvTrainers;
        this.tvUserName = tvUserName;
        this.vDot1 = vDot1;
        this.vDot2 = vDot2;
        this.vSplit1 = vSplit1;
        this.vSplit2 = vSplit2;
        this.vUserSport = vUserSport;
    }
}

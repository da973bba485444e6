/*
 * Keeps the pull-up workout views that a screen updates at runtime, plus a presenter field that
 * the concrete subclass fills through setPresenter. The constructor receives every view of the
 * layout in one fixed positional list and copies only the used subset into fields. All other views
 * stay reachable only through the view tree.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.views.ArcProgress;

/**
 * Base binding of the pull-up workout: count, time, speed and kcal, the progress arc, and seven
 * clickable images and texts whose clicks go to the presenter. Views the screen does not use are
 * accepted for the argument order but not kept. The Impl passes the views by class, then by id
 * (tv_cal_unit before tv_cal_value).
 */
public abstract class AcPullSportsBinding extends ViewDataBinding {
    @NonNull
    public final ArcProgress progressBar;
    @NonNull
    public final FrameLayout animContainer;
    @NonNull
    public final ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage;
    @NonNull
    public final TextView firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText;
    @NonNull
    public final TextView calorieText, countdownText, timeText, groupText, speedText, targetText, countText;
    @Nullable
    protected ViewEventListener mPresenter;

    /**
     * These arguments are dropped without a field: chargeImage, leftWeight, rightWeight,
     * calorieUnit, chargeText, devType, timeUnit, groupTitle, groupUnit, multiple1, multiple2,
     * maxTitle, maxValue, minTitle, minValue, countUnit, chargeView, groupsView and selectView.
     * Keeping one of them needs only a field and an assignment here, but inserting or reordering
     * parameters changes the positions every caller must pass.
     */
    public AcPullSportsBinding(Object _bindingComponent, View _root, int _localFieldCount, ArcProgress progressBar,
            FrameLayout animContainer, ImageView chargeImage, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView leftWeight, ImageView fourthImage, ImageView fifthImage,
            ImageView sixthImage, ImageView rightWeight, ImageView seventhImage, TextView calorieUnit,
            TextView calorieText, TextView chargeText, TextView firstText, TextView countdownText, TextView devType,
            TextView timeUnit, TextView timeText, TextView groupText, TextView groupTitle, TextView groupUnit,
            TextView secondText, TextView thirdText, TextView speedText, TextView fourthText, TextView multiple1,
            TextView multiple2, TextView fifthText, TextView sixthText, TextView maxTitle, TextView maxValue,
            TextView minTitle, TextView minValue, TextView seventhText, TextView targetText, TextView countUnit,
            TextView countText, View chargeView, View groupsView, View selectView) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.animContainer = animContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.calorieText = calorieText;
        this.countdownText = countdownText;
        this.timeText = timeText;
        this.groupText = groupText;
        this.speedText = speedText;
        this.targetText = targetText;
        this.countText = countText;
    }

    /**
     * Abstract, so each implementation decides how the presenter reaches the click listeners; this
     * class has no inflate helper.
     */
    public abstract void setPresenter(@Nullable ViewEventListener presenter);
}

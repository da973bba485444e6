/*
 * Holds the scene video screen's views in final fields, set once by the constructor from views a
 * subclass supplies. Several views are stored under two field names through chained assignments,
 * so either name reaches the same object. Constructor parameters keep the layout's names, while
 * several fields use the names that screen code reads. The click listener is handed over through
 * the abstract setClickHandler and kept in the bindable mClickHandler field.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.player.widget.BgldCustomMediaController;
import com.x.fitness.player.widget.BgldCustomVideoView;

/**
 * Base binding of the scene video screen: the video with its controller, the nine clickable
 * pause/resume/finish/device views and the live data cells. Some views carry a second name, the
 * one the activities use (e.g. ivClose is finishControl; pulseText is showStatusLayout, the heart
 * rate beside the device entry). inclineTitle, stepTitle and stepUnit label the incline and step
 * cells; the bike screen relabels them.
 */
public abstract class AcSceneVideoBinding extends ViewDataBinding {
    @NonNull
    public final BgldCustomMediaController mediaController;
    @NonNull
    public final BgldCustomVideoView videoView;
    /**
     * Six names but only three views: showStatusImg and pauseControl share one, and so do
     * recorderStart and resumeControl.
     */
    @NonNull
    public final ImageView ivClose, finishControl, showStatusImg, pauseControl, recorderStart, resumeControl;
    @NonNull
    public final TextView pulseText, strideUnitText, strideRateText, tvDistanceTitle, distanceUnitText, distanceText,
            tvDurTitle, durationText, tvUnit, showStatusLayout, inclineTitle, inclineText, pauseLabel, tvSpeedTitle,
            speedUnitText, speedText, stepTitle, stepUnit, stepsText, tvAlond, pauseMask;
    @NonNull
    public final View vCal, vDistance, vDuration, mboundView1, pausePanel, vIncline, vSpeed, vStep;

    @Bindable
    protected ViewEventListener mClickHandler;

    /**
     * Parameter names follow the layout while field names often differ. For example, tvSpeedValue
     * goes into speedText and tvStepValue into stepsText.
     */
    public AcSceneVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BgldCustomMediaController mediaController, BgldCustomVideoView videoView, ImageView ivClose,
            ImageView showStatusImg, ImageView recorderStart, TextView tvCalTitle, TextView tvCalUnit, TextView tvCalValue,
            TextView pauseLabel, TextView tvDistanceTitle, TextView tvDistanceUnit, TextView tvDistanceValue,
            TextView tvDurTitle, TextView tvDurValue, TextView tvUnit, TextView showStatusLayout, TextView tvInclineTitle,
            TextView tvInclineValue, TextView tvAlond, TextView tvSpeedTitle, TextView tvSpeedUnit, TextView tvSpeedValue,
            TextView tvStepTitle, TextView tvStepUnit, TextView tvStepValue, TextView pauseMask, View vCal, View vDistance,
            View vDuration, View mboundView1, View vIncline, View vSpeed, View vStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaController = mediaController;
        this.videoView = videoView;
        // A chained assignment gives both final fields the same view, so a listener or visibility
        // change made through one name applies to the other.
        this.ivClose = this.finishControl = ivClose;
        this.showStatusImg = this.pauseControl = showStatusImg;
        this.recorderStart = this.resumeControl = recorderStart;
        // pulseText takes the showStatusLayout parameter, so it and the showStatusLayout field
        // refer to one TextView.
        this.pulseText = showStatusLayout;
        // The calorie cell's unit and value views are stored as strideUnitText and strideRateText.
        this.strideUnitText = tvCalUnit;
        this.strideRateText = tvCalValue;
        this.pauseLabel = pauseLabel;
        this.tvDistanceTitle = tvDistanceTitle;
        this.distanceUnitText = tvDistanceUnit;
        this.distanceText = tvDistanceValue;
        this.tvDurTitle = tvDurTitle;
        this.durationText = tvDurValue;
        this.tvUnit = tvUnit;
        this.showStatusLayout = showStatusLayout;
        this.inclineTitle = tvInclineTitle;
        this.inclineText = tvInclineValue;
        this.tvAlond = tvAlond;
        this.tvSpeedTitle = tvSpeedTitle;
        this.speedUnitText = tvSpeedUnit;
        this.speedText = tvSpeedValue;
        this.stepTitle = tvStepTitle;
        this.stepUnit = tvStepUnit;
        this.stepsText = tvStepValue;
        this.pauseMask = pauseMask;
        this.vCal = vCal;
        this.vDistance = vDistance;
        this.vDuration = vDuration;
        // mboundView1 and pausePanel both refer to the same view.
        this.mboundView1 = this.pausePanel = mboundView1;
        this.vIncline = vIncline;
        this.vSpeed = vSpeed;
        this.vStep = vStep;
    }

    /**
     * Abstract, so each concrete binding decides how the handler reaches its views. Callers may
     * pass null.
     */
    public abstract void setClickHandler(@Nullable ViewEventListener clickHandler);
}

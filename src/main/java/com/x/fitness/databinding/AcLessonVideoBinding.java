/*
 * Declares the views of the lesson video screen and two bindable variables: a player state and a
 * click handler. A subclass passes the found views into the constructor, which copies them into
 * public fields. Several fields share one view through chained assignment. The setters are
 * abstract; the subclass stores each value in its protected field and, as is usual for data
 * binding, schedules a rebind from it.
 */
package com.x.fitness.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.player.binddata.BindingPlayerState;
import com.x.fitness.player.widget.BgldCustomMediaController;
import com.x.fitness.player.widget.BgldCustomVideoView;
import com.x.fitness.views.CustomCircleProgressBar;

/**
 * Base binding of the lesson video screen. Parameters follow the ids in alphabetical order, as the
 * implementation passes them. Second names for the same view: pauseEndButton (actionImage, the
 * end button), pulseText (videoProgressText, the heart rate), pauseShade (touchLayer, the pause
 * mask), pauseTitle (screenText) and trainedTimeUnit (optionText).
 */
public abstract class AcLessonVideoBinding extends ViewDataBinding {
    /**
     * These three fields come from the btnNext, btnPlay and btnPrev parameters, in that order.
     */
    @NonNull
    public final ImageButton collectButton, commentButton, downloadButton;
    @NonNull
    public final BgldCustomMediaController mediaController;
    @NonNull
    public final BgldCustomVideoView videoView;
    /**
     * actionImage and pauseEndButton point to the same ImageView.
     */
    @NonNull
    public final ImageView pauseContinueButton, actionImage, pauseEndButton, previewImage;
    @NonNull
    public final CustomCircleProgressBar restProgress;
    @NonNull
    public final SeekBar progressSeek;
    /**
     * Some of these names are aliases: pauseTitle and screenText share one view, trainedTimeUnit
     * and optionText share one, and videoProgressText and pulseText share one.
     */
    @NonNull
    public final TextView stepNameText, stepDurationText, stepStateText, pauseTitle, maximumText, screenText,
            trainedTimeUnit, tvTime, shareButton, videoProgressText, pulseText, titleText, videoRightText, optionText,
            stepProgressText, trainedTimeLabel, trainedTimeText, videoDurationText;
    /**
     * touchLayer and pauseShade share one view, and some parameters, such as vSplit1, are not
     * stored in any field.
     */
    @NonNull
    public final View stepInfoBackground, bottomControls, touchLayer, pauseShade, controlsShade, topControls, touchView;

    @Bindable
    protected BindingPlayerState mPlayerState;
    @Bindable
    protected ViewEventListener mClickHandler;

    /**
     * Many parameters share a type, so a subclass must keep this exact order; a swap would compile
     * but put the wrong view behind a field.
     */
    public AcLessonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnNext, ImageButton btnPlay, ImageButton btnPrev, BgldCustomMediaController cmcController,
            BgldCustomVideoView cvvVideo, ImageView ivContinue, ImageView ivStop, ImageView ivVideoCover,
            CustomCircleProgressBar pbWaiting, SeekBar sbProgress, TextView tvActionName, TextView tvActionTime,
            TextView tvActionType, TextView tvCalTitle, TextView tvCalValue, TextView tvContinue, TextView tvDurTitle,
            TextView tvDurValue, TextView tvHrTitle, TextView tvHrValue, TextView tvName, TextView tvPlayed,
            TextView tvSecond, TextView tvTimeInfo, TextView tvTrained, TextView tvTrainedTime, TextView tvTotal,
            View vAction, View vController, View vMask, View vSplit1, View vSplit2, View vTopBar, View vTouch) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the id-based parameter names, so always match a field by the
        // parameter it is assigned from, for example commentButton holds btnPlay.
        collectButton = btnNext;
        commentButton = btnPlay;
        downloadButton = btnPrev;
        mediaController = cmcController;
        videoView = cvvVideo;
        pauseContinueButton = ivContinue;
        // The chained assignment stores one view in two fields, so a visibility or image change
        // through either name shows on the same view.
        actionImage = pauseEndButton = ivStop;
        previewImage = ivVideoCover;
        restProgress = pbWaiting;
        progressSeek = sbProgress;
        stepNameText = tvActionName;
        stepDurationText = tvActionTime;
        stepStateText = tvActionType;
        maximumText = tvCalValue;
        // tvContinue is reachable as both screenText and pauseTitle.
        screenText = pauseTitle = tvContinue;
        tvTime = tvDurValue;
        shareButton = tvHrTitle;
        // tvHrValue backs both videoProgressText and pulseText, so text set through one replaces
        // text set through the other.
        videoProgressText = pulseText = tvHrValue;
        titleText = tvName;
        videoRightText = tvPlayed;
        // tvSecond backs both optionText and trainedTimeUnit.
        optionText = trainedTimeUnit = tvSecond;
        stepProgressText = tvTimeInfo;
        trainedTimeLabel = tvTrained;
        trainedTimeText = tvTrainedTime;
        videoDurationText = tvTotal;
        stepInfoBackground = vAction;
        bottomControls = vController;
        // vMask backs both touchLayer and pauseShade.
        touchLayer = pauseShade = vMask;
        controlsShade = vSplit2;
        topControls = vTopBar;
        touchView = vTouch;
    }

    /**
     * Takes a nullable state, so bindings that read it must handle null.
     */
    public abstract void setPlayerState(@Nullable BindingPlayerState playerState);

    /**
     * The handler may be null, which leaves click bindings without a target.
     */
    public abstract void setClickHandler(@Nullable ViewEventListener clickHandler);
}

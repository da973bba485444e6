/*
 * Gives each view of the workout screen's layout a typed field. The constructor fills every field
 * from a slot of the array that the subclass builds by view id. The slots follow that subclass's
 * id table, shifted by one because slot 0 holds the root, so a field's slot number must change
 * together with that table. The click handler is kept here, and the subclass applies it to its
 * views when it rebinds.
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

/**
 * Base binding of the workout screen (treadmill, bike, rope). ivPause and tvPause, the pause button
 * and its label, show while the workout runs; ivContinue and tvContinue, the continue button and its
 * label, show with ivStop and tvStop while it is paused.
 */
public abstract class AcSportsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ibSportsBack, ivMore2, ibSportsDeviceChoose, ibSportsSpeedRefresh, ivPause, ivContinue, ivStop;
    @NonNull
    public final TextView titleText, tvSportsMode, tvTarget, tvTips, tvStatus, timeText, maximumText, countText,
            tvDistanceValue, tvUnit, inclineText, stepsText, tvHrValue, tvOnlineCurrentPower, tvJumpRopeCountMode,
            tvJumpRopeCount, tvJumpRopeDuration, tvSportsBundle, tvSportsSpeedBind, tvPause, tvContinue,
            tvStop, tvCountdown;
    @NonNull
    public final TextView tvLevelLabel, tvLevel, tvSpeedValue;
    @NonNull
    public final View flSportsChase, flSportsDuration, flSportsSpeed, overlayView, lytControl;
    @NonNull
    public final FrameLayout flCountdown;
    /**
     * Set only through setClick; when it is null, the click views get no listener at the next
     * rebind.
     */
    @Nullable
    protected ViewEventListener mClick;

    /**
     * The subclass fills b through mapBindings so that slot i + 1 holds the view whose id sits at
     * index i of its IDS table.
     */
    public AcSportsBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] b) {
        super(_bindingComponent, _root, _localFieldCount);
        ibSportsBack = (ImageView) b[1];
        ivMore2 = (ImageView) b[2];
        ibSportsDeviceChoose = (ImageView) b[3];
        ibSportsSpeedRefresh = (ImageView) b[4];
        // Slots 5 and 6 run against the field order because the id table lists iv_continue before
        // iv_pause; tvContinue and tvPause at 27 and 28 follow the same order.
        ivPause = (ImageView) b[6];
        ivContinue = (ImageView) b[5];
        ivStop = (ImageView) b[7];
        titleText = (TextView) b[8];
        tvSportsMode = (TextView) b[9];
        tvTarget = (TextView) b[10];
        tvTips = (TextView) b[11];
        tvStatus = (TextView) b[12];
        timeText = (TextView) b[13];
        maximumText = (TextView) b[14];
        countText = (TextView) b[15];
        tvDistanceValue = (TextView) b[16];
        tvUnit = (TextView) b[17];
        inclineText = (TextView) b[18];
        stepsText = (TextView) b[19];
        tvHrValue = (TextView) b[20];
        tvOnlineCurrentPower = (TextView) b[21];
        tvJumpRopeCountMode = (TextView) b[22];
        tvJumpRopeCount = (TextView) b[23];
        tvJumpRopeDuration = (TextView) b[24];
        tvSportsBundle = (TextView) b[25];
        tvSportsSpeedBind = (TextView) b[26];
        tvPause = (TextView) b[28];
        tvContinue = (TextView) b[27];
        tvStop = (TextView) b[29];
        tvCountdown = (TextView) b[30];
        // tv_speed_value sits at index 30 of the id table, so it lands in slot 31; the level label
        // and the level follow at 32 and 33.
        tvSpeedValue = (TextView) b[31];
        tvLevelLabel = (TextView) b[32];
        tvLevel = (TextView) b[33];
        flSportsChase = (View) b[34];
        flSportsDuration = (View) b[35];
        flSportsSpeed = (View) b[36];
        overlayView = (View) b[37];
        lytControl = (View) b[38];
        // Slot 39 is the last one read here; slots 40 to 42 hold views without a field, which are
        // reached only through the subclass's click array.
        flCountdown = (FrameLayout) b[39];
    }

    /**
     * The implementation stores the handler, marks it dirty and schedules a rebind.
     */
    public abstract void setClick(@Nullable ViewEventListener click);
}

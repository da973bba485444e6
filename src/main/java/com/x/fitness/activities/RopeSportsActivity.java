/*
 * Drives the live jump-rope screen: it hides the controls the shared sports layout shows for other
 * modes, shows count, duration and power from each parsed sensor record, and decides when the
 * workout target is reached. Records arrive through onRecordUpdate, which stores the count in
 * currentCount. shouldRefresh later compares new records against that count and the inherited time
 * and lastPulse fields to skip repeats. Connection progress from SessionManager drives a reconnect
 * dialog, and a background interval started in initViews hands its ticks to RopeSportsObserver.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import app.ble.bean.ValueBean;
import app.ble.bean.sensor.ParsedValueBean;
import app.bluetooth.callback.SessionManager;
import app.listeners.RopeSportsObserver;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;
import app.util.io.ByteUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.concurrent.TimeUnit;

public class RopeSportsActivity extends BaseSportsCommonActivity
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Released in onPauseCleanup, and again in initViews before the interval is started.
     */
    public Disposable disposable = null;
    /**
     * Last count shown on screen; shouldRefresh treats a record whose count is not above it as
     * unchanged.
     */
    public int currentCount = 0;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.tvSportsMode.setText(R.string.rope_sports_mode);

        NetworkUtils.setVisibilityIfChanged(binding.tvSportsSpeedBind, View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.ibSportsDeviceChoose, View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.ibSportsSpeedRefresh, View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.ibSportsBack, View.GONE);

        //追逐或联组-隐藏
        NetworkUtils.setVisibilityIfChanged(binding.flSportsChase, View.GONE);

        NetworkUtils.setVisibilityIfChanged(binding.ibSportsDeviceChoose, View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.tvSportsBundle, View.VISIBLE);

        NetworkUtils.setVisibilityIfChanged(binding.flSportsDuration, View.VISIBLE);
        NetworkUtils.setVisibilityIfChanged(binding.flSportsSpeed, View.VISIBLE);

        countdownTick();

        // An index is only restored when the current device has one above 0; a missing device or
        // index 0 leaves the default selection.
        BatchDeviceInfo devInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (devInfo != null) {
            if (devInfo.index > 0) {
                onIndexSelected(devInfo.index);
            }
        }

        NetworkUtils.disposeQuietly(disposable);
        // The first tick comes after 5 seconds and then every 300 seconds (5 * 60), subscribed and
        // observed on the io scheduler, so RopeSportsObserver runs off the main thread.
        Observable.interval(5, 5 * 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new RopeSportsObserver(this));
    }

    @Override
    public void onRecordUpdate(@NonNull ValueBean value) {
        // Only parsed records with a payload update the display; anything else returns without
        // touching currentCount.
        if (!(value instanceof ParsedValueBean)) {
            return;
        }
        ParsedValueBean valueBean = (ParsedValueBean) value;
        if (valueBean.payload == null) {
            return;
        }
        //实际计次
        currentCount = valueBean.sensorValue;
        // sensorValue is the count; cadence is then formatted as seconds for the duration field,
        // and maximum is rounded for the power field.
        binding.tvJumpRopeCount.setText(String.valueOf(currentCount));

        //实际时长
        binding.tvJumpRopeDuration.setText(TimeFormatter.formatSeconds(valueBean.cadence));
        binding.tvOnlineCurrentPower.setText(String.valueOf(ByteUtils.roundValue(value.maximum)));
    }

    @Override
    public void onTimeUpdate(long time) {

    }

    @Override
    public void onDataUpdate(int totalDist, int currentSpeed, long avgSpeed) {

    }

    @Override
    public void onProgressUpdate(int flag, @NonNull String address, int state) {
        // State 9 is left entirely to the base class; every other state is handled here.
        if (state == 9) {
            super.onProgressUpdate(flag, address, state);
            return;
        }

        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        String msg = "sports onStateChanged state=" + flag + ";"
                + currentDevice;
        // With no current device, the saved sport device is reconnected, with 5 as the second
        // argument, behind a reconnect dialog; if there is no sport device either, nothing
        // happens.
        if (currentDevice == null) {
            //重新连上
            BatchDeviceInfo devInfo = SessionManager.getInstance(null).deviceManager.sportDevice;
            msg = "sports onStateChanged ;"
                    + devInfo;
            if (devInfo == null) {
                return;
            }
            showDialog(getString(R.string.toast_sports_reconnecting), true, false, null);
            SessionManager.getInstance(null).deviceManager.connectDevice(devInfo, 5);
        } else {
            //连接和读取之后 关闭弹窗
            if (state == 4 && (flag == 2 || flag == 999)) {
                // The dialog is closed only for state 4 combined with flag 2 or 999; other
                // combinations leave it open.
                dismissDialog();
            }
        }
    }

    @Override
    public void updateModeText() {
        binding.tvJumpRopeCountMode.setText(R.string.jump_rope_count);
    }

    @Override
    public boolean checkTarget(@NonNull ValueBean value) {
        // Returns true when checkDuration reports the session over or the target type is 8; any
        // other target type returns false.
        boolean result = false;
        boolean finish = checkDuration();
        if (finish) {
            //已经结束
            result = true;
        } else {
            ParsedValueBean vb = (ParsedValueBean) value;
            switch (mode2.getTargetType()) {
                case 8:

                    //数目
                    boolean isNext = false;
                    int current = -1;
                    // The reminder fires once, when 20 or fewer remain: target 500 and count 485
                    // leave 15, so it is spoken and targetCompleteTts is set.
                    if (!targetCompleteTts && (mode2.getTargetValue() - vb.sensorValue) <= 20.0F) {
                        //即将完成
                        isNext = true;
                        current = R.string.sound_sports_finish_remind;
                        targetCompleteTts = true;
                    } else {
                        //已提示过、未暂停且实际值达到目标值时结束
                        if (targetCompleteTts
                                && devStatus != 2
                                && (vb.sensorValue - mode2.getTargetValue()) >= 0F) {
                            // This branch is the else of the reminder, so the call that speaks the
                            // reminder never finishes the sport. With target 100 and a first count
                            // of 105, the reminder is spoken, and the next record at or above 100
                            // finishes unless devStatus is 2.
                            finishSport(true);
                            return true;
                        }
                    }
                    if (isNext) {
                        speakResource(current);
                    }

                    result = true;
                    break;

                default:

                    break;
            }
        }

        return result;
    }

    //是否更新界面显示
    @Override
    public boolean shouldRefresh(@NonNull ValueBean value) {
        int connectState = SessionManager.getInstance(null).deviceState.connectionState;
        if (connectState != 4 && value instanceof ParsedValueBean) {
            // Refresh is skipped only when the record repeats the last one: its cadence equals
            // time, its count is not above currentCount, and the pulse is unchanged (absent with
            // lastPulse below 0, or equal). Connection state 4 or a non-parsed record always
            // returns false.
            return !(value.cadence != null && time == value.cadence
                    && currentCount >= ((ParsedValueBean) value).sensorValue
                    && (value.getPulse() == null && lastPulse < 0
                        || value.getPulse() != null && value.getPulse() == lastPulse));
        }
        return false;
    }

}

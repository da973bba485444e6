/*
 * Treadmill workout screen built on the distance-based sports screen. It sets the title and starts
 * the countdown, adds treadmill-specific target checks, and draws time, maximum, incline and step
 * values from each TreadmillDataBean. When the device disappears, whether noticed in a progress
 * update or on resume, the workout ends without a server report.
 */
package com.x.fitness.activities;

import androidx.annotation.NonNull;

import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.TreadmillDataBean;
import app.util.io.ByteUtils;
import app.bluetooth.callback.SessionManager;
import app.listeners.SportsTextUpdater;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

/**
 * 跑步机
 */
public class TreadmillSportsActivity extends BaseSportsWithDistanceActivity {
    @Override
    public void onCourseLoaded(CountBean bean) {
        // Runs the text update on the UI thread through runOnUiThread.
        runOnUiThread(new SportsTextUpdater(this, bean));
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleText.setText(R.string.train_title_tm);
        countdownTick();
    }

    @Override
    public boolean checkTarget(@NonNull ValueBean count) {
        // The base class's target check comes first; only when it fails are the treadmill fields
        // checked.
        if (super.checkTarget(count)) {
            return true;
        }
        TreadmillDataBean treadmillDataBean = (TreadmillDataBean) count;
        // Target type 1 passes distance to checkStepTarget, type 3 passes maximum to
        // checkDistanceTarget, and any other type returns false.
        if (mode2.getTargetType() == 1) {
            return checkStepTarget(treadmillDataBean.distance);
        } else if (mode2.getTargetType() == 3) {
            return checkDistanceTarget(treadmillDataBean.maximum);
        } else {
            return false;
        }
    }

    /**
     * 更新锻炼数据
     *
     * @param count 运动数据值
     */
    @Override
    public void onRecordUpdate(@NonNull ValueBean count) {
        // Records of other types, and treadmill records missing distance or average, are ignored.
        if (!(count instanceof TreadmillDataBean)) {
            return;
        }
        TreadmillDataBean treadmillDataBean = (TreadmillDataBean) count;
        if (treadmillDataBean.distance == null || treadmillDataBean.average == null) {
            return;
        }

        updateDistanceView(treadmillDataBean.distance, treadmillDataBean.average);

        // The cadence value is passed to formatSeconds as a number of seconds.
        final long time = count.cadence;
        binding.timeText.setText(TimeFormatter.formatSeconds(time));
        // The float is truncated, not rounded; for example, 7.9 shows "7".
        binding.maximumText.setText(String.valueOf((int) count.maximum.floatValue()));
        binding.inclineText.setText(String.valueOf(ByteUtils.formatValue(treadmillDataBean.incline)));
        binding.stepsText.setText(String.valueOf(treadmillDataBean.steps));
    }

    /**
     * 更新进度
     *
     * @param progress 进度值
     * @param msg      状态描述
     * @param status   设备状态
     */
    @Override
    public void onProgressUpdate(int progress, @NonNull String msg, int status) {
        // Status 9 is left to the base class.
        if (status == 9) {
            super.onProgressUpdate(progress, msg, status);
            return;
        }
        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            showToast(R.string.connection_disconnected);
            // This path calls finishSport(false) without checking reported, unlike onResume.
            finishSport(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            showToast(R.string.connection_disconnected);
            // When reported is set, the dialog is closed and the screen ends; otherwise
            // finishSport(false) ends the workout.
            if (reported) {
                dismissDialog();
                finish();
            } else {
                finishSport(false);
            }
        }
    }
}

/*
 * Bicycle workout screen that reuses the distance workout's step control for resistance level
 * instead of speed. getCurrentValue returns the last recorded level, the checks read flagC and the
 * accel limits, and getScale is 10. Records update distance, time, maximum and level unless the
 * control panel is shown. Targets of type 1 and 3 are checked here only after the base declines.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import app.ble.bean.StatusBean;
import app.ble.bean.ValueBean;
import app.util.io.ByteUtils;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.WorkoutState;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

public class BicycleSportsActivity extends BaseSportsWithDistanceActivity {

    /**
     * Last level from onRecordUpdate, and the baseline that applySpeed compares new levels
     * against.
     */
    public int currentLevel = 0;
    /**
     * While true, shouldRefresh returns false so records stop redrawing the screen.
     */
    public boolean controlPanelShown = false;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleText.setText(2131755143);
        NetworkUtils.setVisibilityIfChanged(binding.tvLevelLabel, View.VISIBLE);
        NetworkUtils.setVisibilityIfChanged(binding.tvLevel, View.VISIBLE);
        binding.tvPause.setText(R.string.pause);
        binding.tvContinue.setText(R.string.remained_continue);
        // Runs the countdown tick once at start-up, which includes the base class's step-end
        // check.
        countdownTick();
    }

    @Override
    public boolean checkTarget(@NonNull ValueBean current) {
        // Type 1 checks count against a step target and type 3 checks maximum against a distance
        // target. Any other type reports not handled.
        if (!super.checkTarget(current)) {
            StatusBean infoBean = (StatusBean) current;
            if (mode2.getTargetType() == 1) {
                return checkStepTarget(infoBean.count);
            } else if (mode2.getTargetType() == 3) {
                return checkDistanceTarget(infoBean.maximum);
            }
            return false;
        }
        return true;
    }

    /**
     * 显示底部面板时 不再刷新界面
     */
    @Override
    public void showControlPanel(boolean showMinor) {
        super.showControlPanel(showMinor);
        controlPanelShown = showMinor;
    }

    @Override
    public void onRecordUpdate(@NonNull ValueBean current) {
        // Records that are not StatusBean are ignored.
        if (!(current instanceof StatusBean)) {
            return;
        }
        StatusBean infoBean = (StatusBean) current;
        // Both count and average are needed: count feeds distance and average feeds speed.
        if (infoBean.count != null && infoBean.average != null) {
            updateDistanceView(infoBean.count, infoBean.average);
            if (current.cadence != null) {
                binding.timeText.setText(TimeFormatter.formatSeconds((long) current.cadence));//时间
            }
            if (current.maximum != null) {
                binding.maximumText.setText(String.valueOf(ByteUtils.toTwoDecimals(current.maximum)));
            }
            // ratio gates the steps, incline and level fields, so currentLevel changes only when
            // it is present.
            if (null != infoBean.ratio) {
                binding.stepsText.setText(String.valueOf(ByteUtils.toTwoDecimals(infoBean.ratio)));
                binding.inclineText.setText(String.valueOf(infoBean.code==null?0:infoBean.code));
                currentLevel = infoBean.level==null?0:infoBean.level;
                binding.tvLevel.setText(String.valueOf(currentLevel));
            }
        }
    }

    @Override
    public boolean shouldRefresh(@NonNull ValueBean current) {
        return !controlPanelShown;
    }
    @Override
    public float getCurrentValue() {
        return currentLevel;
    }

    @Override
    public boolean exceedsThreshold(@NonNull WorkoutState controlCmd, float value, float lastValue) {
        // With accelZ 1, moving from level 5 to 7 differs by 2, so the level is sent as 70 through
        // getScale.
        return Math.abs(value - lastValue) >= controlCmd.accelZ;
    }

    @Override
    public boolean isEnabled(@NonNull WorkoutState controlCmd) {
        return controlCmd.flagC;
    }

    @Override
    public boolean isOutOfRange(@NonNull WorkoutState controlCmd, float value) {
        return (value > controlCmd.accelY) || (value < controlCmd.accelX);
    }

    @Override
    public int getScale() {
        return 10;
    }

    @Override
    public void onProgressUpdate(int type, @NonNull String info, int status) {
        if (status == 9) {
            super.onProgressUpdate(type, info, status);
        } else {
            if(null==SessionManager.getInstance(null).deviceManager.currentDevice) {
                BatchDeviceInfo primary = SessionManager.getInstance(null).deviceManager.sportDevice;
                if (primary == null) {
                    return;
                }
                showDialog(getString(R.string.bluetooth_connecting), true, false, null);
                SessionManager.getInstance(null).deviceManager.connectDevice(primary, 5);
            } else
            if (status==3 && (type==2 || type==999)) {
                dismissDialog();
            }
        }
    }
}

/*
 * Treadmill version of the scene-video screen. It adds incline and step readouts, maps device key
 * codes to play states through UI-thread tasks, and ends the session when the device disappears.
 * The inherited isReady flag lets stopAndReport run only once. Both onProgressUpdate and onResume
 * use it: when reporting has already started they close the screen, otherwise they stop without
 * sending to the server.
 */
package com.x.fitness.activities;

import androidx.annotation.NonNull;

import app.ble.bean.ValueBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.device.TreadmillDataBean;
import app.util.io.ByteUtils;
import app.bluetooth.callback.SessionManager;
import app.listeners.TreadmillHideTask;
import app.listeners.TreadmillPauseTask;
import app.listeners.TreadmillShowTask;

import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

/**
 * 跑步机场景课程
 */
public class TreadmillSceneVideoActivity extends BaseSceneVideoActivity {
    @Override
    public void stopAndReport(boolean reportToServer) {
        // A second call returns here, so the loading message and the base report run only once.
        if (isReady) {
            return;
        }
        isReady = true;
        showLoadingMessage(getString(R.string.device_running_report));
        super.stopAndReport(reportToServer);
    }

    @Override
    public void updateRecordInfo(@NonNull ValueBean count) {
        super.updateRecordInfo(count);

        // The cast requires the record to be a TreadmillDataBean.
        TreadmillDataBean treadmillDataBean = (TreadmillDataBean) count;
        // When distance or average is null, only the base update is applied.
        if (treadmillDataBean.distance == null || treadmillDataBean.average == null) {
            return;
        }

        updateProgress(treadmillDataBean.distance, treadmillDataBean.average);
        binding.inclineText.setText(String.valueOf(ByteUtils.formatValue(treadmillDataBean.incline)));
        binding.stepsText.setText(String.valueOf(treadmillDataBean.steps));
    }

    @Override
    public void onLessonClicked(ParamBean clickedCode) {
        // Key codes are ignored while the session mode reports no device connection.
        if (!SessionManager.getInstance(null).deviceState.mode.isDevConnected()) {
            return;
        }
        // Codes 3 and 5 pause (state 2), code 4 sets state 4, and code 6 sets state 3 unless the
        // state is already 6; other codes are ignored.
        switch (clickedCode.code) {
            case 3:
            case 5:
                playState = 2;
                runOnUiThread(new TreadmillPauseTask(this));
                break;
            case 4:
                playState = 4;
                runOnUiThread(new TreadmillShowTask(this));
                break;
            case 6:
                if (playState != 6) {
                    playState = 3;
                    runOnUiThread(new TreadmillHideTask(this));
                }
                break;
        }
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
        // Status 9 is handled entirely by the base class.
        if (status == 9) {
            super.onProgressUpdate(progress, msg, status);
            return;
        }
        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            showToast(R.string.connection_disconnected);
            // When isReady is set, a report is already in progress, so the dialog is closed and
            // the screen ends; otherwise the session stops without reporting to the server.
            if (isReady) {
                dismissDialog();
                finish();
            } else {
                stopAndReport(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a device lost while the screen was in the background, with the same handling as
        // onProgressUpdate.
        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            showToast(R.string.connection_disconnected);
            if (isReady) {
                dismissDialog();
                finish();
            } else {
                stopAndReport(false);
            }
        }
    }
}

/*
 * Bicycle version of the scene-video screen: it relabels the incline and step fields as resistance
 * and distance and writes level and code from StatusBean records. stopAndReport runs once, and
 * when no device is connected a progress update reconnects the stored sport device behind a
 * connecting dialog.
 */
package com.x.fitness.activities;

import androidx.annotation.NonNull;

import app.ble.bean.StatusBean;
import app.ble.bean.ValueBean;
import app.bluetooth.callback.SessionManager;

import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

public class BicycleSceneVideoActivity extends BaseSceneVideoActivity{
    @Override
    public void initViews() {
        super.initViews();
        binding.inclineTitle.setText(R.string.common_mode_rp);//健身车
        binding.stepTitle.setText(R.string.distance);
        binding.stepUnit.setText("(" + getString(R.string.common_mode_km) + ")");//km
    }

    @Override
    public void stopAndReport(boolean stop) {
        // 只允许调用一次
        if (isReady) {
            return;
        } else {
            isReady = true;
        }
        super.stopAndReport(stop);
    }

    @Override
    public void updateRecordInfo(@NonNull ValueBean status) {
        super.updateRecordInfo(status);
        // The cast expects every record here to be a StatusBean.
        StatusBean infoBean = (StatusBean) status;
        if (infoBean.count != null && infoBean.average != null) {
            updateProgress(infoBean.count, infoBean.average);
            binding.inclineText.setText(String.valueOf(infoBean.level==null?0:infoBean.level));
            binding.stepsText.setText(String.valueOf(infoBean.code==null?0:infoBean.code));
        }
    }

    @Override
    public void onProgressUpdate(int type, @NonNull String info, int status) {
        // Status 9 goes to the base handler. Otherwise, with no current device the stored device
        // is reconnected, and status 3 closes the dialog.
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
            if (status==3) {
                dismissDialog();
            }
        }
    }

}

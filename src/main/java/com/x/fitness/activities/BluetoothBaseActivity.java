/*
 * Base for Bluetooth screens. It starts scanning when Bluetooth is ready and handles manual
 * connection. connectDevice disconnects when the id matches the current device, and otherwise
 * records the id and restarts the scan. deviceListener forwards scanner events to overridable
 * hooks, posting found devices to the UI thread.
 */
package com.x.fitness.activities;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ble.callback.DeviceListener;
import app.bluetooth.callback.SessionManager;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.R;
import com.x.fitness.entities.BatchDeviceInfo;

public class BluetoothBaseActivity<T extends ViewDataBinding> extends BluetoothPermissionsActivity<T>{
    /**
     * Id of the device the user chose, set only when it differs from the connected one.
     */
    public String targetDeviceId = null;
    /**
     * null until connectDevice runs, then tells subclasses whether the action was a disconnect
     * (true) or a new connection (false).
     */
    public Boolean sameDevice = null;

    @Override
    public void onBluetoothReady() {
        SessionManager.getInstance(null).deviceManager.startSearch(mode, null, null, deviceListener);
    }

    /**
     * 手动连接跑步机或者健身车
     * @param id 设备id, 为null时不做处理
     */
    public void connectDevice(String id, int modeType) {
        if (id!=null) {
            BatchDeviceInfo activeDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
            // Ids are compared ignoring case.
            if (activeDevice!=null && activeDevice.deviceInfo.getId().equalsIgnoreCase(id)) {
                // 1 已连接同一设备，断开连接
                sameDevice = true;
                showDialog(getString(R.string.en_c19), true, false, null);
                SessionManager.getInstance(null).deviceManager.disconnectDevice(activeDevice);
            } else {
                // 2 记录id，开始扫描，待连接
                targetDeviceId = id;
                sameDevice = false;
                showDialog(getString(2131755169), true, false, null);
                // The running scan is stopped before a new one starts with the requested mode.
                SessionManager.getInstance(null).deviceManager.stopSearch();
                SessionManager.getInstance(null).deviceManager.startSearch(modeType, null, null, deviceListener);
            }
        }
    }

    public final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onStart() {

            // The start of a scan is reported to subclasses through onBindTimeout.
            onBindTimeout();
        }

        @Override
        public void onDeviceFound(@NonNull DeviceInfo device) {
            // Results that arrive after the screen starts closing are dropped.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Scan results come from the scanner's background thread; the screens show dialogs.
            runOnUiThread(() -> BluetoothBaseActivity.this.onDeviceFound(device));
        }

        @Override
        public void onStatus(boolean status, int hasType) {
            // Unlike onDeviceFound, this is not posted to the UI thread.
            onConnectResult(status, hasType);
        }
    };

    public void onBindTimeout() {

    }
    public void onDeviceFound(@NonNull DeviceInfo device) {

    }

    public void onConnectResult(boolean status, int hasType) {
    }


}

package com.dc.fitness.bluetooth.device;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import app.ble.callback.BleEvent;
import app.ble.command.BleRequestProcessor;
import app.ble.device.BleDevice;

/**
 * The bound service that owns the GATT connections: it opens them with the request processor's
 * callback and hands the processor the listener for connection reports.
 */
public class BleService extends Service {
    public final IBinder binder = new LocalBinder();
    public BleRequestProcessor requestProcessor;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestProcessor = new BleRequestProcessor();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered here and unregistered in onDestroy. Unregistering a receiver that was never
        // registered throws, so the two must stay paired.
        registerReceiver(requestProcessor.bluetoothReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(requestProcessor.bluetoothReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean connect(BleDevice device, BleEvent listener) {
        // There is one listener for the whole service, so connecting another device replaces the
        // earlier one's listener.
        requestProcessor.listener = listener;
        // The device holds its GATT from the start: the setup may queue its commands before the
        // connection's state update has run, and the queue sends only to a device with a GATT.
        device.setGatt(device.device.connectGatt(this, false, requestProcessor.gattCallback));
        // connectGatt returns null when the attempt cannot start. True means only that it began,
        // not that the link is up.
        return device.gatt != null;
    }

    public void disconnect(BleDevice device) {
        if (device.gatt != null) {
            device.gatt.disconnect();
        }
    }
}

package app.ble.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import app.ble.bean.DataBean;
import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ModeBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.metrics.MetricsBean;
import app.ble.bean.sensor.ExtendedSizedBean;
import app.ble.callback.BleSignal;
import app.ble.callback.ResponseCallback;
import app.ble.device.BleDevice;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsController;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.ServiceStatusChecker;
import app.device.callback.DeviceCallback;

import com.dc.fitness.bluetooth.bean.CmdInfo;

/**
 * The app's Bluetooth session: created on first use, it starts the Bluetooth stack, queues
 * commands for the connected machines and passes what they report to the workout and the screens.
 */
public class AppSession implements BleSignal {
    public static AppSession instance;
    public final ServiceStatusChecker statusChecker = new ServiceStatusChecker();

    /**
     * Registers as the manager's listener, so every parsed report reaches onDataReceived.
     */
    public AppSession(Context context) {
        BleManager.getInstance().init(context);
        BleManager.getInstance().listener = this;
    }

    /**
     * Synchronized so two threads can't each build a session and init the Bluetooth manager twice.
     */
    public static synchronized AppSession getInstance() {
        if (instance == null) {
            // Passes null: the SessionManager must already hold a context, as AppUtils.init sets
            // up with the application context.
            instance = new AppSession(SessionManager.getInstance(null).getContext());
        }
        return instance;
    }

    /** Runs the command on the Bluetooth thread; the callback gets the reply on the main thread. */
    public void sendCommand(CmdInfo cmd, ResponseCallback callback) {
        // Message 102 carries the callback as its obj and the command under the bundle key "cmd".
        Message message = BleManager.getInstance().handler.obtainMessage(102, callback);
        Bundle data = new Bundle();
        data.putParcelable("cmd", cmd);
        message.setData(data);
        message.sendToTarget();
    }

    public void send(CmdInfo cmd, ResponseCallback callback) {
        sendCommand(cmd, callback);
    }

    /** Drops the connection to the machine with this address. */
    public void forget(String mac) {
        BleDevice device = BleManager.getInstance().findDeviceByAddress(mac);
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
    }

    /** Ends a running search. */
    public void clearAll() {
        BleManager.getInstance().setScanning(false);
    }

    public boolean isBluetoothEnabled() {
        return statusChecker.isEnabled();
    }

    /**
     * Only checks that the adapter is on; isLoggedIn does the same.
     */
    public boolean isReady() {
        return isBluetoothEnabled();
    }

    public boolean isLoggedIn() {
        return isBluetoothEnabled();
    }

    /** Receives firmware update progress, or stops it with null. */
    public void setUpdateListener(DeviceCallback listener) {
        BleManager.getInstance().deviceCallback = listener;
    }

    @Override
    public DeviceCallback getScanner() {
        return BleManager.getInstance().deviceCallback;
    }

    /** Drops every connection and unbinds the service before the app exits. */
    public void release(Context context) {
        BleManager manager = BleManager.getInstance();
        // Connections are dropped while the service is still bound.
        manager.disconnectAll();
        // Unbinding a connection that was never bound throws IllegalArgumentException, so this
        // runs only when the service was bound.
        if (manager.bleService != null) {
            context.unbindService(manager.serviceConnection);
        }
    }

    /**
     * A machine's report: live values go into the running workout's statistics first, then every
     * report goes to the screens under the kind notifyData expects.
     */
    @Override
    public void onDataReceived(DataBean data) {
        SportsController workout = SessionManager.getInstance(null).deviceState;
        DeviceManager manager = SessionManager.getInstance(null).deviceManager;
        if (data instanceof ValueBean) {
            ValueBean value = (ValueBean) data;
            // Session state 3 is a running workout: only then do values feed its statistics.
            if (workout.sessionState == 3) {
                // A machine in use isn't idle: its 5-minute idle disconnect (message 107) is off.
                manager.handler.removeMessages(107);
                workout.stats.valueBean = value;
                workout.stats.updateStatistics(false);
            } else if (value.maximum == null) {
                // Outside a running workout the screens show the calories burned so far.
                value.maximum = workout.stats.batchRealTimeInfo == null ? 0F : workout.stats.batchRealTimeInfo.getCalorie();
            }
            // Every ValueBean reaches the screens as kind 0, in or out of a workout.
            manager.notifyData(0, data);
        }
        // A separate if, not an else: the kind chain below is checked for every report.
        if (data instanceof StringBean) {
            manager.notifyData(1, data);
        } else if (data instanceof ModeBean) {
            // An idle machine (training status 1) is ready for a workout: message 108 marks it.
            if (((ModeBean) data).mode == 1) {
                manager.handler.sendEmptyMessage(108);
            }
            manager.notifyData(2, data);
        } else if (data instanceof ParamBean) {
            manager.notifyData(3, data);
        } else if (data instanceof CountBean) {
            manager.notifyData(4, data);
        } else if (data instanceof MetricsBean || data instanceof ExtendedSizedBean) {
            manager.notifyData(5, data);
        }
    }
}

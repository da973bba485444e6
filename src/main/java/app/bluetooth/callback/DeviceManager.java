/*
 * Tracks up to three Bluetooth devices in slots chosen by device type (currentDevice,
 * secondaryDevice for type 9, pendingDevice for type 100), connects them through the shared
 * BleManager and fans out their events. startSearch installs connectionCallback as the scan
 * listener, which forwards found devices to the caller's DeviceListener. connectDevice installs
 * stateCallback, whose connection-state events update the slots, schedule retries on handler and
 * end in notifyStatus. The retry count kept in each BatchDeviceInfo.state ties these together:
 * connectDevice sets it, a drop with a count above zero reposts message 100, and disconnectDevice
 * zeroes it. Listeners added through addStatusCallback and addDataCallback are held weakly and
 * keyed by class.
 */
package app.bluetooth.callback;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ble.bean.ValueBean;
import app.ble.bean.StringBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ModeBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.metrics.MetricsBean;
import app.ble.bean.sensor.ExtendedSizedBean;
import app.ble.callback.BleEvent;
import app.ble.callback.BleSignal;
import app.ble.callback.DeviceListener;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.ConnectMapper;
import app.bluetooth.command.DeviceInfoObserver;
import app.bluetooth.command.ServiceStatusChecker;
import app.device.callback.DeviceCallback;
import app.ble.session.AppSession;
import app.ble.device.BleDevice;
import app.util.io.ThreadUtils;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import b.i.a.callback.StateChangeListener;
import app.dialog.HintDialog;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.activities.BicycleSportsActivity;
import com.x.fitness.activities.BluetoothBaseActivity;
import com.x.fitness.activities.DeviceDetailActivity;
import com.x.fitness.activities.PullSportsActivity;
import com.x.fitness.activities.RopeSportsActivity;
import com.x.fitness.entities.BatchDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Bluetooth device connect manager
 */

public class DeviceManager {
    /**
     * Data listeners keyed by canonical class name, so there is one instance per class, and a
     * second add of the same class replaces the first. Anonymous and local classes have no
     * canonical name, so they all share the null key. Held weakly, so a listener nobody else
     * references stops receiving data.
     */
    public final HashMap<String, WeakReference<DownloadCallback>> dataCallbacks = new HashMap<>();
    /**
     * Status listeners, keyed and held the same way as dataCallbacks; notifyStatus walks them.
     */
    public final HashMap<String, WeakReference<DownloadEventListener>> statusCallbacks = new HashMap<>();
    /**
     * Slot for a connected device whose type is neither 9 nor 100. Its selected flag is the paused
     * state that isDevicePaused reads, and any state event for this device clears it.
     */
    public BatchDeviceInfo currentDevice;
    /**
     * Keeps the last currentDevice after it disconnects while a rope, pull or bicycle sports
     * activity is showing. It is set to null otherwise, and on every successful connectDevice into
     * the default slot.
     */
    public BatchDeviceInfo sportDevice;
    /**
     * Slot for a type 9 device.
     */
    public BatchDeviceInfo secondaryDevice;
    /**
     * Slot for a type 100 device; it is kept on disconnect while DeviceDetailActivity reports
     * isUpdating.
     */
    public BatchDeviceInfo pendingDevice;
    public HintDialog bluetoothHelper;
    /**
     * Told per MAC whether uploadDeviceInfo succeeded (true) or failed (false).
     */
    public StateChangeListener stateListener = null;
    public DeviceCallback deviceCallback = null;
    public DeviceListener connectionListener;
    /**
     * Devices seen by the current scan, deduplicated by address in onDeviceFound. It is a
     * copy-on-write list, so an iteration sees a snapshot even while scan callbacks add entries.
     */
    public final List<BatchDeviceInfo> connectedDevices = new CopyOnWriteArrayList<>();
    public final WorkoutState deviceTimer = new WorkoutState();
    /**
     * Disposable of the bindDevice request in flight; uploadDeviceInfo disposes it before starting
     * another.
     */
    public Disposable subscription = null;
    /**
     * Scan listener that startSearch gives to BleManager. Each event reaches connectionListener
     * only when one is set and the current activity is a BluetoothBaseActivity.
     */
    public final DeviceListener connectionCallback = new DeviceListener() {
        @Override
        public void onStart() {
            if (connectionListener != null) {
                Activity activity = SessionManager.getInstance(null).getActivity();
                if (activity instanceof BluetoothBaseActivity) {
                    connectionListener.onStart();
                }
            }
        }

        @Override
        public void onDeviceFound(@NonNull DeviceInfo info) {
            // Only addresses not already in connectedDevices are added and reported, so a device
            // that keeps advertising is forwarded once until refreshConnectedDevices clears the
            // list.
            boolean result = false;
            for (BatchDeviceInfo cacheInfo : connectedDevices) {
                if (cacheInfo.deviceInfo.address.equals(info.address)) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                BatchDeviceInfo deviceInfo = null;
                for (BatchDeviceInfo cacheInfo : connectedDevices) {
                    if (cacheInfo.deviceInfo.address.equals(info.address)) {
                        deviceInfo = cacheInfo;
                        break;
                    }
                }
                if (deviceInfo == null) {
                    deviceInfo = new BatchDeviceInfo(info);
                }
                connectedDevices.add(deviceInfo);
                int size = connectedDevices.size();
                String address = info.address;
                if (connectionListener != null) {
                    Activity activity = SessionManager.getInstance(null).getActivity();
                    if (activity instanceof BluetoothBaseActivity) {
                        connectionListener.onDeviceFound(info);
                    }
                }
            }

        }

        @Override
        public void onStatus(boolean isSuccess, int code) {
            if (connectionListener != null) {
                Activity activity = SessionManager.getInstance(null).getActivity();
                if (activity instanceof BluetoothBaseActivity) {
                    connectionListener.onStatus(isSuccess, code);
                }
            }
        }
    };
    /**
     * Installed as BleManager.config by connectDevice. Each connection-state event is matched to a
     * slot by MAC and updates that slot's state. States 0 and 4 then lead to a retry or a cleanup,
     * and listeners hear the event through notifyStatus.
     */
    public final BleEvent stateCallback = new BleEvent() {
        @Override
        public void onConnectionStateChange(String deviceMac, int type, int gattStatus, int newState) {
            int deviceType;
            // Slots are checked in the order current, secondary, pending; the first with a
            // matching address wins and supplies deviceType.
            if (currentDevice != null && currentDevice.deviceInfo.address.equals(deviceMac)) {
                if (currentDevice.selected) {
                    currentDevice.selected = false;
                }
                // States 4 and 999 are passed through as events, but they leave connectState at
                // its last value.
                if (newState != 4 && newState != 999) {
                    currentDevice.deviceInfo.connectState = newState;

                }
                deviceType = currentDevice.deviceInfo.type;
            } else if (secondaryDevice != null && secondaryDevice.deviceInfo.address.equals(deviceMac)) {
                if (newState != 4 && newState != 999) {
                    secondaryDevice.deviceInfo.connectState = newState;
                }
                deviceType = secondaryDevice.deviceInfo.type;
            } else if (pendingDevice != null && pendingDevice.deviceInfo.address.equals(deviceMac)) {
                // For the pending slot, 999 marks the device selected and any other state clears
                // the flag.
                if (newState == 999) {
                    pendingDevice.selected = true;
                } else {
                    pendingDevice.selected = false;
                    if (newState != 4) {
                        pendingDevice.deviceInfo.connectState = newState;
                    }
                }
                deviceType = pendingDevice.deviceInfo.type;
            } else {
                // Not one of the tracked devices
                if (deviceMac != null) {
                    // For an untracked device, state 2 (BluetoothProfile.STATE_CONNECTED) or 4
                    // drops its session entry, unless DeviceDetailActivity is showing and
                    // updating. The event is passed on either way.
                    if ((newState == 2 || newState == 4)
                            && (!(SessionManager.getInstance(null).getActivity() instanceof DeviceDetailActivity)
                            || !((DeviceDetailActivity) SessionManager.getInstance(null).getActivity()).isUpdating())) {
                        AppSession.getInstance().forget(deviceMac);
                    }
                    notifyStatus(newState, deviceMac, type);
                }
                return;
            }

            // Only states 0 and 4 fall through to the slot cleanup below; 1, 2 and all others (999
            // included) are just reported. Example: newState 1 with an empty MAC returns without
            // any notification.
            switch (newState) {
                case 0:
                case 4:
                    break;

                case 1:
                    if (!TextUtils.isEmpty(deviceMac)) {
                        notifyStatus(newState, deviceMac, type);
                    }
                    return;

                // On connect, currentDevice is handed to AppUtils.saveDevice unless the matched
                // device's type is 100, 0, 101 or 9.
                case 2:
                    boolean isSave = deviceType != 100 &&
                            deviceType != 0 &&
                            deviceType != 101 &&
                            deviceType != 9;
                    if (isSave) {
                        AppUtils.saveDevice(SessionManager.getInstance(null).getContext(), currentDevice);
                    }
                    if (!TextUtils.isEmpty(deviceMac)) {
                        notifyStatus(newState, deviceMac, type);
                    }
                    return;

                default:
                    notifyStatus(newState, deviceMac, type);
                    return;
            }

            BatchDeviceInfo cacheDevice;
            // The slot is chosen by type, matching how connectDevice filled it. For the default
            // slot, any queued message 107 from setDevicePaused is cancelled.
            switch (deviceType) {
                case 9:
                    cacheDevice = secondaryDevice;
                    break;
                case 100:
                    cacheDevice = pendingDevice;
                    break;
                default:
                    cacheDevice = currentDevice;
                    handler.removeMessages(107);
                    break;
            }
            // A retry needs state 0 (4 is excluded), one of the listed GATT statuses and a
            // positive retry count. Example: connectDevice(d, 3) set d.state to 3, so a drop with
            // gattStatus 133 is retried; after disconnectDevice has set the state to 0, it is not.
            boolean reconnect = newState != 4 &&
                    (gattStatus == 133
                            || gattStatus == 22
                            || gattStatus == 8
                            || gattStatus == 0) && cacheDevice != null && cacheDevice.state > 0;

            // Retry the connection after an unexpected disconnect
            if (reconnect) {
                // While DeviceDetailActivity is updating, the current device is not retried: the
                // slot is cleared and the event is still reported.
                if (cacheDevice == currentDevice &&
                        (SessionManager.getInstance(null).getActivity() instanceof DeviceDetailActivity)
                        && ((DeviceDetailActivity) SessionManager.getInstance(null).getActivity()).isUpdating()) {
                    cacheDevice.state = 0;
                    currentDevice = null;
                } else {
                    // Replaces any queued retry for the same device and posts message 100 after
                    // 200 ms for DeviceMessageHandler; the event itself is not reported here.
                    handler.removeMessages(100, cacheDevice);
                    Message message = handler.obtainMessage(100, cacheDevice);
                    handler.sendMessageDelayed(message, 200);
                    return;
                }
            } else {
                // State 4 resets the count and drops the session entry. It keeps the slot and
                // reports nothing.
                if (newState == 4) {
                    if (cacheDevice != null) {
                        cacheDevice.state = 0;
                    }
                    disconnectDevice(cacheDevice);
                    return;
                } else {
                    if (cacheDevice != null) {
                        cacheDevice.state = 0;
                    }
                    // A plain disconnect with no retry empties the slot.
                    switch (deviceType) {
                        case 9:
                            secondaryDevice = null;
                            break;
                        case 100:
                            if (!(SessionManager.getInstance(null).getActivity() instanceof DeviceDetailActivity) || !((DeviceDetailActivity) SessionManager.getInstance(null).getActivity()).isUpdating()) {
                                pendingDevice = null;
                            }
                            break;
                        default:
                            Activity activity = SessionManager.getInstance(null).getActivity();
                            // While a sports activity is showing, the dropped device stays
                            // reachable through sportDevice.
                            if (activity instanceof RopeSportsActivity || activity instanceof PullSportsActivity ||
                                    activity instanceof BicycleSportsActivity) {
                                sportDevice = currentDevice;
                            } else {
                                sportDevice = null;
                            }
                            currentDevice = null;
                            break;
                    }
                }
            }
            // Only the state 0 paths that do not retry reach this line.
            notifyStatus(newState, deviceMac, type);
        }
    };
    /**
     * Built on the looper of the thread that constructs the manager. DeviceMessageHandler receives
     * message 100 (a retry, with the device as obj), message 107, and whatever what
     * scheduleDisconnect posts.
     */
    public final Handler handler = new Handler(Looper.myLooper(), new DeviceMessageHandler(this));

    public final BleSignal noopCallback = new BleSignal() {
    };

    /**
     * Removes first, so the new weak reference replaces any old entry under the same class name.
     */
    public void addStatusCallback(DownloadEventListener callback) {
        removeStatusCallback(callback);
        statusCallbacks.put(callback.getClass().getCanonicalName(), new WeakReference<>(callback));
    }

    public void addDataCallback(DownloadCallback callback) {
        removeDataCallback(callback);
        dataCallbacks.put(callback.getClass().getCanonicalName(), new WeakReference<>(callback));
    }

    /**
     * Resets the scan list to just the tracked device of the given type, checking current first
     * and then secondary. The list stays empty when neither matches; AppSession.clearAll runs
     * first.
     */
    public void refreshConnectedDevices(int type) {
        AppSession.getInstance().clearAll();
        connectedDevices.clear();
        if (currentDevice != null && type == currentDevice.deviceInfo.type) {
            connectedDevices.add(currentDevice);
        } else if (secondaryDevice != null && type == secondaryDevice.deviceInfo.type) {
            connectedDevices.add(secondaryDevice);
        }
    }

    /**
     * Starts a connection and, when it starts, stores device in the slot for its type. count
     * becomes device.state, the number that makes stateCallback retry an unexpected drop; 0
     * disables retries. A start runs DeviceStartTask on the UI thread; a failure resets the count
     * to 0 and runs DeviceConnectTask.
     */
    public void connectDevice(BatchDeviceInfo device, int count) {
        Context context = SessionManager.getInstance(null).getContext();
        if (context == null) {
            return;
        }
        if (device == null || device.deviceInfo.address == null) {
            ThreadUtils.runOnMainThread(new ToastTask(context));
            return;
        }
        boolean isSuccess = true;

        // Set before the early return, so a device that is already connected or connecting still
        // gets the new retry count, but no new slot.
        device.state = count;
        int connectStatus = device.deviceInfo.connectState;
        if (connectStatus == BluetoothProfile.STATE_CONNECTED ||
                connectStatus == BluetoothProfile.STATE_CONNECTING) {
            // It is connected, so we do not need to connect the device repeatedly.
            return;
        }
        AppSession session = AppSession.getInstance();
        DeviceInfo deviceInfo = device.deviceInfo;
        ServiceStatusChecker statusChecker = session.statusChecker;
        // break connect leaves the block with isSuccess false and skips straight to the result
        // handling below.
        connect:
        {
            // checkBluetoothAddress accepts only the upper-case AA:BB:CC:DD:EE:FF form, so a
            // lower-case MAC fails here.
            if (statusChecker.isEnabled() && BluetoothAdapter.checkBluetoothAddress(deviceInfo.address)) {
                // Connection-state events for this connection and any later one now go to
                // stateCallback.
                BleManager.getInstance().config = stateCallback;
                BleManager bleManager = BleManager.getInstance();
                String mac = deviceInfo.address;
                if (bleManager.isBluetoothEnabled()) {
                    bleManager.lockRead();
                    BleDevice busyDevice = null;
                    BleDevice knownDevice = null;
                    // Under the read lock, the entry with the target MAC becomes knownDevice. Any
                    // other entry in state 1 or 2, with the same type or with both types in 1 to
                    // 5, becomes busyDevice, and the last one found wins. Example: with target
                    // type 3, another type 1 device in state 2 is busy.
                    for (BleDevice bleDevice : bleManager.devices) {
                        if (bleDevice.getAddress().equals(mac)) {
                            knownDevice = bleDevice;
                            continue;
                        }
                        int bleType = bleDevice.deviceType;
                        int targetType = deviceInfo.type;
                        // Types 1 to 5 count as the same kind of device
                        if (bleType == targetType || (bleType >= 1 && bleType <= 5 && targetType >= 1 && targetType <= 5)) {
                            int bleState = bleDevice.connectState;
                            if (bleState != 1 && bleState != 2) {
                                continue;
                            }
                            busyDevice = bleDevice;
                        }
                    }
                    bleManager.unlockRead();
                    if (busyDevice != null) {
                        // Another device of the same kind is busy: release it and connect on a timer
                        bleManager.setScanning(false);
                        boolean connected = busyDevice.connectState == 2;
                        if (connected) {
                            bleManager.disconnect(busyDevice);
                        }
                        // The interval ticks every second on the io scheduler, ConnectMapper does
                        // the switch-over, and DeviceInfoObserver takes the results on the main
                        // thread. isSuccess stays true, so the slot is filled before the timer has
                        // connected anything.
                        Observable<Long> timer = Observable.interval(0L, 1L, TimeUnit.SECONDS);
                        Scheduler scheduler = Schedulers.io();
                        timer.subscribeOn(scheduler).flatMap(new ConnectMapper(bleManager, busyDevice, deviceInfo, connected)).subscribeOn(scheduler)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceInfoObserver(bleManager));
                    } else {
                        // A MAC not found in the device list gets a BleDevice built from the
                        // adapter. Without an adapter, knownDevice stays null and the attempt
                        // fails.
                        if (knownDevice == null) {
                            BluetoothAdapter adapter = bleManager.bluetoothAdapter;
                            if (adapter != null) {
                                BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac);
                                if (remoteDevice == null || bleManager.appContext == null) {
                                    isSuccess = false;
                                    break connect;
                                }
                                knownDevice = new BleDevice(deviceInfo, remoteDevice);
                            }
                        }
                        if (knownDevice == null || !bleManager.connect(knownDevice)) {
                            isSuccess = false;
                        }
                    }
                } else {
                    isSuccess = false;
                }
            } else {
                Log.e(ServiceStatusChecker.tag, "connectToDevice permission denied!");
                isSuccess = false;
            }
        }

        Activity activity = SessionManager.getInstance(null).getActivity();
        // Slot by type: 9 goes to secondary, 100 to pending, and any other type to current, which
        // also clears sportDevice.
        if (isSuccess) {
            int deviceType = device.deviceInfo.type;
            switch (deviceType) {
                case 9:
                    secondaryDevice = device;
                    break;
                case 100:
                    pendingDevice = device;
                    break;
                default:
                    currentDevice = device;
                    sportDevice = null;
                    break;
            }

            if (activity != null) {
                activity.runOnUiThread(new DeviceStartTask(device));
            }
        } else {
            // Zeroing the count keeps stateCallback from retrying this failed device.
            device.state = 0;
            if (activity != null) {
                activity.runOnUiThread(new DeviceConnectTask(this, device));
            }
        }
    }

    /**
     * Zeroes the retry count before dropping the session entry, so stateCallback does not turn the
     * disconnect event that follows into a retry. Slots are left as they are, and null is ignored.
     */
    public final void disconnectDevice(BatchDeviceInfo device) {
        if (device != null) {
            String mac = device.deviceInfo.address;
            device.state = 0;
            AppSession.getInstance().forget(device.deviceInfo.address);
        }
    }

    /**
     * Disconnects the secondary device only while it is connecting or connected; a null slot or
     * any other state does nothing.
     */
    public void disconnectSecondary() {
        if (secondaryDevice == null) {
            return;
        }
        int status = secondaryDevice.deviceInfo.connectState;
        switch (status) {
            case BluetoothProfile.STATE_CONNECTING:
            case BluetoothProfile.STATE_CONNECTED:
                disconnectDevice(secondaryDevice);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
            default:
                break;
        }
    }

    /**
     * Same rule as disconnectSecondary, applied to the current slot.
     */
    public void disconnectCurrent() {
        if (currentDevice == null) {
            return;
        }
        int status = currentDevice.deviceInfo.connectState;
        switch (status) {
            case BluetoothProfile.STATE_CONNECTING:
            case BluetoothProfile.STATE_CONNECTED:
                disconnectDevice(currentDevice);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
            default:
                break;
        }
    }


    /**
     * Sends the state, MAC and type code to every live status listener. The key set is iterated
     * directly, so a listener must not add or remove status callbacks from inside
     * onProgressUpdate.
     */
    public void notifyStatus(int deviceStatus, @NonNull String mac, int statusCode) {
        if (statusCallbacks.size() > 0) {
            Set<String> keys = statusCallbacks.keySet();
            for (String key : keys) {
                WeakReference<DownloadEventListener> weakReference = statusCallbacks.get(key);
                // Entries whose listener was collected are skipped, not removed.
                if (weakReference != null && weakReference.get() != null) {
                    weakReference.get().onProgressUpdate(deviceStatus, mac, statusCode);
                }
            }
        }
    }


    /**
     * Routes a device value to every live data listener by dataType 0 to 5. A data object of the
     * wrong class, or any other dataType, reaches no callback. The key set is iterated directly,
     * with the same restriction as notifyStatus.
     */
    public void notifyData(int dataType, Object data) {
        if (dataCallbacks.size() > 0) {
            Set<String> keys = dataCallbacks.keySet();
            for (String key : keys) {
                WeakReference<DownloadCallback> weakReference = dataCallbacks.get(key);
                if (weakReference != null) {
                    DownloadCallback callback = weakReference.get();
                    if (callback != null) {
                        switch (dataType) {
                            case 0:
                                if (data instanceof ValueBean) {
                                    callback.onChapterClicked((ValueBean) data);
                                }
                                break;
                            case 1:
                                if (data instanceof StringBean) {
                                    callback.onVideoSelected((StringBean) data);
                                }
                                break;
                            case 2:
                                if (data instanceof ModeBean) {
                                    ModeBean bean = (ModeBean) data;
                                    // Mode 1 is dropped. Any other mode is passed on as a new
                                    // ParamBean(3) through the same onLessonClicked path as case
                                    // 3.
                                    if (bean.mode != 1) {
                                        ParamBean paramBean = new ParamBean(3);
                                        callback.onLessonClicked(paramBean);
                                    }
                                }
                                break;
                            case 3:
                                if (data instanceof ParamBean) {
                                    callback.onLessonClicked((ParamBean) data);
                                }
                                break;
                            case 4:
                                if (data instanceof CountBean) {
                                    callback.onCourseLoaded((CountBean) data);
                                }
                                break;
                            case 5:

                                // Both bean kinds feed onIndexSelected: valueC from a MetricsBean,
                                // count from an ExtendedSizedBean.
                                if (data instanceof MetricsBean) {
                                    MetricsBean bean1 = (MetricsBean) data;
                                    callback.onIndexSelected(bean1.valueC);
                                } else if (data instanceof ExtendedSizedBean) {
                                    ExtendedSizedBean bean2 = (ExtendedSizedBean) data;
                                    callback.onIndexSelected(bean2.count);
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
        }
    }

    /**
     * True only when currentDevice exists, has the requested type and is marked selected.
     */
    public boolean isDevicePaused(int deviceType) {
        if (currentDevice != null && currentDevice.deviceInfo.type == deviceType) {
            return currentDevice.selected;
        }
        return false;
    }

    /**
     * Marks currentDevice selected or not and reports 999 or 0 for it. Unselecting disconnects it
     * with retries disabled. Selecting a type 1 device restarts message 107 at 300000 ms (five
     * minutes), which stateCallback cancels when it cleans up the current slot.
     */
    public void setDevicePaused(boolean selected) {
        if (currentDevice != null) {
            currentDevice.selected = selected;
            int deviceType = currentDevice.deviceInfo.type;
            if (!selected) {
                disconnectDevice(currentDevice);
            } else if (deviceType == 1) {
                handler.removeMessages(107);
                handler.sendEmptyMessageDelayed(107, 300000);
            }
            notifyStatus(selected ? 999 : 0, currentDevice.deviceInfo.address, deviceType);
        }
    }

    /**
     * Removes by class name, so it drops whatever instance of that class is registered, not only
     * this one.
     */
    public void removeStatusCallback(DownloadEventListener callback) {
        statusCallbacks.remove(callback.getClass().getCanonicalName());
    }

    public void removeDataCallback(DownloadCallback callback) {
        dataCallbacks.remove(callback.getClass().getCanonicalName());
    }


    /**
     * When currentDevice is connected and has a MAC, posts message what for it at once, replacing
     * any queued one. Otherwise it falls back to disconnectDevice, which ignores a null slot.
     */
    public final void scheduleDisconnect(int what) {
        boolean connectGuide = false;
        if (currentDevice != null) {
            String address = currentDevice.deviceInfo.getMac();
            connectGuide = currentDevice != null && currentDevice.deviceInfo.getMac() != null && currentDevice.deviceInfo.getMac().equals(address)
                    && currentDevice.deviceInfo.connectState == BluetoothProfile.STATE_CONNECTED;
        }
        if (connectGuide) {
            handler.removeMessages(what);
            Message message = handler.obtainMessage(what, currentDevice);
            handler.sendMessage(message);
        } else {
            disconnectDevice(currentDevice);
        }
    }


    /**
     * Starts a BleManager scan for deviceType and reports the result through the field
     * connectionCallback's onStatus on the main thread: code 2 when Bluetooth is off, 10 when a
     * scan is already running, 0 when it starts. Example: with Bluetooth off the caller sees
     * onStatus(false, 2). The parameter is stored as connectionListener.
     */
    public void startSearch(int deviceType, @Nullable String matchName, @Nullable String secondDeviceName, @Nullable DeviceListener connectionCallback) {
        this.connectionListener = connectionCallback;
        // Swap in an empty service callback while searching
        if (BleManager.getInstance().isBluetoothEnabled()) {
            BleManager bleManager = BleManager.getInstance();
            if (bleManager.isBluetoothEnabled()) {
                bleManager.serviceCallback = noopCallback;
            }
        }
        // Scan period is 12 s for type 100 and 6 s otherwise.
        long timeout = deviceType != 100 ? 6000L : 12000L;
        DeviceListener scanCallback = this.connectionCallback;
        BleManager bleManager = BleManager.getInstance();
        int code = 2;
        boolean isSuccess = false;
        if (BleManager.getInstance().isBluetoothEnabled()) {
            if (bleManager.scanning) {
                code = 10;
            } else {
                bleManager.scanMode = 0;
                bleManager.deviceListener = scanCallback;
                // Type 0 never counts as a change, though it is still stored as the mode; a real
                // change rebuilds the command set.
                boolean typeChanged = deviceType != bleManager.mode && deviceType != 0;
                bleManager.mode = deviceType;
                if (typeChanged) {
                    bleManager.buildCommands();
                }
                bleManager.scanPeriod = timeout;
                bleManager.targetAddress = matchName;
                bleManager.fallbackAddress = secondDeviceName;
                List<BleDevice> list = new ArrayList<>();
                // Keep connected non-classic devices
                bleManager.lockRead();
                for (BleDevice bleDevice : bleManager.devices) {
                    BluetoothDevice bluetoothDevice = bleDevice.device;
                    // getType 1 is BluetoothDevice.DEVICE_TYPE_CLASSIC. An entry without a
                    // BluetoothDevice is treated as type 2 and kept when its state is 2.
                    if ((bluetoothDevice != null ? bluetoothDevice.getType() : 2) != 1 && bleDevice.connectState == 2) {
                        list.add(bleDevice);
                    }
                }
                bleManager.unlockRead();
                bleManager.loadBondedDevices();
                // Keep bonded devices
                bleManager.lockRead();
                for (BleDevice bleDevice : bleManager.devices) {
                    BluetoothDevice bluetoothDevice = bleDevice.device;
                    // 12 is BluetoothDevice.BOND_BONDED. Without a BluetoothDevice, the entry's
                    // own bondState is used.
                    if ((bluetoothDevice != null ? bluetoothDevice.getBondState() : bleDevice.bondState) == 12) {
                        list.add(bleDevice);
                    }
                }
                bleManager.unlockRead();
                // The device list is replaced under the write lock with only the kept entries.
                bleManager.lockWrite();
                bleManager.devices.clear();
                if (list.size() > 0) {
                    bleManager.devices.addAll(list);
                }
                bleManager.unlockWrite();
                // Mode 0 starts a BLE scan through setScanning. Mode 1 starts classic discovery
                // and posts message 101 after scanPeriod. Other modes start nothing, yet code
                // still becomes 0.
                int scanMode = bleManager.scanMode;
                if (scanMode != 0) {
                    if (scanMode == 1 && !bleManager.scanning) {
                        bleManager.scanning = true;
                        bleManager.handler.removeMessages(101);
                        bleManager.handler.sendEmptyMessageDelayed(101, bleManager.scanPeriod);
                        BluetoothAdapter adapter = bleManager.bluetoothAdapter;
                        if (adapter != null && !adapter.isDiscovering()) {
                            bleManager.bluetoothAdapter.startDiscovery();
                        }
                    }
                } else {
                    bleManager.setScanning(true);
                }
                code = 0;
            }
        }
        if (code == 0) {
            isSuccess = true;
        }
        if (scanCallback != null) {
            boolean success = isSuccess;
            int statusCode = code;
            ThreadUtils.runOnMainThread(() -> scanCallback.onStatus(success, statusCode));
        }

        if (deviceType >= 1 && deviceType <= 7) {
            deviceTimer.reset();
        }
    }

    /**
     * Drops the connections of the current and the secondary device.
     */
    public void release() {
        disconnectCurrent();
        disconnectSecondary();
    }

    /**
     * Stops scan events from being forwarded by clearing connectionListener, and clears
     * AppSession; connectedDevices is left as it is.
     */
    public void stopSearch() {
        connectionListener = null;
        AppSession.getInstance().clearAll();
    }

    /**
     * Sends the device's type, MAC, name and version (as a string) to bindDevice and reports the
     * outcome to stateListener by MAC: true on success, false on failure or error.
     */
    public void uploadDeviceInfo(DeviceInfo info) {
        // Cancels any earlier request, so its result cannot reach stateListener once this one has
        // started.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        final com.x.fitness.servdatas.DeviceInfo deviceInfo = new com.x.fitness.servdatas.DeviceInfo();
        deviceInfo.setType(info.type);
        deviceInfo.setMac(info.getMac());
        deviceInfo.setName(info.name);
        deviceInfo.setFirmwareVersion(String.valueOf(info.version));
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscription = d;
            }

            @Override
            public void onSuccess(String s) {
                if (stateListener != null) {
                    stateListener.onItemState(info.getMac(), true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String message) {
                if (stateListener != null) {
                    stateListener.onItemState(info.getMac(), false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (stateListener != null) {
                    stateListener.onItemState(info.getMac(), false);
                }
            }
        };

        // The request runs on the io scheduler, and the callbacks arrive on the main thread.
        ApiFactory.createTokenService().bindDevice(deviceInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(callback));
    }


}

/*
 * Receives Android GATT callbacks and Bluetooth broadcasts for the devices BleManager tracks, and
 * drives the shared command queue from them. Notification and read callbacks look up the
 * BleDevice, map the characteristic UUID to a data-type code and hand parsing to the
 * ExecutorHolder executor as priority tasks, while pulse notifications are written straight into
 * the session's value bean. Write, read and descriptor completions settle the matching
 * CharacteristicCommand in commandQueue and request the next step through onTimeout, which posts
 * message 106 with a delay. Connection, discovery and ACL events also become DelayedMessenger
 * messages, and onDeviceDisconnected with releaseBean purges a device's commands and shared
 * characteristics.
 */
package app.ble.command;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ble.bean.StatusBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.TreadmillDataBean;
import app.ble.bean.metrics.MetricsBean;
import app.ble.bean.sensor.ParsedValueBean;
import app.ble.callback.BleEvent;
import app.ble.callback.BleSignal;
import app.ble.callback.DeviceListener;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.ExecutorHolder;
import app.bluetooth.command.PriorityThreadPoolExecutor.FixedPriority;
import app.bluetooth.command.PriorityThreadPoolExecutor.PriorityRunnableTask;
import app.ble.constant.BleConstants;
import app.ble.device.BleDevice;
import app.util.io.ThreadUtils;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsStats;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.UUID;

public class GattConnectionManager extends CommandMapper {
    public BleEvent listener;
    /**
     * Supplies the PacketDispatcher holder given to every parsing task; created in the
     * constructor.
     */
    public GattHelperHolder gattHelper;
    /**
     * Posts the delayed messages this class schedules (100, 102, 103, 104, 106, 198);
     * cancelMessage is called with a device address whenever that device reports activity.
     */
    public DelayedMessenger handler;

    /**
     * Callbacks only classify and schedule: decoding is moved to the executor, and timed steps to
     * handler.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        /**
         * @param gatt The GATT database object
         * @param characteristic Characteristic that has been updated as a result of a remote notification event.
         */
        @Override
        public void onCharacteristicChanged(@NonNull final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic) {
            final String address = gatt.getDevice().getAddress();
            // The cancel runs before the device lookup, so it happens even for devices BleManager
            // does not know.
            handler.cancelMessage(address);
            GattHelperHolder helper = gattHelper;
            UUID uuid = characteristic.getUuid();
            BleDevice bleDevice = BleManager.getInstance().findDevice(gatt.getDevice());
            if (bleDevice == null) return;
            if (BleConstants.PULSE_UUID.equals(uuid) || BleConstants.PULSE_EXTRA_UUID.equals(uuid)) {
                // Bit 0 of the characteristic's properties picks the format: clear gives UINT8,
                // set gives UINT16. For example, properties 0x10 gives 0x10 & 1 = 0, so UINT8.
                int format = (characteristic.getProperties() & 1) == 0
                        ? BluetoothGattCharacteristic.FORMAT_UINT8 : BluetoothGattCharacteristic.FORMAT_UINT16;
                // PULSE_UUID is read at offset 1 and PULSE_EXTRA_UUID at offset 4.
                int pulse = characteristic.getIntValue(format, BleConstants.PULSE_UUID.equals(uuid) ? 1 : 4);
                BleSignal signalSink = BleManager.getInstance().listener;
                // Without a BleManager listener the reading is dropped before any session state
                // changes.
                if (signalSink == null) return;
                SportsStats recorder = SessionManager.getInstance(null).deviceState.stats;
                ValueBean dataSource = recorder.valueBean;
                // An unchanged pulse is not forwarded again
                if (dataSource != null && dataSource.getPulse() != null
                        && pulse == recorder.valueBean.getPulse().intValue()) return;
                ValueBean current = recorder.valueBean;
                // With no bean yet, one is created from the current device's deviceType (1, 3, 4
                // or 5); any other type, or no current device, drops the reading.
                if (current == null) {
                    BatchDeviceInfo device = SessionManager.getInstance(null).deviceManager.currentDevice;
                    if (device == null) return;
                    switch (device.deviceInfo.deviceType) {
                        case 1:
                            recorder.valueBean = new TreadmillDataBean();
                            break;
                        case 3:
                            recorder.valueBean = new StatusBean();
                            break;
                        case 4:
                            recorder.valueBean = new ParsedValueBean();
                            break;
                        case 5:
                            recorder.valueBean = new MetricsBean();
                            break;
                        default:
                            return;
                    }
                    // A freshly created source only stores the pulse; the reading is passed on
                    // only when a source already existed.
                    recorder.valueBean.setPulse(pulse);
                } else {
                    current.setPulse(pulse);
                    signalSink.onDataReceived(recorder.valueBean);
                }
            } else {
                // The two training UUIDs override mode to 101; otherwise a device mode of 0 means
                // nothing is parsed.
                int mode = bleDevice.mode;
                int dataType;
                if (BleConstants.DATA_UUID.equals(uuid) || BleConstants.DATA_SERIAL_UUID.equals(uuid)
                        || BleConstants.DATA_LEGACY_UUID.equals(uuid) || BleConstants.DATA_VENDOR_UUID.equals(uuid)
                        || BleConstants.DATA_NOTIFY_UUID.equals(uuid) || BleConstants.DATA_EXTRA_UUID.equals(uuid)) {
                    // All six data UUIDs share type 5; an unrecognised UUID gets type 0 and is
                    // still parsed when mode is non-zero.
                    dataType = 5;
                } else if (BleConstants.STATUS_UUID.equals(uuid)) {
                    dataType = 12;
                } else if (BleConstants.RANGE_UUID.equals(uuid)) {
                    dataType = 16;
                } else if (BleConstants.RANGE_EXTRA_UUID.equals(uuid)) {
                    dataType = 17;
                } else if (BleConstants.CONTROL_POINT_UUID.equals(uuid)) {
                    dataType = 18;
                } else if (BleConstants.TRAINING_UUID.equals(uuid)) {
                    dataType = 3;
                    mode = 101;
                } else if (BleConstants.TRAINING_EXTRA_UUID.equals(uuid)) {
                    dataType = 19;
                    mode = 101;
                } else if (BleConstants.DEVICE_DATA_UUID.equals(uuid)) {
                    dataType = 1;
                } else {
                    dataType = 0;
                }
                if (mode != 0) {
                    ExecutorHolder executorHolder = ExecutorHolder.getInstance();
                    // Priority 0 under the name parseChangedData, so this callback returns without
                    // decoding.
                    PriorityRunnableTask task = new PriorityRunnableTask(new FixedPriority(0, "parseChangedData"),
                            new CharacteristicChangedTask(helper, bleDevice, mode, dataType, characteristic));
                    executorHolder.executor.execute(task);
                }
            }
        }

        /**
         * @param gatt The GATT database object
         * @param characteristic Characteristic being read
         * @param status {@link BluetoothGatt#GATT_SUCCESS} if the read operation was completed successfully.
         */
        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            // The queue is settled before the device lookup, so the next command can be scheduled
            // even when the read itself is not parsed.
            handleCharacteristicResult(GattConnectionManager.this, gatt, characteristic, status);
            GattHelperHolder helper = gattHelper;
            UUID uuid = characteristic.getUuid();
            BleDevice bleDevice = BleManager.getInstance().findDevice(gatt.getDevice());
            if (bleDevice == null) return;
            int mode = bleDevice.mode;
            // Read UUIDs map to 11 to 15, 1, 20 or 21, and anything else maps to 0; STATUS_UUID
            // gives 12, as it does for notifications.
            int dataType = BleConstants.FEATURE_UUID.equals(uuid) ? 11
                    : BleConstants.STATUS_UUID.equals(uuid) ? 12
                    : BleConstants.LIMITS_UUID.equals(uuid) ? 13
                    : BleConstants.LEVELS_UUID.equals(uuid) ? 14
                    : BleConstants.SETTINGS_UUID.equals(uuid) ? 15
                    : BleConstants.DEVICE_INFO_UUID.equals(uuid) ? 1
                    : BleConstants.VERSION_UUID.equals(uuid) ? 20
                    : BleConstants.MODEL_UUID.equals(uuid) ? 21 : 0;
            if (mode != 0) {
                ExecutorHolder executorHolder = ExecutorHolder.getInstance();
                // Same priority as notifications, but uses CharacteristicParser and the task name
                // readData.
                PriorityRunnableTask task = new PriorityRunnableTask(new FixedPriority(0, "readData"),
                        new CharacteristicParser(helper, bleDevice, mode, dataType, characteristic));
                executorHolder.executor.execute(task);
            }
        }

        /**
         * @param gatt The GATT database object
         * @param characteristic Characteristic that was written to the associated remote device.
         */
        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, @NonNull final BluetoothGattCharacteristic characteristic, final int status) {
            GattConnectionManager manager = GattConnectionManager.this;
            boolean isHandled;
            // A write to the dedicated write characteristic only records its result
            if (BleManager.getInstance().ready && manager.connectionState == 5
                    && characteristic.getUuid().equals(BleConstants.WRITE_UUID)) {
                // Only when BleManager is ready and connectionState is 5: writeState becomes 2 on
                // success and 3 on any other status, and the queue is not advanced.
                manager.writeState = status != BluetoothGatt.GATT_SUCCESS ? 3 : 2;
                isHandled = true;
            } else {
                isHandled = false;
            }
            if (isHandled) return;
            // Every other write settles the pending command, or disconnects or advances the queue,
            // exactly as a read does.
            handleCharacteristicResult(GattConnectionManager.this, gatt, characteristic, status);
        }

        /**
         * @param gatt The GATT database object
         */
        @Override
        public void onConnectionStateChange(@NonNull final BluetoothGatt gatt, final int status, final int newState) {
            final String address = gatt.getDevice().getAddress();
            // Any connection change first removes pending message 100.
            handler.handler.removeMessages(100);
            ExecutorHolder executorHolder = ExecutorHolder.getInstance();
            // The state update itself runs at priority 2 on the executor.
            PriorityRunnableTask task = new PriorityRunnableTask(new FixedPriority(2, "updateConnectState"),
                    new GattCallbackTask(GattConnectionManager.this, gatt, status, newState));
            executorHolder.executor.execute(task);
            // Earlier 102 messages for this gatt are removed before the new one is posted 300 ms
            // later, so repeated connect callbacks leave at most one pending.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                final DelayedMessenger messenger = handler;
                messenger.handler.removeMessages(102, gatt);
                messenger.post(messenger.handler.obtainMessage(102, gatt), 300L);
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            final String address = gatt.getDevice().getAddress();
            handler.cancelMessage(address);
            // If an executing command for this address targets the descriptor's characteristic, it
            // is removed; when others are still executing, the next step is scheduled in 10 ms and
            // nothing else runs.
            if (commandQueue.executingCount() > 0) {
                CharacteristicCommand command = commandQueue.findExecuting(address);
                if (command != null) {
                    if (commandQueue.isExecutingFor(address, descriptor.getCharacteristic())) {
                        commandQueue.executingQueue.remove(command);
                        if (commandQueue.executingCount() > 0) {
                            onTimeout(10L);
                            return;
                        }
                    }
                }
            }
            // With commands still queued, success advances in 10 ms and failure disconnects
            // through onConnected.
            if (!commandQueue.isQueueEmpty()) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onTimeout(10L);
                } else {
                    onConnected(gatt);
                }
            } else if (descriptor.getValue() != null && descriptor.getValue()[0] != BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE[0]) {
                final DelayedMessenger messenger = handler;
                messenger.handler.removeMessages(104, gatt);
                Message message = messenger.handler.obtainMessage(104, gatt);
                message.arg1 = status;
                messenger.post(message, 0L);
            } else {
                // With the queue empty and notifications disabled or no value set, a command
                // pending on this characteristic is completed: an in-flight one is removed and its
                // connection set to connectState 4, otherwise the queue retries in 50 ms.
                BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
                String deviceMac = gatt.getDevice().getAddress();
                if (commandQueue.isPendingFor(deviceMac, characteristic)) {
                    handler.cancelMessage(deviceMac);
                    try {
                        CharacteristicCommand command = commandQueue.findInFlight(deviceMac);
                        if (command == null) {
                            onTimeout(50L);
                        } else {
                            commandQueue.activeQueue.remove(command);
                            command.connection.connectState = 4;
                            onTimeout(10L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * @param gatt The GATT database object
         * @param status {@link BluetoothGatt#GATT_SUCCESS} if the remote device has been explored successfully.
         */
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            // Success posts message 103 at once and replaces any earlier one for this gatt; a
            // failed status disconnects through onConnected, which ignores a null gatt.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                final DelayedMessenger messenger = handler;
                messenger.handler.removeMessages(103, gatt);
                messenger.post(messenger.handler.obtainMessage(103, gatt), 0L);
            } else {
                Log.e(TAG, "onServicesDiscovered failed: " + status);
                onConnected(gatt);
            }
        }
    };

    /**
     * Reacts to adapter state changes, LE devices found by discovery and ACL disconnects.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Null or empty actions are ignored.
            if (action == null || action.length() <= 0) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    // Any adapter state change reloads the bonded devices.
                    BleManager.getInstance().loadBondedDevices();
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only named devices of type DEVICE_TYPE_LE are taken, so dual-mode and
                    // classic devices are skipped.
                    if (device == null || TextUtils.isEmpty(device.getName())) return;
                    if (device.getType() != BluetoothDevice.DEVICE_TYPE_LE) return;
                    BleDevice bleDevice = BleManager.getInstance().addScannedDevice(null, device);
                    DeviceListener listener = BleManager.getInstance().deviceListener;
                    if (listener != null) {
                        // BleManager.mode fills both mode arguments, and state 0 is set before the
                        // listener is called through ThreadUtils.post.
                        DeviceInfo deviceInfo = new DeviceInfo(device.getName(), device.getAddress(), null, BleManager.getInstance().mode, BleManager.getInstance().mode, 0);
                        deviceInfo.state = 0;
                        ThreadUtils.post(()-> listener.onDeviceFound(deviceInfo));
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // ACL disconnects are handled one second later through message 198, which
                    // carries the BluetoothDevice.
                    handler.post(handler.handler.obtainMessage(198, bluetoothDevice), 1000L);
                    break;
            }
        }
    };


    /**
     * Each helper is created only while still null, and each is bound to this manager.
     */
    public GattConnectionManager() {
        super();
        if (gattHelper == null) gattHelper = new GattHelperHolder(this);
        if (commandQueue == null) commandQueue = new CommandQueue(this);
        if (handler == null) handler = new DelayedMessenger(this);
        ExecutorHolder.getInstance();
    }

    /**
     * Completes the pending command for the characteristic, or continues or drops the connection
     * when no command was waiting for it.
     *
     * @param gatt The GATT database object
     * @param characteristic Characteristic being read or written
     * @param status {@link BluetoothGatt#GATT_SUCCESS} if the operation was completed successfully.
     */
    public static void handleCharacteristicResult(GattConnectionManager manager, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // When a command is pending for this characteristic, it is completed through onError with
        // success taken from status. Otherwise a failure disconnects the device, and a success
        // only advances the queue in 10 ms if commands are waiting; for example, a successful read
        // with an empty queue does nothing.
        String deviceMac = gatt.getDevice().getAddress();
        boolean isHandled = manager.commandQueue.isPendingFor(deviceMac, characteristic);
        if (isHandled) {
            manager.onError(deviceMac, false, status == BluetoothGatt.GATT_SUCCESS);
        } else {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                manager.onConnected(gatt);
            } else if (!manager.commandQueue.isQueueEmpty()) {
                manager.onTimeout(10L);
            }
        }
    }

    /**
     * Drops every queued command of the device and clears the shared characteristics when needed.
     */
    public final void releaseBean(@NonNull BleDevice bleDevice) {
        // Only flag-1 devices clear the shared set. Afterwards selectCharacteristic returns null
        // for isFtms commands 1, 23, 15 to 19, 27 and 28.
        if (bleDevice.flag == 1) {
            if (characteristicSet != null) {
                characteristicSet.characteristicB = null;
                characteristicSet.characteristicC = null;
                characteristicSet.characteristicA = null;
                characteristicSet.characteristicD = null;
                characteristicSet.characteristicF = null;
                characteristicSet.characteristicG = null;
                characteristicSet.characteristicH = null;
                characteristicSet.characteristicI = null;
            }
        }
        CommandQueue commandQueue = this.commandQueue;

        String deviceMac = bleDevice.getAddress();
        // priorityQueue may be null and is checked first; commands are matched by their
        // connection's address.
        if (commandQueue.priorityQueue != null) {
            for (CharacteristicCommand command : commandQueue.priorityQueue) {
                if (command.connection.getAddress().equals(deviceMac)) commandQueue.priorityQueue.remove(command);
            }
        }
        for (CharacteristicCommand command : commandQueue.executingQueue) {
            if (command.connection.getAddress().equals(deviceMac)) commandQueue.executingQueue.remove(command);
        }
        for (CharacteristicCommand command : commandQueue.pendingQueue) {
            if (command.connection.getAddress().equals(deviceMac)) commandQueue.pendingQueue.remove(command);
        }
        for (CharacteristicCommand command : commandQueue.activeQueue) {
            if (command.connection.getAddress().equals(deviceMac)) commandQueue.activeQueue.remove(command);
        }
        GattConnectionManager callback = (GattConnectionManager) commandQueue.callback;
        // Devices with writeType 100 also reset the manager through resetState(false, 3).
        if (bleDevice.writeType == 100) {
            callback.resetState(false, 3);
        }
        // An emptied priorityQueue is set back to null.
        if (commandQueue.priorityQueue != null && commandQueue.priorityQueue.size() <= 0) {
            commandQueue.priorityQueue = null;
        }
        // A device still at connectState 1 advances in 10 ms. Otherwise the executing queue is
        // tried first, and the active queue only when that call returns false.
        if (bleDevice.connectState == 1) {
            commandQueue.callback.onTimeout(10L);
        } else {
            if (!commandQueue.scheduleIfPending(commandQueue.executingQueue)) {
                commandQueue.scheduleIfPending(commandQueue.activeQueue);
            }
        }
    }

    /**
     * Marks a connected device as disconnected and notifies the listener.
     *
     * @param bleDevice - The device that has disconnected.
     */
    public final void onDeviceDisconnected(final BleDevice bleDevice, final int reason) {
        if (bleDevice == null) return;
        // Devices already at status 0 are skipped, so a repeated disconnect report does nothing.
        if (bleDevice.status == 0) return;
        BluetoothDevice bluetoothDevice = bleDevice.device;
        // Status is set to 0 before the queues are purged; with a listener set, two reports are
        // posted, the second carrying the reason code.
        BleManager.getInstance().updateState(bleDevice, 0);
        releaseBean(bleDevice);
        if (listener == null) return;
        String address = bluetoothDevice.getAddress();
        ThreadUtils.post(new ReportDefaultTask(this, address, bleDevice));
        ThreadUtils.post(new ReportWithTypeTask(this, address, bleDevice, reason));
    }

    @Override
    public void onDevice(BluetoothDevice bluetoothDevice) {
        BleDevice device = BleManager.getInstance().findDevice(bluetoothDevice);
        // Reports reason 0, whereas onException reports 4.
        onDeviceDisconnected(device, 0);
    }

    /**
     * @param gatt - The GATT database object
     * @param succeeded - whether the last notification enable after service discovery succeeded
     */
    @Override
    public void onDiscoveryResult(@NonNull BluetoothGatt gatt, boolean succeeded){
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        BleDevice bleDevice = BleManager.getInstance().findDevice(bluetoothDevice);
        // An unknown device is registered through addScannedDevice so the result can still be
        // applied.
        if (bleDevice == null && bluetoothDevice != null) bleDevice = BleManager.getInstance().addScannedDevice(null, bluetoothDevice);
        if (bleDevice == null) return;
        String deviceMac = bleDevice.getAddress();
        if (succeeded) {
            // Success sets connectState and state to 2, posts a device check and advances the
            // queue in 10 ms; failure resets connectState to 0 and disconnects.
            bleDevice.connectState = 2;
            bleDevice.state = 2;
            ThreadUtils.post(new DeviceCheckTask(this, deviceMac));
            onTimeout(10L);
        } else {
            bleDevice.connectState = 0;
            onConnected(gatt);
        }
    }

    @Override
    public void onDisconnected() {
        commandQueue.process();
    }

    /**
     * Disconnects the device behind the GATT connection.
     *
     * @param gatt The GATT database object
     */
    @Override
    public void onConnected(BluetoothGatt gatt) {
        // Each link is checked, so a null gatt, device or address does nothing, and a device
        // BleManager cannot find is left alone.
        if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
            String address = gatt.getDevice().getAddress();
            BleDevice bleDevice = null;
            if (address != null) bleDevice = BleManager.getInstance().findDeviceByAddress(address);
            String message = "disconnect bean " + bleDevice;
            if (bleDevice != null) BleManager.getInstance().disconnect(bleDevice);
        }
    }

    @Override
    public void onException(BleDevice bleDevice) {
        onDeviceDisconnected(bleDevice, 4);
    }

    /**
     * @param gatt The GATT database object
     */
    @Override
    public void onMtuChanged(@NonNull BluetoothGatt gatt, int mtu, int status) {
        String address;
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        BleDevice bleDevice = BleManager.getInstance().findDevice(bluetoothDevice);
        if (bleDevice == null) {
            // Unrecognised Devices
            if (status != 2 && status != 1 && status != 999) {
                try {
                    if (mtu != BluetoothGatt.GATT_SUCCESS) {
                        gatt.disconnect();
                        gatt.close();
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (status == 2) {
                    // The new device takes the status, and connectState is forced to 0.
                    bleDevice = BleManager.getInstance().addConnectedDevice(null, bluetoothDevice, gatt);
                    bleDevice.status = status;
                    if (bleDevice.connectState != 0) bleDevice.connectState = 0;
                }
            }
        } else {
            // 已知的设备
            BleManager.getInstance().updateState(bleDevice, status);
            // A negative status falls back to the device's status as it stands after updateState.
            int state = status < 0 ? bleDevice.status : status;
            // State 0 closes as above and purges the device's queued commands; states 2 and 999
            // store the gatt on the device.
            if (state == 0) {
                try {
                    if (mtu != BluetoothGatt.GATT_SUCCESS) {
                        gatt.disconnect();
                        gatt.close();
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                releaseBean(bleDevice);
            } else if (state == 2 || state == 999) {
                bleDevice.gatt = gatt;
            }
        }
        if (listener == null) return;
        address = bluetoothDevice.getAddress();
        int deviceMode = 0;
        if (bleDevice != null) deviceMode = bleDevice.mode;
        // The report carries mode 0 when no device was found or created.
        ThreadUtils.post(new ReportIndexTask(this, address, deviceMode, mtu, status));
    }

    /**
     * Schedules the next queue step after the given delay.
     *
     * @param timeout delay in milliseconds
     */
    @Override
    public void onTimeout(long timeout) {
        DelayedMessenger messenger = handler;
        // Each call posts a new message 106 with the given delay in milliseconds.
        messenger.post(messenger.handler.obtainMessage(106), timeout);
    }

    /**
     * Drops the executing command of the device and schedules the next queue step.
     *
     * @param address device address
     * @param timeout delay in milliseconds
     */
    @Override
    public void onDataReceived(String address, long timeout) {
        // Unlike onTimeout, this first removes the device's executing command, if there is one.
        if (commandQueue.executingCount() > 0) {
            CharacteristicCommand command = commandQueue.findExecuting(address);
            if (command != null) commandQueue.executingQueue.remove(command);
        }
        DelayedMessenger messenger = handler;
        messenger.post(messenger.handler.obtainMessage(106), timeout);
    }
}

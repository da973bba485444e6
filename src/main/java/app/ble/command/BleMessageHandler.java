/*
 * Routes Handler messages by their what code to a GattCallback controller. Codes 100 and 198 wrap
 * the message or device in MessageTask or ConnectTask and pass it to the shared priority executor
 * at priority 1 or 2 with a label, so that work runs on the executor rather than inside
 * handleMessage. The other codes call controller methods or BleManager's device registry directly.
 * Every path returns false.
 */
package app.ble.command;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.bluetooth.command.BleManager;
import app.bluetooth.command.ExecutorHolder;
import app.bluetooth.command.PriorityThreadPoolExecutor.FixedPriority;
import app.bluetooth.command.PriorityThreadPoolExecutor.PriorityRunnableTask;
import app.ble.callback.GattCallback;
import app.ble.device.BleDevice;

public class BleMessageHandler implements Handler.Callback {
    public final GattCallback controller;

    public BleMessageHandler(GattCallback callback) {
        controller = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without a controller no code is handled, and returning false lets the Handler fall back
        // to its own handleMessage.
        if (controller == null) {
            return false;
        }
        switch (msg.what) {
            case 100:
                // Payloads other than a BleDevice are dropped without scheduling anything.
                if (msg.obj instanceof BleDevice) {
                    ExecutorHolder executorHolder = ExecutorHolder.getInstance();
                    PriorityRunnableTask timeoutTask = new PriorityRunnableTask(new FixedPriority(1, "MSG_CONNECT_TIMEOUT"), new MessageTask(this, msg));
                    executorHolder.executor.execute(timeoutTask);
                }
                break;
            case 198:
                // The payload must be a BluetoothDevice; any other object fails this cast.
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                ExecutorHolder holder = ExecutorHolder.getInstance();
                PriorityRunnableTask disconnectTask = new PriorityRunnableTask(new FixedPriority(2, "MSG_ACL_DISCONNECTED"), new ConnectTask(this, device));
                holder.executor.execute(disconnectTask);
                break;
            case 104:
                // An arg1 of 0 is reported as a successful discovery and any other value as a
                // failure.
                controller.onDiscoveryResult((BluetoothGatt) msg.obj, msg.arg1 == 0);
                break;
            case 102:
                Object obj = msg.obj;
                if (obj instanceof BluetoothGatt) {
                    BluetoothGatt gatt = (BluetoothGatt) obj;
                    // The controller is reached here only when discoverServices fails, through
                    // onConnected; a discovery that starts does nothing more in this case.
                    if (!gatt.discoverServices()) {
                        Log.e("BleOperationHandler", "discoverServices failed");
                        controller.onConnected(gatt);
                    }
                }
                break;
            case 103:
                BluetoothGatt gatt2 = (BluetoothGatt) msg.obj;
                // A GATT whose device is not yet registered is added with a null first argument,
                // so onFailure receives a registry entry for it.
                BleDevice connect = BleManager.getInstance().findDevice(gatt2.getDevice());
                if (connect == null) {
                    connect = BleManager.getInstance().addConnectedDevice(null, gatt2.getDevice(), gatt2);
                }
                controller.onFailure(connect, gatt2);
                break;
            case 105:
                // obj must be the device address; with onRemoteRx true and success false,
                // BleRequestProcessor.onError maps this to status 7.
                controller.onError((String) msg.obj, true, false);
                break;
            case 106:
                controller.onDisconnected();
                break;
            case 109:
                controller.onCommand((CharacteristicCommand) msg.obj);
                break;
            case 200:
                BleManager.getInstance().disconnectAll();
                break;
            case 199:
                Object obj2 = msg.obj;
                if (obj2 instanceof String) {
                    // A String payload is a device address, and an unknown address ends handling
                    // early.
                    BleDevice connect2 = BleManager.getInstance().findDeviceByAddress((String) msg.obj);
                    if (connect2 == null) {
                        return false;
                    }
                    BluetoothGatt gatt3 = connect2.gatt;
                    if (gatt3 != null) {
                        // close releases the GATT client, so it must come after disconnect.
                        gatt3.disconnect();
                        gatt3.close();
                    }
                } else if (obj2 instanceof BluetoothGatt) {
                    BluetoothGatt gatt4 = (BluetoothGatt) obj2;
                    gatt4.disconnect();
                    // A BluetoothGatt payload is only disconnected, not closed, and the controller
                    // then gets onMtuChanged with zero for both values.
                    controller.onMtuChanged(gatt4, 0, 0);
                }
                break;
        }
        return false;
    }
}

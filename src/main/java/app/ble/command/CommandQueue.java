/*
 * Orders characteristic commands on two tracks and moves at most one command per process call.
 * enqueue feeds priorityQueue and marks the device state 1; process moves a priority command into
 * executingQueue unless its address already has one there, and only when priorityQueue is drained
 * does it move pendingQueue's head into activeQueue according to the device state. Each moved
 * command then goes through callback.shouldRetry, which either arms a per-address timeout on the
 * GattConnectionManager handler or rolls the move back and reports or reschedules it.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import app.ble.callback.GattCallback;
import app.ble.device.BleDevice;
import app.util.io.ByteUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommandQueue {
    public final GattCallback callback;
    /**
     * Created on the first enqueue and set back to null by process once found empty.
     */
    public ConcurrentLinkedQueue<CharacteristicCommand> priorityQueue;
    /**
     * Nothing in this class adds to it; process takes its head only when priorityQueue has none.
     */
    public final ConcurrentLinkedQueue<CharacteristicCommand> pendingQueue = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<CharacteristicCommand> activeQueue = new ConcurrentLinkedQueue<>();
    /**
     * process adds a command here only when no executing command shares its device address.
     */
    public final ConcurrentLinkedQueue<CharacteristicCommand> executingQueue = new ConcurrentLinkedQueue<>();

    public CommandQueue(GattCallback callback) {
        this.callback = callback;
    }

    public void enqueue(CharacteristicCommand mcc) {
        if (mcc == null) return;
        BleDevice dev = mcc.connection;
        // State 1 makes process leave this device's pendingQueue commands waiting until the state
        // changes.
        if (dev.state != 1) {
            dev.state = 1;
        }
        if (this.priorityQueue == null) {
            LinkedList<CharacteristicCommand> initQueue = new LinkedList<>();
            initQueue.addLast(mcc);
            this.priorityQueue = new ConcurrentLinkedQueue<>(initQueue);
        } else {
            this.priorityQueue.offer(mcc);
        }
    }

    public void enqueueNotify(@NonNull BleDevice dev, @NonNull BluetoothGattCharacteristic characteristic) {
        CharacteristicCommand mcc = null;
        // Notify wins when both properties are present; a characteristic with neither yields null,
        // which enqueue ignores.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            mcc = CharacteristicCommand.createNotify(dev, characteristic, true);
        } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            mcc = CharacteristicCommand.createIndicate(dev, characteristic, true);
        }
        enqueue(mcc);
    }

    public final boolean scheduleIfPending(@NonNull ConcurrentLinkedQueue<CharacteristicCommand> pendingQueue) {
        // Checks whichever queue is passed in, and signals onTimeout with 10 ms when it has a
        // head.
        CharacteristicCommand head = pendingQueue.size() > 0 ? (CharacteristicCommand) pendingQueue.peek() : null;
        if (head != null) {
            this.callback.onTimeout(10L);
            return true;
        }
        return false;
    }

    public CharacteristicCommand findInFlight(@NonNull String address) {
        Iterator<CharacteristicCommand> iterator = this.activeQueue.iterator();

        CharacteristicCommand command;
        // Returns the first active command whose device address matches, skipping null entries, or
        // null when none does.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            command = iterator.next();
        } while (command == null || !command.connection.getAddress().equals(address));

        return command;
    }

    public int executingCount() {
        return this.executingQueue.size();
    }

    public CharacteristicCommand findExecuting(@NonNull String address) {
        Iterator<CharacteristicCommand> iterator = this.executingQueue.iterator();

        CharacteristicCommand task;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            task = iterator.next();
        } while (task == null || !task.connection.getAddress().equals(address));

        return task;
    }

    public int activeCount() {
        return this.activeQueue.size();
    }

    public boolean isExecutingFor(@NonNull String address, BluetoothGattCharacteristic characteristic) {
        if (executingCount() <= 0) {
            return false;
        } else {
            CharacteristicCommand task = findExecuting(address);
            // Only the first executing command for the address is compared, by characteristic
            // UUID.
            return task != null ? task.characteristic.getUuid().equals(characteristic.getUuid()) : false;
        }
    }

    public boolean isQueueEmpty() {
        return this.priorityQueue == null || this.priorityQueue.peek() == null;
    }

    public boolean isPendingFor(@NonNull String address, BluetoothGattCharacteristic characteristic) {
        // A matching executing command wins; otherwise only the first active command for the
        // address is compared by UUID.
        if (isExecutingFor(address, characteristic)) {
            return true;
        } else if (activeCount() <= 0) {
            return false;
        } else {
            CharacteristicCommand cmd = findInFlight(address);
            return cmd != null ? cmd.characteristic.getUuid().equals(characteristic.getUuid()) : false;
        }
    }

    public void process() {

        // While priorityQueue has a head, pendingQueue is not touched; fromPendingQueue records
        // the track for the shouldRetry step at the end.
        CharacteristicCommand command = this.priorityQueue != null ? (CharacteristicCommand)this.priorityQueue.peek() : null;
        boolean fromPendingQueue = command == null;
        if (fromPendingQueue) {
            if (this.priorityQueue != null) {
                this.priorityQueue = null;
            }

            command = (CharacteristicCommand)this.pendingQueue.peek();
            // An empty pendingQueue returns with nothing done; a head whose device is disconnected
            // is discarded and onTimeout(10) signalled.
            if (command == null || !command.connection.isConnected()) {
                if (command != null && !command.connection.isConnected()) {
                    this.pendingQueue.poll();
                }

                if (command != null) {
                    this.callback.onTimeout(10L);
                }
                return;
            }

            BleDevice connection = command.connection;
            // State 0 keeps the head queued and signals onTimeout(10); 1 (set by enqueue) and 3
            // (set below) leave it waiting silently; any other value, such as 2 after discovery or
            // 4 after a rejection, starts it.
            switch (connection.state) {
                case 0:
                    if (command != null && !command.connection.isConnected()) {
                        this.pendingQueue.poll();
                    }

                    if (command != null) {
                        this.callback.onTimeout(10L);
                    }

                    return;
                case 1:
                case 3:
                    if (command.data != null) {
                        ByteUtils.toHexString(command.data);
                    }

                    return;
                default:
                    // State 3 holds back this device's next pending command until the state
                    // changes.
                    connection.state = 3;
                    try {
                        this.activeQueue.offer(command);
                        this.pendingQueue.poll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
            }
        } else {

            if (!command.connection.isConnected()) {
                this.priorityQueue.poll();
                this.callback.onTimeout(10L);

                return;
            }

            // One executing command per address: if the device already has one, this command stays
            // at the head of priorityQueue and the call ends.
            if (this.executingQueue.size() > 0) {
                Iterator<CharacteristicCommand> iterator = this.executingQueue.iterator();

                while(iterator.hasNext()) {
                    final CharacteristicCommand task = iterator.next();
                    if (task.connection.getAddress().equals(command.connection.getAddress())) {
                        return;
                    }
                }
            }

            try {
                this.executingQueue.offer(command);
                this.priorityQueue.poll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A false answer undoes the move on the track the command came from.
        boolean goodRb = this.callback.shouldRetry(command);
        command.attempts |= 1;
        if (!goodRb) {
            if (fromPendingQueue) {
                // A rejected pending command loses its address timeout and reports code 100 to its
                // callback; state 4 then lets the device's next pending command start.
                this.activeQueue.remove(command);
                if (this.callback instanceof GattConnectionManager) {
                    GattConnectionManager bleManager = (GattConnectionManager)this.callback;
                    bleManager.handler.cancelMessage(command.connection.getAddress());
                    bleManager.notifyResult(false, 100, command.callback);
                }

                command.connection.state = 4;
                this.callback.onTimeout(10L);
            } else {
                this.executingQueue.remove(command);
                if (this.callback instanceof GattConnectionManager) {
                    GattConnectionManager bleManager = (GattConnectionManager)this.callback;
                    // removeMessages(109) without an object clears every queued retry message, not
                    // only this command's.
                    bleManager.handler.handler.removeMessages(109);
                    // Up to three retries: retryCount 0, 1 and 2 each re-post the command as
                    // message 109 after 10 ms; at 3 the device's GATT goes to onConnected instead.
                    if (command.retryCount < 3) {
                        ++command.retryCount;
                        bleManager.handler.post(bleManager.handler.handler.obtainMessage(109, command), 10L);
                    } else {
                        this.callback.onConnected(command.connection.gatt);
                    }
                }
            }
        } else if (this.callback instanceof GattConnectionManager) {
            // timeout before the write is considered lost
            short actionMs = fromPendingQueue ? (short)3000 : 5000;
            // On protocol type 6 a frame of at least 20 bytes starting 168, 36, 17 waits 5000 ms
            // even from pendingQueue; on device type 1 the single byte 32 waits 1000 ms; other
            // commands keep 3000 ms from pendingQueue or 5000 ms from priorityQueue.
            if (command.connection.protocolType == 6 && command.data != null
                    && command.data.length >= 20 && ByteUtils.toUnsigned(command.data[0]) == 168
                    && ByteUtils.toUnsigned(command.data[1]) == 36
                    && ByteUtils.toUnsigned(command.data[2]) == 17) {
                actionMs = 5000;
            } else if ( command.connection.deviceType == 1
                    && command.data != null && command.data.length == 1
                    && ByteUtils.toUnsigned(command.data[0]) == 32) {
                actionMs = 1000;
            }

            ((GattConnectionManager)this.callback).handler.scheduleMessage(command.connection.getAddress(), (long)actionMs);
        }
    }
}

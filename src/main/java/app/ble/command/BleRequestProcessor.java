/*
 * Sets up a connected BLE device's characteristics and runs its GATT commands through the
 * inherited commandQueue and handler. onFailure, reached once services are known, picks a setup
 * path by deviceType and stage. The enqueue methods look up services and characteristics, store
 * some on the BleDevice or in characteristicSet, queue notify, indicate and write commands, and
 * call commandQueue.process(). shouldRetry issues one command's GATT operation, and onCommand
 * re-posts the command through message 109 when that fails. onError and createCommand finish the
 * in-flight command for an address: they remove it, report its callback, set connection.state to 4
 * and advance with onTimeout, or they requeue it through retryPendingRequest. A missing service or
 * characteristic usually ends setup with onConnected(gatt).
 */
package app.ble.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ble.bean.DataBean;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.DeviceNameFilters;
import app.ble.characteristic.CharacteristicSet;
import app.ble.constant.BleConstants;
import app.ble.device.BleDevice;
import app.protocol.setting.SettingFrame;
import app.util.io.ByteUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BleRequestProcessor extends GattConnectionManager {
    /**
     * 请求控制
     */
    @Override
    public void onResponse(final boolean success, final int arg) {
        // A successful response advances the queue with onTimeout(10L), and only when commands are
        // waiting; a failure is just logged with its code.
        if (success) {
            if (!commandQueue.isQueueEmpty()) {
                onTimeout(10L);
            }
        } else {
            Log.e("", "request control failed:" + arg);
        }
    }

    /**
     * Without the given service or characteristic, setup ends at onConnected(gatt) with nothing
     * queued. Otherwise the notify for that characteristic is queued first, and
     * commandQueue.process() runs once, after all follow-up commands are in place.
     */
    public final void enqueueNotifyRequest(@NonNull final BleDevice bleDevice, final @NonNull BluetoothGatt gatt, final UUID serviceUUID, final UUID characterUUID) {
        BluetoothGattService oadService = gatt.getService(serviceUUID);
        if (oadService == null) {
            onConnected(gatt);
            return;
        }
        final BluetoothGattCharacteristic characteristicNotify = oadService.getCharacteristic(characterUUID);
        if (characteristicNotify == null) {
            onConnected(gatt);
            return;
        }
        commandQueue.enqueueNotify(bleDevice, characteristicNotify);
        String bleName = bleDevice.device.getName();
        List<String> namePrefixes = DeviceNameFilters.knownNames;
        boolean isOAManager = false;
        if (!TextUtils.isEmpty(bleName)) {
            isOAManager = bleName.startsWith("");
        }
        // This branch builds two createWriteSlot commands with argument 1 and an empty payload on
        // the notify characteristic. It offers them straight to commandQueue.priorityQueue instead
        // of going through enqueue, and a null priorityQueue drops them.
        if (isOAManager) {
            //OADManagerWrite
            CharacteristicCommand managerWrite = CharacteristicCommand.createWriteSlot(bleDevice, 1, characteristicNotify, new byte[]{}, this);
            ConcurrentLinkedQueue<CharacteristicCommand> priorityQueue = commandQueue.priorityQueue;
            if (priorityQueue != null) {
                priorityQueue.offer(managerWrite);
            }
            CharacteristicCommand managerWriteSlave = CharacteristicCommand.createWriteSlot(bleDevice, 1, characteristicNotify, new byte[]{}, this);
            ConcurrentLinkedQueue<CharacteristicCommand> slavePriorityQueue = commandQueue.priorityQueue;
            if (slavePriorityQueue != null) {
                slavePriorityQueue.offer(managerWriteSlave);
            }
        } else {
            //OADIdentityInfoCharacteristic
            BluetoothGattService serviceRoot = gatt.getService(BleConstants.OAD_IDENTITY_INFO_SERVICE_UUID);
            // The identity-info path runs only when that service exists and writeMode is 3; a
            // missing identity characteristic leaves just the first notify queued.
            if (serviceRoot != null && bleDevice.writeMode == 3) {
                BluetoothGattCharacteristic characteristic = serviceRoot.getCharacteristic(BleConstants.OAD_IDENTITY_INFO_UUID);
                if (characteristic != null) {
                    commandQueue.enqueueNotify(bleDevice, characteristic);
                    CharacteristicCommand infoWrite = CharacteristicCommand.createWriteSlot(bleDevice, 2, characteristic, new byte[]{}, this);
                    ConcurrentLinkedQueue<CharacteristicCommand> priorityQueue = commandQueue.priorityQueue;
                    if (priorityQueue != null) {
                        priorityQueue.offer(infoWrite);
                    }
                }
            }
        }
        commandQueue.process();
    }

    /**
     * Queues notifies for up to three characteristics: the in characteristic from serviceUuid, the
     * optional out characteristic and the optional OTA characteristic. A null outServiceUuid or
     * otaServiceUuid skips that part, as deviceType 5 does for the out side. Any failed lookup
     * ends in onConnected(gatt) before anything is queued.
     */
    public final void enqueueWriteCharacteristics(@NonNull final BleDevice bleDevice, final @NonNull BluetoothGatt gatt, UUID serviceUuid, UUID outServiceUuid, UUID otaServiceUuid, UUID inCharUuid, UUID outCharUuid, UUID otaCharUuid) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            Log.e("", "service is not discovered");
            onConnected(gatt);
            return;
        }
        final BluetoothGattCharacteristic characteristicNotify = service.getCharacteristic(inCharUuid);
        if (characteristicNotify == null) {
            Log.e("", "in cha is not discovered");
            onConnected(gatt);
            return;
        }
        //write
        BluetoothGattCharacteristic characteristicWrite = null;
        if (outServiceUuid != null) {
            // This compares references, not UUID values. The callers pass the same UUID object for
            // both services, so the service already fetched is reused; a distinct but equal UUID
            // just looks the same service up again.
            if (serviceUuid != outServiceUuid) {
                service = gatt.getService(outServiceUuid);
            }
            if (service == null) {
                onConnected(gatt);
                return;
            }
            characteristicWrite = service.getCharacteristic(outCharUuid);
            if (characteristicWrite == null) {
                Log.e("", "out cha is not discovered");
                onConnected(gatt);
                return;
            }
            characteristicWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            // The out characteristic becomes both the device's characteristic and its
            // writeCharacteristic, using the default acknowledged write type.
            bleDevice.characteristic = bleDevice.writeCharacteristic = characteristicWrite;
        }

        //ota
        if (otaServiceUuid != null) {
            // For deviceType 4 the OTA service differs from serviceUuid, so service is replaced
            // here. The OTA characteristic is stored as otaCharacteristic, which onError later
            // checks to spot the OTA confirm write.
            if (serviceUuid != otaServiceUuid) {
                service = gatt.getService(otaServiceUuid);
            }
            if (service == null) {
                onConnected(gatt);
                return;
            }
            BluetoothGattCharacteristic characteristicOta = service.getCharacteristic(otaCharUuid);
            if (characteristicOta == null) {
                Log.e("", "ota enable cha is not discovered");
                onConnected(gatt);
                return;
            }
            commandQueue.enqueueNotify(bleDevice, characteristicOta);
            characteristicOta.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            bleDevice.otaCharacteristic = characteristicOta;
        }
        // Queue order is the OTA notify first, then the in characteristic, then the out
        // characteristic when one was found.
        commandQueue.enqueueNotify(bleDevice, characteristicNotify);
        if (characteristicWrite != null) {
            commandQueue.enqueueNotify(bleDevice, characteristicWrite);
        }

        commandQueue.process();
    }

    /**
     * Sets up the COMMUNICATE service. It picks the in characteristic (the alternate one for
     * deviceType 3), prepares the control point when present, records the other characteristics in
     * characteristicSet, and queues notifies before processing.
     */
    public final void enqueueSetupCharacteristics(@NonNull final BleDevice bleDevice, final @NonNull BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(BleConstants.COMMUNICATE_SERVICE_UUID);
        if (service == null) {
            Log.e("", "service or in cha is not discovered");
            onConnected(gatt);
            return;
        }
        boolean switchChannel = bleDevice.deviceType == 3;
        BluetoothGattCharacteristic characteristicIn;
        if (switchChannel) {
            characteristicIn = service.getCharacteristic(BleConstants.COMMUNICATE_CHAR_IN_ALT_UUID);
        } else {
            characteristicIn = service.getCharacteristic(BleConstants.COMMUNICATE_CHAR_IN_UUID);
        }
        BluetoothGattCharacteristic controlPointCharacteristic = service.getCharacteristic(BleConstants.FITNESS_MACHINE_CONTROL_POINT_CHAR_UUID);
        // When the control point exists, it becomes bleDevice.characteristic and gets an indicate
        // enable followed by a write of SettingFrame(0).data, both through the ordinary enqueue.
        // Without it, only deviceType 3 aborts setup.
        if (controlPointCharacteristic != null) {
            controlPointCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            bleDevice.characteristic = controlPointCharacteristic;
            commandQueue.enqueue(CharacteristicCommand.createIndicate(bleDevice, controlPointCharacteristic, true));
            commandQueue.enqueue(CharacteristicCommand.createWriteSlot(bleDevice, 2, controlPointCharacteristic, new SettingFrame(0).data, this));
        } else if (switchChannel) {
            Log.e("", "out cha is not discovered");
            onConnected(gatt);
            return;
        }
        // characteristicSet is created once and kept across calls. Each lookup below overwrites
        // its slot, with null when the device lacks that characteristic.
        if (this.characteristicSet == null) {
            this.characteristicSet = new CharacteristicSet();
        }
        this.characteristicSet.characteristicB = service.getCharacteristic(BleConstants.COMMUNICATE_READ_CHAR_UUID);
        this.characteristicSet.characteristicC = service.getCharacteristic(BleConstants.BATCH_CHAR_UUID);
        this.characteristicSet.characteristicD = service.getCharacteristic(BleConstants.OTHER_CHAR_UUID);
        this.characteristicSet.characteristicE = service.getCharacteristic(BleConstants.SETTING_CHAR_UUID);
        this.characteristicSet.characteristicF = service.getCharacteristic(BleConstants.SUPPORTED_POWER_RANGE_CHAR_UUID);
        this.characteristicSet.characteristicG = service.getCharacteristic(BleConstants.SUPPORTED_HEART_RATE_RANGE_CHAR_UUID);
        this.characteristicSet.characteristicH = service.getCharacteristic(BleConstants.SUPPORTED_RESISTANCE_LEVEL_RANGE_CHAR_UUID);

        BluetoothGattCharacteristic machineStatusCharacteristic = service.getCharacteristic(BleConstants.FITNESS_MACHINE_STATUS_CHAR_UUID);
        BluetoothGattCharacteristic uniqueIdCharacteristic = service.getCharacteristic(BleConstants.DEVICE_UNIQUE_ID_CHAR_UUID);
        // A device unique ID characteristic takes slot I. Only when it is absent is the firmware
        // revision from the device information service stored in slot A, and slot A keeps its old
        // value if that service is missing too.
        if (uniqueIdCharacteristic != null) {
            this.characteristicSet.characteristicI = uniqueIdCharacteristic;
        } else {
            BluetoothGattService deviceInformationService = gatt.getService(BleConstants.DEVICE_INFORMATION_SERVICE_UUID);
            if (null != deviceInformationService) {
                this.characteristicSet.characteristicA = deviceInformationService.getCharacteristic(BleConstants.FIRMWARE_REVISION_CHAR_UUID);
            }
        }
        // Everything depends on the in characteristic: without it, setup ends at onConnected(gatt)
        // and process() is not called here. Notify order is: the in characteristic; then the batch
        // characteristic via priorityQueue when deviceType is not 9 or 101 and subType is 1; then
        // machine status; then unique ID.
        if (characteristicIn != null) {
            commandQueue.enqueueNotify(bleDevice, characteristicIn);
            final int onMode = bleDevice.deviceType;
            if (onMode != 9 && onMode != 101 && bleDevice.subType == 1) {
                CharacteristicSet characteristicSet = this.characteristicSet;
                if (characteristicSet != null && characteristicSet.characteristicC != null) {
                    CharacteristicCommand notifyCommand = CharacteristicCommand.createNotify(bleDevice, characteristicSet.characteristicC, true);
                    ConcurrentLinkedQueue<CharacteristicCommand> priorityQueue = commandQueue.priorityQueue;
                    if (priorityQueue != null) {
                        priorityQueue.offer(notifyCommand);
                    }
                }
            }
            if (machineStatusCharacteristic != null) {
                commandQueue.enqueueNotify(bleDevice, machineStatusCharacteristic);
            }
            if (uniqueIdCharacteristic != null) {
                commandQueue.enqueueNotify(bleDevice, uniqueIdCharacteristic);
            }
            commandQueue.process();
        } else {
            Log.e("", "service or in cha is not discovered");
            onConnected(gatt);
        }
    }

    /**
     * Requeues a failed notify-or-write command that has fewer than 3 retries; any other command
     * is left alone and true is returned. The command leaves activeQueue, its retryCount rises and
     * its device state becomes 4. Example: a retryCount of 2 becomes 3, so the next failure no
     * longer qualifies. onCommand increments the same counter, so both kinds of retry share one
     * limit of 3.
     */
    public final boolean retryPendingRequest(@NonNull final CharacteristicCommand executorQueueRequest, @NonNull final String txAdress, final boolean success, final int status) {
        if (executorQueueRequest.isNotifyOrWrite() && executorQueueRequest.retryCount < 3) {
            commandQueue.activeQueue.remove(executorQueueRequest);
            executorQueueRequest.retryCount++;
            boolean pendingConnected = false;
            CharacteristicCommand obtain = null;
            // 查找同一地址上等待中的从机请求
            Iterator<CharacteristicCommand> it = commandQueue.pendingQueue.iterator();
            // A match needs a deviceType 6 device at txAdress that is active, on a channel other
            // than 3, with request value 36864. The loop breaks right after removing it, so the
            // iterator is never advanced past the removal.
            while (it.hasNext()) {
                CharacteristicCommand executorQueueRequest2 = it.next();
                if (executorQueueRequest2.connection.deviceType == 6 && executorQueueRequest2.connection.getAddress() != null && executorQueueRequest2.connection.getAddress().equals(txAdress) && executorQueueRequest2.connection.isActive() && (executorQueueRequest2.connection.channel != 3) && executorQueueRequest2.value == 36864) {
                    commandQueue.pendingQueue.remove(executorQueueRequest2);
                    pendingConnected = true;
                    obtain = executorQueueRequest2;
                    break;
                }
            }

            executorQueueRequest.connection.state = 4;
            // With no match, the failed command is moved to the head of pendingQueue by copying
            // the queue, clearing it, offering the command and re-adding the copy, and the queue
            // is then processed. Returning true tells onError it is done.
            if (!pendingConnected) {
                CommandQueue commandQueue = this.commandQueue;
                if (commandQueue != null) {
                    LinkedList<CharacteristicCommand> connectRequestQueue = new LinkedList<>(commandQueue.pendingQueue);
                    commandQueue.pendingQueue.clear();
                    commandQueue.pendingQueue.offer(executorQueueRequest);
                    commandQueue.pendingQueue.addAll(connectRequestQueue);
                    commandQueue.process();
                }
                return true;
            } else {
                // With a match, both callbacks are reported: the failed command with the given
                // result, and the matched pending one as success with status 0. Returning false
                // makes onError fall through to onTimeout(50L), while createCommand ignores the
                // result.
                notifyResult(success, status, executorQueueRequest.callback);
                notifyResult(true, 0, obtain.callback);
                return false;
            }
        }
        return true;
    }

    /**
     * Handles a completion or error event for txAddress. Any pending message 105 for that address
     * is dropped first. status is 0 on success, else 7 when onRemoteRx, else 100; for example, the
     * 105 message in BleMessageHandler arrives with onRemoteRx true and success false, giving 7.
     */
    @Override
    public void onError(@NonNull final String txAddress, final boolean onRemoteRx, final boolean success) {
        handler.handler.removeMessages(105, txAddress);
        final int status;
        if (success) {
            status = 0;
        } else if (onRemoteRx) {
            status = 7;
        } else {
            status = 100;
        }

        int count = commandQueue.activeCount();
        // A command already executing for this address is handled first and always ends the call.
        // A local success waits through scheduleMessage with 5000L for an indicate-or-write, and
        // otherwise moves on with onTimeout(10L). Anything else posts message 199 with the
        // address; for a String payload, BleMessageHandler handles that code by disconnecting and
        // closing the device's GATT.
        if (commandQueue.executingCount() > 0) {
            CharacteristicCommand characteristicCommand = commandQueue.findExecuting(txAddress);
            if (characteristicCommand != null) {
                if (!onRemoteRx && success) {
                    if (characteristicCommand.isIndicateOrWrite()) {
                        this.handler.scheduleMessage(characteristicCommand.connection.getAddress(), 5000L);
                    } else {
                        onTimeout(10L);
                    }
                } else {
                    DelayedMessenger handler = this.handler;
                    Message message = handler.handler.obtainMessage(199);
                    message.obj = txAddress;
                    handler.post(message, 0L);
                }
                return;
            }
        }

        count = commandQueue.activeCount();
        // With no active commands there is nothing to finish, so the queue is simply advanced with
        // onTimeout(50L).
        if (count <= 0) {
            onTimeout(50L);
            return;
        }
        try {
            final CharacteristicCommand executorQueueRequest = commandQueue.findInFlight(txAddress);
            // Bit 2 of attempts is set for every event not from the remote side; createCommand
            // adds bits 4 and 8.
            if (!onRemoteRx && executorQueueRequest != null) {
                executorQueueRequest.attempts |= 2;
            }
            if (executorQueueRequest == null) {
                onTimeout(50L);
                return;
            }
            // The command is finished here unless it is a notify-or-write with retries left that
            // did not succeed locally; those go to retryPendingRequest. Example: a notify with
            // retryCount 1 and onRemoteRx true is retried, while the same command with retryCount
            // 3 is finished.
            if (!executorQueueRequest.isNotifyOrWrite() || executorQueueRequest.retryCount >= 3 || !onRemoteRx && success) {
                // An indicate-or-write seen locally is not finished until createCommand has set
                // bit 4 of attempts. Until then, a local success only schedules a wait with 3000L,
                // and a local failure does nothing. Example: attempts of 12, with bits 4 and 8 set
                // by a successful createCommand, go on to completion.
                if (executorQueueRequest.isIndicateOrWrite() && !onRemoteRx && (executorQueueRequest.attempts & 4) != 4) {
                    if (success) {
                        executorQueueRequest.connection.getAddress();
                        this.handler.scheduleMessage(executorQueueRequest.connection.getAddress(), 3000L);
                    }
                } else {
                    commandQueue.activeQueue.remove(executorQueueRequest);
                    // An indicate-or-write finished by a local event does not report its callback
                    // here.
                    if (!executorQueueRequest.isIndicateOrWrite() || onRemoteRx) {
                        notifyResult(success, status, executorQueueRequest.callback);
                    }
                    BleDevice connection = executorQueueRequest.connection;
                    connection.state = 4;
                    // The OTA confirm is the two-byte value '1','1' written to the device's
                    // otaCharacteristic while stage is 4. That write, or a single byte 32 written
                    // to characteristicSet.characteristicI at stage 1, is reported to BleManager
                    // as OTA ready instead of advancing the queue.
                    boolean otaConfirmWritten = connection.stage == 4
                            && executorQueueRequest.characteristic.getUuid().equals(executorQueueRequest.connection.otaCharacteristic.getUuid())
                            && executorQueueRequest.characteristic.getValue().length == 2
                            && executorQueueRequest.characteristic.getValue()[0] == '1'
                            && executorQueueRequest.characteristic.getValue()[1] == '1';
                    if (otaConfirmWritten || executorQueueRequest.connection.stage == 1 && this.characteristicSet != null
                            && executorQueueRequest.characteristic.getUuid().equals(this.characteristicSet.characteristicI.getUuid())
                            && executorQueueRequest.characteristic.getValue().length == 1
                            && executorQueueRequest.characteristic.getValue()[0] == 32) {
                        BleManager.getInstance().reportOtaReady(executorQueueRequest.connection.getAddress(), success);
                    } else {
                        onTimeout(10L);
                    }
                }
                return;
            }
            if (retryPendingRequest(executorQueueRequest, txAddress, success, status)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onTimeout(50L);
    }

    /**
     * 复写发送命令
     */
    @Override
    public void onCommand(@NonNull final CharacteristicCommand executorQueueRequest) {
        // shouldRetry issues the GATT operation and returns whether it started. A failed start
        // clears queued 109 messages and re-posts this command after a delay of 10 with retryCount
        // raised. Once retryCount is already 3, the device gets onConnected instead; starting from
        // 0, that gives one try plus three re-posts before giving up.
        boolean executingEmpty = shouldRetry(executorQueueRequest);
        if (!executingEmpty) {
            this.handler.handler.removeMessages(109);
            int retryCount = executorQueueRequest.retryCount;
            if (retryCount < 3) {
                retryCount++;
                executorQueueRequest.retryCount = retryCount;
                DelayedMessenger handler = this.handler;
                handler.post(handler.handler.obtainMessage(109, executorQueueRequest), 10L);
            } else {
                onConnected(executorQueueRequest.connection.gatt);
            }
        }
    }

    /**
     * Starts the GATT operation chosen by control.slot and returns that call's result. It returns
     * false for a missing gatt or characteristic, a missing property or CCCD, or an unknown slot.
     * Slot 1 writes control.data, slots 2 and 3 switch indication or notification, and slot 4
     * reads.
     */
    @Override
    public boolean shouldRetry(@NonNull CharacteristicCommand control) {
        final BluetoothGatt gatt = control.connection.gatt;
        switch (control.slot) {
            case 1: {
                final BluetoothGattCharacteristic characteristic = control.characteristic;
                characteristic.setValue(control.data);
                // The write type is forced to default except for writeMode 3, which keeps whatever
                // type the characteristic already has.
                if (control.connection.writeMode != 3) {
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                }
                ByteUtils.logHex(characteristic.getValue());
                return writeCharacteristic(gatt, characteristic);
            }
            case 2:
            case 3: {
                final BluetoothGattCharacteristic characteristic = control.characteristic;
                // A data[0] above zero enables, and zero or negative disables. For example, slot 3
                // with data {1} writes ENABLE_NOTIFICATION_VALUE, slot 2 with {1} writes
                // ENABLE_INDICATION_VALUE, and either with {0} writes DISABLE_NOTIFICATION_VALUE.
                boolean enable = control.data[0] > 0;
                if (gatt == null || characteristic == null) {
                    return false;
                }
                // Slot 3 requires the notify property and slot 2 the indicate property.
                if ((characteristic.getProperties() & (control.slot == 3
                        ? BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        : BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                    return false;
                }

                // Local notification routing is switched first; the returned status is only that
                // of the CCCD write.
                gatt.setCharacteristicNotification(characteristic, enable);
                final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleConstants.CCCD);
                if (descriptor == null) {
                    return false;
                }

                if (enable) {
                    descriptor.setValue(control.slot == 3
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                }

                // 写描述符时临时使用默认写类型
                final BluetoothGattCharacteristic parentCharacteristic = descriptor.getCharacteristic();
                final int originalWriteType = parentCharacteristic.getWriteType();
                parentCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                boolean status = gatt.writeDescriptor(descriptor);
                // The saved write type is restored right after writeDescriptor, so the
                // characteristic's own writes keep their type.
                parentCharacteristic.setWriteType(originalWriteType);
                return status;
            }
            case 4: {
                final BluetoothGattCharacteristic characteristic = control.characteristic;
                // Without a gatt, a characteristic or the read property, control falls through to
                // default and returns false.
                if (gatt != null && characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                    return gatt.readCharacteristic(characteristic);
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets up a device once its services are known; BleMessageHandler passes the registry device
     * for a GATT here. Stage 100 and deviceType 100 go to the parent's onServicesDiscovered. Other
     * types pick their service and characteristic UUIDs below, and an unlisted deviceType does
     * nothing.
     */
    @Override
    public void onFailure(@NonNull final BleDevice bleDevice, final @NonNull BluetoothGatt gatt) {
        if (bleDevice.stage == 100) {
            super.onServicesDiscovered(bleDevice, gatt);
            return;
        }

        switch (bleDevice.deviceType) {
            case 1: {
                enqueueSetupCharacteristics(bleDevice, gatt);
            }
            break;
            case 2: {
                UUID uuid = BleConstants.READ_SERVICE_UUID;
                UUID charUuid = BleConstants.READ_CHAR_UUID;
                enqueueWriteCharacteristics(bleDevice, gatt, uuid, uuid, null, charUuid, charUuid, null);
            }
            break;
            case 3: {
                // deviceType 3 with subType 1 uses the COMMUNICATE setup. Other subtypes use the
                // firmware update service, with the receive characteristic as the in side and the
                // update characteristic as the out side.
                if (bleDevice.subType == 1) {
                    enqueueSetupCharacteristics(bleDevice, gatt);
                } else {
                    UUID uuid = BleConstants.FIRMWARE_UPDATE_SERVICE_UUID;
                    enqueueWriteCharacteristics(bleDevice, gatt, uuid, uuid, null, BleConstants.FIRMWARE_RECEIVE_CHAR_UUID, BleConstants.FIRMWARE_UPDATE_CHAR_UUID, null);
                }
            }
            break;
            case 4: {
                UUID serviceUUID = BleConstants.UPGRADE_SERVICE_UUID;
                // deviceType 4 adds an OTA characteristic from a separate service, which is stored
                // as otaCharacteristic.
                enqueueWriteCharacteristics(bleDevice, gatt, serviceUUID, serviceUUID, BleConstants.TESTKEY_OTA_SERVICE_UUID, BleConstants.UPGRADE_IN_CHAR_UUID, BleConstants.UPGRADE_OUT_CHAR_UUID, BleConstants.TESTKEY_OTA_CHAR_UUID);
            }
            break;
            case 5: {
                // There is no out service here, so no write characteristic is set; the device
                // unique ID characteristic in the COMMUNICATE service is taken as the OTA
                // characteristic.
                enqueueWriteCharacteristics(bleDevice, gatt, BleConstants.READ_SERVICE_UUID, null, BleConstants.COMMUNICATE_SERVICE_UUID, BleConstants.READ_CHAR_UUID, null, BleConstants.DEVICE_UNIQUE_ID_CHAR_UUID);
            }
            break;
            case 6: {
                UUID uuid = BleConstants.SLAVE_SERVICE_UUID;
                enqueueWriteCharacteristics(bleDevice, gatt, uuid, uuid, null, BleConstants.SLAVE_NOTIFY_CHAR_UUID, BleConstants.SLAVE_INDICATE_CHAR_UUID, null);
            }
            break;
            case 9: {
                // The device name picks between the manager and the plain OAD service pairs; an
                // empty or null name always takes the plain pair.
                String bleName = bleDevice.device.getName();
                List<String> namePrefixes = DeviceNameFilters.knownNames;
                boolean isOAManager = false;
                if (!TextUtils.isEmpty(bleName)) {
                    isOAManager = bleName.startsWith("");
                }
                if (isOAManager) {
                    enqueueNotifyRequest(bleDevice, gatt, BleConstants.OAD_MANAGER_SERVICE_UUID, BleConstants.OAD_MANAGER_NOTIFY_CHAR_UUID);
                } else {
                    enqueueNotifyRequest(bleDevice, gatt, BleConstants.OAD_SERVICE_UUID, BleConstants.OAD_NOTIFY_CHAR_UUID);
                }
            }
            break;
            case 100:
                super.onServicesDiscovered(bleDevice, gatt);
                break;
            case 101: {
                UUID serviceUUID = BleConstants.READ_SERVICE_UUID;
                UUID notifyUUID = BleConstants.NOTIFY_CHAR_UUID;
                // Stage 3 with subType 3 switches both UUIDs to the firmware update service.
                if (bleDevice.stage == 3 && bleDevice.subType == 3) {
                    serviceUUID = BleConstants.FIRMWARE_UPDATE_SERVICE_UUID;
                    notifyUUID = BleConstants.FIRMWARE_UPDATE_CHAR_UUID;
                }
                BluetoothGattService oadService = gatt.getService(serviceUUID);
                if (oadService == null) {
                    Log.e("", "service is not discovered");
                    onConnected(gatt);
                    return;
                }
                BluetoothGattCharacteristic characteristicNotify = oadService.getCharacteristic(notifyUUID);
                if (characteristicNotify == null) {
                    Log.e("", "in cha is not discovered");
                    onConnected(gatt);
                    return;
                }
                characteristicNotify.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                bleDevice.dataCharacteristic = characteristicNotify;
                int stage = bleDevice.stage;
                // Stages 3, 4 and 5 skip the reboot characteristic entirely; any other stage needs
                // it and aborts setup without it.
                if (stage != 4 && stage != 3 && stage != 5) {
                    BluetoothGattCharacteristic characteristicwrite = oadService.getCharacteristic(BleConstants.SERVICE_REBOOT_CHAR_UUID);
                    if (characteristicwrite == null) {
                        Log.e("", "out cha is not discovered");
                        onConnected(gatt);
                        return;
                    }
                    characteristicwrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    // the style frames (command 25) go to characteristic, the name and reboot ones to writeCharacteristic
                    bleDevice.characteristic = bleDevice.writeCharacteristic = characteristicwrite;
                    // Notify is preferred over indicate, and a characteristic with neither gets no
                    // enable command.
                    if ((characteristicwrite.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        commandQueue.enqueue(CharacteristicCommand.createNotify(bleDevice, characteristicwrite, true));
                    } else if ((characteristicwrite.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        commandQueue.enqueue(CharacteristicCommand.createIndicate(bleDevice, characteristicwrite, true));
                    }
                }
                // The data characteristic's notify is queued after any reboot enable, and then the
                // queue runs.
                commandQueue.enqueueNotify(bleDevice, characteristicNotify);
                commandQueue.process();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Parsed data is not used by this class.
     */
    @Override
    public void onParsed(DataBean dataBean) {
    }

    /**
     * Handles a device response for the in-flight command of an address and returns that command,
     * or null. Any wait that onError scheduled for this address is cancelled first. At stage 4,
     * codes 6 to 8 skip completion and only reschedule the wait.
     */
    @Override
    public CharacteristicCommand createCommand(@NonNull BleDevice bleDevice, int code, boolean success, int status) {
        final String txAdress = bleDevice.getAddress();
        this.handler.cancelMessage(txAdress);
        int count = commandQueue.activeCount();
        if (commandQueue.activeCount() > 0) {
            if (bleDevice.stage != 4 || code < 6 || code > 8) {
                CharacteristicCommand executorQueueRequest = commandQueue.findInFlight(txAdress);
                if (executorQueueRequest != null) {
                    try {
                        // Bit 4 lets onError finish this indicate-or-write later, and bit 8
                        // records success. For example, attempts of 2 become 14 on success and 6
                        // on failure.
                        if (executorQueueRequest.isIndicateOrWrite()) {
                            executorQueueRequest.attempts = executorQueueRequest.attempts | 4 | (success ? 8 : 0);
                        }
                        executorQueueRequest.connection.getAddress();
                        // A failed notify-or-write with retries left is requeued with true and 0
                        // as its result, so a matched pending request reports both callbacks as
                        // success; null is returned either way.
                        if (executorQueueRequest.isNotifyOrWrite() && executorQueueRequest.retryCount < 3 && !success) {
                            retryPendingRequest(executorQueueRequest, txAdress, true, 0);
                            return null;
                        }
                        // Otherwise the command is completed: it is removed and reported, its
                        // device is set to state 4 and the queue advances. An exception here is
                        // printed, and the command is still returned.
                        commandQueue.activeQueue.remove(executorQueueRequest);
                        notifyResult(success, status, executorQueueRequest.callback);
                        executorQueueRequest.connection.state = 4;
                        onTimeout(10L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return executorQueueRequest;
            }
        }
        // This is reached with no active commands or for stage-4 codes 6 to 8. Only the latter
        // case, with commands still active, re-arms the wait with 3000L.
        if (commandQueue.activeCount() > 0) {
            this.handler.scheduleMessage(txAdress, 3000L);
        }
        return null;
    }
}

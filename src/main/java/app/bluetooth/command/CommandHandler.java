/*
 * Runs as an Android Handler callback that turns queued BLE requests into characteristic writes.
 * Messages 100 and 101 only stop scanning or discovery. Message 102 carries a ResponseCallback in
 * obj and a CmdInfo under the "cmd" key, and the handler selects connected, non-classic devices
 * whose type and, when given, address match. It then branches on the CmdInfo device type to
 * whitelist the command number, asks the shared BleRequestProcessor whether the target can be
 * written, builds the bytes and offers one or more CharacteristicCommand objects to the
 * processor's CommandQueue. Firmware upload for device type 100 instead writes a .bin file
 * directly in page-aligned pieces while posting progress, and failures are reported as numeric
 * codes through postResult or notifyResult.
 */
package app.bluetooth.command;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.ble.callback.ResponseCallback;
import app.ble.characteristic.CharacteristicSet;
import app.ble.command.BleRequestProcessor;
import app.ble.command.CharacteristicCommand;
import app.ble.command.CommandQueue;
import app.ble.constant.BleConstants;
import app.ble.device.BleDevice;
import app.protocol.packet.DataPacket;
import app.protocol.packet.ModePacket;
import app.protocol.packet.ValuePacket;
import app.protocol.param.CountFrame;
import app.protocol.param.ModeFrame;
import app.protocol.param.StatusFrame;
import app.protocol.param.TimestampFrame;
import app.protocol.sys.InfoRequest;
import app.protocol.sys.SecureRequest;
import app.protocol.sys.StatusRequest;
import app.protocol.sys.TextRequest;
import app.protocol.sys.VersionRequest;
import app.util.io.FileLoader;
import app.util.io.ThreadUtils;

import com.dc.fitness.bluetooth.bean.CmdInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no fields of its own. Everything it reads or changes lives on the BleManager singleton,
 * its bleService request processor and the selected BleDevice.
 */
public class CommandHandler implements Handler.Callback{

    /**
     * Message 102 must carry a ResponseCallback in obj and a parcelable CmdInfo under "cmd". The
     * other handled codes ignore both.
     */
    @Override
    public boolean handleMessage(Message msg) {
        BleManager bleManager = BleManager.getInstance();
        // Only 102 breaks out of this switch into command dispatch. 100 and 101 perform one
        // manager call and return, and any other what value is ignored.
        switch (msg.what) {
            case 100:
                bleManager.setScanning(false);
                return false;
            case 101:
                bleManager.stopDiscovery();
                return false;
            case 102:
                break;
            default:
                return false;
        }
        // A missing CmdInfo is reported with code 4 before any device is looked at. The cast means
        // obj must be a ResponseCallback or null for 102.
        ResponseCallback callback = (ResponseCallback) msg.obj;
        CmdInfo cmdInfo = msg.getData().getParcelable("cmd");
        if (cmdInfo == null) {
            bleManager.postResult(false, 4, callback);
            return false;
        }
        //查找已连接且类型匹配的BLE设备，指定了地址时只取地址匹配的设备
        List<BleDevice> devices = new ArrayList<>();
        int deviceType = cmdInfo.deviceType;
        List<String> macList = cmdInfo.macList;
        // The read lock is held only while bleManager.devices is scanned. Matches are copied into
        // the local list, so the rest of the handler works on that list without holding the lock.
        bleManager.lockRead();
        Iterator<BleDevice> iterator = bleManager.devices.iterator();
        while (iterator.hasNext()) {
            BleDevice bleDevice = iterator.next();
            BluetoothDevice bluetoothDevice = bleDevice.device;
            // A BleDevice with no BluetoothDevice is treated as LE. Dual-mode devices also pass,
            // because only DEVICE_TYPE_CLASSIC is excluded. Besides that, a device must have
            // connectState 2 and the same deviceType as the request.
            int type = bluetoothDevice != null ? bluetoothDevice.getType() : BluetoothDevice.DEVICE_TYPE_LE;
            if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC && bleDevice.connectState == 2
                    && bleDevice.deviceType == deviceType) {
                // With a non-empty macList, a device is added at most once, on the first equal
                // address, and the continue skips the unconditional add below. String.equals is
                // case-sensitive, so "aa:bb…" does not match "AA:BB…". An empty list accepts every
                // device that passed the type and state test.
                if (macList.size() > 0) {
                    for (String mac : macList) {
                        if (mac.equals(bleDevice.getAddress())) {
                            devices.add(bleDevice);
                            break;
                        }
                    }
                    continue;
                }
                devices.add(bleDevice);
            }
        }
        bleManager.unlockRead();
        // No matching device is reported as code 3. Several devices can match, but every branch
        // below uses only devices.get(0), the first in the manager list's iteration order.
        if (devices.size() <= 0) {
            bleManager.postResult(false, 3, callback);
            return false;
        }
        // iParam is what each device-type branch tests against its whitelist. Rejected numbers are
        // reported with code 12 and end the call before the processor is touched.
        int iParam = cmdInfo.command;
        switch (cmdInfo.deviceType) {
            // Device type 1 refuses only 8, 9 and 14. Commands 1 and 15 to 19 go to fixed
            // characteristics, and 23 goes to characteristicI. Any other number is built by
            // buildSecondaryCommand.
            case 1: {
                if (iParam == 8 || iParam == 9 || iParam == 14) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                // When the service has no request processor, the branch is left without posting
                // any result to the callback. The same holds in every branch below.
                if (null == processor) {
                    break;
                }
                // The writability check runs on the characteristic and write mode the processor
                // picks for this command, which need not be the characteristic written below. Any
                // non-zero check result is handed to the callback unchanged as the error code.
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }
                // The command number is narrowed to one byte by the cast. So 15 becomes 0x0F, and
                // a value above 255 keeps only its low 8 bits; for example, 300 becomes 44.
                byte[] cmd = new byte[ 1 ];
                cmd[ 0 ] = (byte) cmdInfo.command;

                switch (cmdInfo.command) {
                    case 1: {
                        // Command 1 prefers characteristicI with a fixed one-byte payload through
                        // createWriteSlot. Only when characteristicI is null does it fall back to
                        // writing the command byte itself to characteristicA with createWrite.
                        CharacteristicSet set = processor.characteristicSet;
                        BluetoothGattCharacteristic characteristicI = set.characteristicI;
                        if (characteristicI != null) {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                    device, 2, characteristicI, new byte[] {
                                            0x21, }, callback);
                            // Each command is offered to pendingQueue and process() is called
                            // straight away. When the processor has no queue, the command is not
                            // enqueued and nothing further happens for it here.
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, set.characteristicA, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    // Command 23 sends a different fixed byte to characteristicI, using the same
                    // createWriteSlot form and second argument 2 as command 1.
                    case 23: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                device, 2, processor.characteristicSet.characteristicI, new byte[] {
                                        0x20, }, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    // Commands 15 to 19 each write the single command byte to their own member of
                    // the processor's CharacteristicSet: 15 to C, 16 to B, 17 to D, 18 to E and 19
                    // to H.
                    case 15: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, processor.characteristicSet.characteristicC, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 16: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, processor.characteristicSet.characteristicB, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 17: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, processor.characteristicSet.characteristicD, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 18: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, processor.characteristicSet.characteristicE, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 19: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                device, processor.characteristicSet.characteristicH, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    // Numbers not listed, such as 3 or 10, are built by buildSecondaryCommand and
                    // written to the device's own characteristic with 2 as the second argument. A
                    // null or empty result is reported as code 4.
                    default: {
                        byte[] extCmd = processor.buildSecondaryCommand(cmdInfo);
                        if (extCmd != null && extCmd.length > 0) {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                    device, 2, device.characteristic, extCmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        processor.notifyResult(false, 4, callback);
                        break;
                    }
                }
                break;
            }
            case 3: {
                // The whitelist accepts 1, 3 to 6, 10 to 13 and 15 to 29. For example, 0, 2, 7, 8,
                // 9, 14 and 30 are refused with code 12.
                if (!(iParam >= 1 && iParam != 2 && (iParam < 7 || iParam > 9)
                        && iParam != 14 && iParam <= 29)) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                // Devices with flag 1 use the one-byte scheme of device type 1, extended with 27
                // and 28. Every other device skips this block and takes its bytes from
                // buildPrimaryCommand.
                if (device.flag == 1) {
                    byte[] cmd = new byte[ 1 ];
                    cmd[ 0 ] = (byte) cmdInfo.command;

                    switch (cmdInfo.command) {
                        case 1: {
                            CharacteristicSet set = processor.characteristicSet;
                            BluetoothGattCharacteristic characteristicI = set.characteristicI;
                            if (characteristicI != null) {
                                CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                        device, 2, characteristicI, new byte[] {
                                                0x21, }, callback);
                                CommandQueue cq = processor.commandQueue;
                                if (cq != null) {
                                    cq.pendingQueue.offer(ccmd);
                                    cq.process();
                                }
                                break;
                            }
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, set.characteristicA, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 23: {
                            // For command 23, a createNotify command with false for the secondary
                            // service characteristic is queued first when that service exists.
                            // Because both go through the same pending queue, it is offered ahead
                            // of the write that follows.
                            BluetoothGattService service = device.gatt.getService(BleConstants.SECONDARY_SERVICE_UUID);
                            if (service != null) {
                                CharacteristicCommand notifyCmd = CharacteristicCommand.createNotify(device,
                                        service.getCharacteristic(BleConstants.SECONDARY_CHARACTERISTIC_UUID), false);
                                CommandQueue notifyQueue = processor.commandQueue;
                                if (notifyQueue != null) {
                                    notifyQueue.pendingQueue.offer(notifyCmd);
                                    notifyQueue.process();
                                }
                            }
                            CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                    device, 2, processor.characteristicSet.characteristicI, new byte[] {
                                            0x20, }, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        // 27 goes to characteristicF and 28 to characteristicG. The cases after
                        // them map 15 to 19 exactly as for device type 1.
                        case 27: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicF, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 28: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicG, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 15: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicC, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 16: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicB, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 17: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicD, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 18: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicE, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        case 19: {
                            CharacteristicCommand ccmd = CharacteristicCommand.createWrite(
                                    device, processor.characteristicSet.characteristicH, cmd, callback);
                            CommandQueue cq = processor.commandQueue;
                            if (cq != null) {
                                cq.pendingQueue.offer(ccmd);
                                cq.process();
                            }
                            break;
                        }
                        // As in device type 1, unlisted numbers use buildSecondaryCommand and the
                        // device characteristic, or fail with code 4 when nothing is built.
                        default: {
                            byte[] extCmd = processor.buildSecondaryCommand(cmdInfo);
                            if (extCmd != null && extCmd.length > 0) {
                                CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                        device, 2, device.characteristic, extCmd, callback);
                                CommandQueue cq = processor.commandQueue;
                                if (cq != null) {
                                    cq.pendingQueue.offer(ccmd);
                                    cq.process();
                                }
                                break;
                            }
                            processor.notifyResult(false, 4, callback);
                            break;
                        }
                    }
                    // Leaves the device-type switch, so a flag-1 device never reaches the primary
                    // builder below.
                    break;
                }

                // Non-flag devices get their payload from buildPrimaryCommand. Null or empty bytes
                // are reported as code 4 before anything is queued, including the notify command
                // for 23.
                byte[] cmd = processor.buildPrimaryCommand(cmdInfo);
                if (null == cmd || cmd.length <= 0) {
                    processor.notifyResult(false, 4, callback);
                    break;
                }
                // Command 23 gets the same notify-then-write ordering used above, here for the
                // primary service and characteristic.
                if (23 == cmdInfo.command) {
                    BluetoothGattService service = device.gatt.getService(BleConstants.PRIMARY_SERVICE_UUID);
                    if (service != null) {
                        CharacteristicCommand notifyCmd = CharacteristicCommand.createNotify(device,
                                service.getCharacteristic(BleConstants.PRIMARY_CHARACTERISTIC_UUID), false);
                        CommandQueue notifyQueue = processor.commandQueue;
                        if (notifyQueue != null) {
                            notifyQueue.pendingQueue.offer(notifyCmd);
                            notifyQueue.process();
                        }
                    }
                }
                // Every primary payload goes to device.characteristic with 2 as the second
                // createWriteSlot argument, whatever the command number.
                CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                        device, 2, device.characteristic, cmd, callback);
                CommandQueue cq = processor.commandQueue;
                if (cq != null) {
                    cq.pendingQueue.offer(ccmd);
                    cq.process();
                }
                break;
            }
            case 4: {
                // Accepted numbers are 1, 2 and 9 to 14. 3 to 8 and anything outside 1 to 14 are
                // refused with code 12.
                if (!(iParam >= 1 && (iParam < 3 || iParam > 8) && iParam <= 14)) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                if (23 == cmdInfo.command) {
                    CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                            device, 1, device.otaCharacteristic, new byte[] {
                                    0x31, 0x31, }, callback);
                    CommandQueue cq = processor.commandQueue;
                    if (cq != null) {
                        cq.pendingQueue.offer(ccmd);
                        cq.process();
                    }
                    break;
                }

                // Each accepted number builds its own frame: 1 a ModeFrame, 2 a StatusFrame, 9 a
                // TimestampFrame, and 10 a CountFrame from firstValue and secondValue. 11 to 13
                // build single-value CountFrames with 4, 5 and 6, and 14 builds one with 7 when
                // firstValue is 1 and 8 otherwise.
                byte[] cmd = null;
                switch (cmdInfo.command) {
                    case 1:
                        cmd = new ModeFrame().data;
                        break;
                    case 2:
                        cmd = new StatusFrame().data;
                        break;
                    case 9:
                        cmd = new TimestampFrame().data;
                        break;
                    case 10:
                        cmd = new CountFrame(cmdInfo.firstValue, cmdInfo.secondValue).data;
                        break;
                    case 11:
                        cmd = new CountFrame(4).data;
                        break;
                    case 12:
                        cmd = new CountFrame(5).data;
                        break;
                    case 13:
                        cmd = new CountFrame(6).data;
                        break;
                    case 14:
                        cmd = new CountFrame((cmdInfo.firstValue == 1) ? 7: 8).data;
                        break;
                }

                // A frame whose data is null or empty is reported as code 4 instead of being
                // queued.
                if (null == cmd || cmd.length <= 0) {
                    processor.notifyResult(false, 4, callback);
                    break;
                }

                // Frames for commands 1 and 2 pass 2 as the second createWriteSlot argument, and
                // all others pass 1. For example, command 9's timestamp frame goes with 1.
                int charP = 1;
                switch (cmdInfo.command) {
                    case 1:
                    case 2:
                        charP = 2;
                        break;
                    default:
                        charP = 1;
                        break;
                }
                CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                        device, charP, device.characteristic, cmd, callback);
                CommandQueue cq = processor.commandQueue;
                if (cq != null) {
                    cq.pendingQueue.offer(ccmd);
                    cq.process();
                }
                break;
            }
            case 5: {
                // Only commands 1 and 23 pass. Each maps to a one-byte write on the OTA characteristic.
                if (iParam != 1 && iParam != 23) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                // Writability is checked against otaCharacteristic directly, not the processor's
                // selectCharacteristic choice, since it is the characteristic both accepted
                // commands write.
                BluetoothGattCharacteristic chart = device.otaCharacteristic;
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                // Commands 23 and 1 differ only in the fixed byte they send. Both use 2 as the
                // second createWriteSlot argument and write to otaCharacteristic.
                if (23 == cmdInfo.command) {
                    CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                            device, 2, device.otaCharacteristic, new byte[] {
                                    0x20, }, callback);
                    CommandQueue cq = processor.commandQueue;
                    if (cq != null) {
                        cq.pendingQueue.offer(ccmd);
                        cq.process();
                    }
                    break;
                }

                if (1 == cmdInfo.command) {
                    CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                            device, 2, device.otaCharacteristic, new byte[] {
                                    0x21, }, callback);
                    CommandQueue cq = processor.commandQueue;
                    if (cq != null) {
                        cq.pendingQueue.offer(ccmd);
                        cq.process();
                    }
                    break;
                }

                processor.notifyResult(false, 4, callback);
                break;
            }
            case 6: {
                // Accepted numbers are 1, 2, 4, 5, 6 and 8. The builder switch below has no case
                // for 4, so that number leaves cmd null and ends with code 4.
                if (!(iParam >= 1 && iParam != 7 && iParam != 3 && iParam <= 8)) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                // A device at stage 3 is further limited to commands 6 and 8. For example, command
                // 1 is refused there with code 12, before the processor is consulted.
                if (3 == devices.get(0).stage
                        && iParam != 8 && iParam != 6) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                int charC = 2;
                byte[] cmd = null;
                switch (cmdInfo.command) {
                    case 1:
                        // Each request object supplies its own complete byte array through
                        // withChecksum(). That array is what gets split into 20-byte pieces below.
                        cmd = new StatusRequest().withChecksum();
                        break;
                    case 2:
                        cmd = new InfoRequest().withChecksum();
                        break;
                    case 5:
                        //文本字节数不超过23时才组包
                        byte[] textBytes = null == cmdInfo.content ? null : cmdInfo.content.getBytes();
                        if (null != textBytes && textBytes.length <= 23) {
                            cmd = new TextRequest(cmdInfo.content, cmdInfo.firstValue).withChecksum();
                        }
                        break;
                    case 6:
                        cmd = new VersionRequest().withChecksum();
                        break;
                    case 8:
                        // A firstValue above zero passes true. Zero or any negative value passes
                        // false.
                        SecureRequest secureRequest = new SecureRequest(cmdInfo.firstValue > 0);
                        cmd = secureRequest.withChecksum();
                        break;
                }

                if (null == cmd || cmd.length <= 0) {
                    processor.notifyResult(false, 4, callback);
                    break;
                }

                // Command 8 passes 4 as the second createWriteSlot argument for every piece. The
                // other commands keep the default 2.
                if (8 == cmdInfo.command) {
                    charC = 4;
                }

                //按20字节分包依次写入
                int lents = 20;
                // length is the piece count rounded up. For example, 45 bytes give 45 / 20 = 2,
                // plus 1 for the 5 left over, so 3 pieces; 40 bytes give exactly 2.
                int length = cmd.length / 20 + ((cmd.length % 20 > 0) ? 1: 0);
                for (int i = 0; i < length; i++) {
                    byte[] tmpCmd = null;
                    // Every piece but the last is 20 bytes, and the last takes cmd.length % 20.
                    // When that remainder is 0, as with 40 bytes, it is reset to 20 so an exact
                    // multiple still sends a full final piece.
                    int ofs = (i == (length-1)) ? (cmd.length % 20): lents;
                    if (0 == ofs) {
                        ofs = 20;
                    }
                    if (ofs > 0) {
                        tmpCmd = new byte[ofs];
                        // The source offset is i * 20 because every piece before the last is
                        // exactly 20 bytes long.
                        System.arraycopy(cmd, i*lents, tmpCmd, 0, ofs);
                    }
                    // Pieces are queued in order with the same callback, and process() is called
                    // after each offer.
                    CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                            device, charC, device.characteristic, tmpCmd, callback);
                    CommandQueue cq = processor.commandQueue;
                    if (cq != null) {
                        cq.pendingQueue.offer(ccmd);
                        cq.process();
                    }
                }
                break;
            }
            case 100: {
                // Only command 4 is accepted. It streams the firmware file named by
                // cmdInfo.content to the device inside this call, writing through the processor
                // directly rather than through the command queue.
                if (iParam != 4) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);
                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                //开始升级
                if (4 !=cmdInfo.command) {
                    processor.notifyResult(false, 12, callback);
                    break;
                }

                String path = cmdInfo.content;
                // The path must be non-empty and end in .bin or .BIN; a mixed-case suffix such as
                // .Bin is refused. These failures, and any exception from readBinFile, are
                // reported as code 20.
                if (TextUtils.isEmpty(path)) {
                    processor.notifyResult(false, 20, callback);
                    break;
                }

                ByteBuffer buf = null;
                try {
                    if (!path.endsWith(".bin") && !path.endsWith(".BIN")) {
                        processor.notifyResult(false, 20, callback);
                        break;
                    }
                    buf = FileLoader.readBinFile(new File(path));
                } catch (Exception e) {
                    processor.notifyResult(false, 20, callback);
                    break;
                }

                // The processor's connectionState is set to 5, and the manager's ready flag and
                // postUpdate(true) are set before the first byte is sent. postUpdate(false) and
                // resetState(true, 0) follow only after the whole file is written.
                processor.connectionState = 5;
                BleManager.getInstance().ready = true;
                BleManager.getInstance().postUpdate(true);
                // array() returns the whole backing array, regardless of the buffer's position or
                // limit, and throws UnsupportedOperationException for a buffer that is not
                // array-backed.
                byte[] bin = buf.array();
                int binLen = bin.length;
                int sendCnt = 0; //当前page内已发送的字节数
                // i moves only after a packet fully succeeds. Readiness is rechecked before every
                // packet, and a device that is no longer ready ends the upload with
                // resetState(false, 3).
                for (int i = 0; i < bin.length;) {
                    if (!device.isReady()) {
                        processor.resetState(false, 3);
                        return false;
                    }

                    //计算当前包字节数(当前包加上此次将要发送的长度 是否  大于 处理器的page大小）
                    //如果是 （page大小减去当前已发送的长度）
                    sendCnt = (i % 512);
                    // Packets never cross a 512-byte page. With i = 500, sendCnt is 500, and 500 +
                    // 20 > 512, so only 12 bytes are sent; the next packet starts at 512 with
                    // sendCnt 0.
                    int remain = sendCnt + 20 > 512 ? 512 - sendCnt: 20;
                    // The packet is also cut to what is left of the file. For example, at i = 1000
                    // in a 1007-byte file, sendCnt is 488, remain is 20, and len is 7.
                    int len = Math.min(remain, bin.length-i);
                    buf = ByteBuffer.allocate(len);
                    //从当前i位置读取len长度字节
                    buf.put(bin, i, len);
                    byte[] packet = buf.array();
                    int size = packet.length;
                    // writeState is zeroed before each packet. It is read back below only when the
                    // tail write of this packet fails.
                    processor.writeState = 0;
                    //sendData返回2表示写入成功
                    int nRet;
                    if (null != device.characteristic) {
                        //先按20字节发送，全部成功后再发送不足20字节的剩余部分
                        int cnt = Math.min(size, packet.length) / 20;
                        int curCnt = 0;
                        // nRet starts at 2, so a packet with no full 20-byte piece still reaches
                        // the tail write.
                        nRet = 2;
                        for (int j = 0; j < cnt; j++) {
                            byte[] cur = new byte[20]; //20个字节byte[]
                            System.arraycopy(packet, j * 20, cur, 0, 20);
                            nRet = processor.writeCharacteristic(device, cur);
                            if (2 != nRet) {
                                break;
                            }
                            curCnt = curCnt + 1;
                        }

                        if (2 == nRet) {
                            int rest = Math.min(size, packet.length) % 20;
                            if (rest != 0) {
                                byte[] last = new byte[rest];
                                System.arraycopy(packet, curCnt*20, last, 0, rest);
                                nRet = processor.writeCharacteristic(device, last);
                                // When the tail write fails, its return value is replaced by the
                                // processor's writeState before the error mapping below.
                                if (2 != nRet) {
                                    nRet = processor.writeState;
                                }
                            }
                        }
                    } else {
                        // A device with no characteristic gets 3, which the mapping below reports
                        // as 22.
                        nRet = 3;
                    }

                    // A failed packet stops the upload at once through resetState(false, …). A
                    // value of 4 is reported as 21, and any other value than 2 is reported as 22.
                    if (2 != nRet) {
                        processor.resetState(false, nRet == 4 ? 21: 22);
                        return false;
                    }
                    // i advances by the bytes actually sent, which keeps the next i % 512 aligned
                    // to the page boundary worked out above.
                    i+=size;

                    BleManager manager = BleManager.getInstance();
                    // Progress is the integer percentage of the file sent; for example, 500 of
                    // 1000 bytes gives 50. It is posted on the main thread only when the manager
                    // has a deviceCallback.
                    int progress = 100 * i / binLen;
                    if (manager.deviceCallback != null) {
                        ThreadUtils.runOnMainThread(new ProgressNotifier(manager, progress));
                    }
                }
                BleManager.getInstance().postUpdate(false);
                processor.resetState(true, 0);
                break;
            }
            case 101: {
                // Accepted numbers are 5, 25 and 26. Anything else is refused with code 12.
                if (iParam != 5 && iParam != 26 && iParam != 25) {
                    bleManager.postResult(false, 12, callback);
                    return false;
                }
                BleDevice device = devices.get(0);
                BleRequestProcessor processor = bleManager.bleService.requestProcessor;
                if (null == processor) {
                    break;
                }
                BluetoothGattCharacteristic chart = processor.selectCharacteristic(device, cmdInfo);
                int writeType = processor.selectWriteMode(device, cmdInfo);
                int checkResult = processor.canWriteCharacteristic(device, chart, writeType);

                if (0 != checkResult) {
                    processor.notifyResult(false, checkResult, callback);
                    break;
                }

                byte[] cmd = null;
                // A device with protocol 3 and version 3 takes its payload from
                // buildPrimaryCommand. That skips the packet classes and the secondValue rewrite
                // below.
                if (device.protocol == 3
                        && device.version == 3) {
                    cmd = processor.buildPrimaryCommand(cmdInfo);
                } else {
                    switch (cmdInfo.command) {
                        case 26:
                            cmd = new ModePacket().payload;
                            break;
                        case 25:
                            // secondValue is rewritten in place on the shared CmdInfo: 1 stays 1
                            // and 2 becomes 32768. Any other value breaks out with cmd still null,
                            // which is reported as code 4.
                            if (1 == cmdInfo.secondValue) {
                                cmdInfo.secondValue = 1;
                            } else if (2 == cmdInfo.secondValue) {
                                cmdInfo.secondValue = 32768;
                            } else {
                                break;
                            }
                            cmd = new ValuePacket(0, cmdInfo.secondValue).payload;
                            break;
                        case 5:
                            // Empty content leaves cmd null. languageType 4 passes 22 as the third
                            // DataPacket argument, and every other language type passes 23.
                            if (!TextUtils.isEmpty(cmdInfo.content)) {
                                if (4 == cmdInfo.languageType) {
                                    cmd = new DataPacket(1, cmdInfo.content, 22).payload;
                                } else {
                                    cmd = new DataPacket(1, cmdInfo.content, 23).payload;
                                }
                            }
                            break;
                    }
                }

                if (null == cmd || cmd.length <= 0) {
                    processor.notifyResult(false, 4, callback);
                    break;
                }

                // The target depends on the command: 26 goes to writeCharacteristic with 1, 25 to
                // characteristic with 2, and 5 to writeCharacteristic with 2. This holds whichever
                // builder produced the bytes.
                switch (cmdInfo.command) {
                    case 26: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                device, 1, device.writeCharacteristic, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 25: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                device, 2, device.characteristic, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                    case 5: {
                        CharacteristicCommand ccmd = CharacteristicCommand.createWriteSlot(
                                device, 2, device.writeCharacteristic, cmd, callback);
                        CommandQueue cq = processor.commandQueue;
                        if (cq != null) {
                            cq.pendingQueue.offer(ccmd);
                            cq.process();
                        }
                        break;
                    }
                }
                break;
            }
            // Device types without a branch reach the final return without posting a result.
            default:
                break;
        }
        // Every path returns false. Per the Handler.Callback contract, that lets the Handler's own
        // handleMessage run for the message as well.
        return false;
    }
}

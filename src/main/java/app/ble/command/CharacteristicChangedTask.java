/*
 * Decodes one notification from a GATT characteristic according to the device's protocol number
 * and routes the result. Protocol 1, and protocol 3 with device flag 1, hand raw bytes to the
 * holder's dispatcher. Protocols 101, 3, 4, 5 and 6 validate and parse framed packets into bean
 * objects. A result leaves in one of three ways: a createCommand call on the dispatcher's callback
 * with a code and success flag, posting a bean to the callback of the command that call returns,
 * or passing a bean to BleManager.onDataReceived. Protocol 6 also reads and writes the device's
 * mode and status, so how it handles a packet depends on earlier packets.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.bean.DataBean;
import app.ble.bean.device.DerivedStringBean;
import app.ble.bean.metrics.MetricsBean;
import app.ble.bean.motion.LabeledStringBean;
import app.ble.bean.motion.LargeSizedBean;
import app.ble.bean.motion.MotionValuesBean;
import app.ble.bean.motion.SimpleDataBean;
import app.ble.bean.named.ExtendedStatusBean;
import app.ble.bean.named.NamedStringBean;
import app.ble.bean.sensor.ExtendedSizedBean;
import app.ble.bean.sensor.ParsedValueBean;
import app.ble.bean.sensor.TaggedStringBean;
import app.ble.device.BleDevice;
import app.bluetooth.command.BleManager;
import app.util.io.ByteUtils;

import java.util.Arrays;

/**
 * Each instance handles one notification. Everything but the packet bytes is fixed at
 * construction, and run reads those bytes from the characteristic when it executes.
 */
public final class CharacteristicChangedTask implements Runnable {
    public final GattHelperHolder owner;
    public final BleDevice device;
    /**
     * Selects the branch in run. Values 1, 101, 3, 4, 5 and 6 are handled, and any other value
     * makes run do nothing.
     */
    public final int protocol;
    /**
     * Forwarded to the dispatcher on the raw paths. Protocol 5 decodes 18 as command replies and 5
     * as metric frames, and ignores every other value.
     */
    public final int dataType;
    public final BluetoothGattCharacteristic characteristic;

    @Override
    public final void run() {
        GattHelperHolder holder = owner;
        BleDevice bleDevice = device;
        int protocol = this.protocol;
        int dataType = this.dataType;
        // The bytes are read once here, when the task runs, so every branch sees the same array.
        // It may be null: protocol 1 forwards it unchanged, and the other branches check for it.
        byte[] array = characteristic.getValue();

        // Protocol 1 forwards the bytes unparsed, even when they are null or empty.
        if (protocol == 1) {
            holder.delegate.dispatch(bleDevice, array, dataType);
            return;
        }

        // Only the final byte is decoded; the earlier bytes are logged but not interpreted.
        if (protocol == 101) {
            PacketDispatcher dispatcher = holder.delegate;
            // A null or empty packet produces no callback at all.
            if (array != null && array.length >= 1) {
                ByteUtils.logPacket(array);
                // The last byte carries the result code
                boolean success = array[array.length - 1] == 0;
                // The unsigned value reads 0xFF as 255 rather than -1. For example, a trailing
                // 0xFF gives result 5 with success false, and an unlisted byte such as 7 gives
                // 100.
                int code = array[array.length - 1] & 0xFF;
                int result;
                if (code == 0) {
                    result = 0;
                } else if (code == 1) {
                    result = 32;
                } else if (code == 2) {
                    result = 33;
                } else if (code == 3) {
                    result = 4;
                } else if (code == 4) {
                    result = 34;
                } else if (code == 255) {
                    result = 5;
                } else {
                    result = 100;
                }
                if (dispatcher.callback != null) {
                    // Request id -1 is passed, and the returned command is not used here.
                    dispatcher.callback.createCommand(bleDevice, -1, success, result);
                }
            }
            return;
        }

        if (protocol == 3) {
            // An FTMS bike (flag 1) bypasses parsing and sends raw bytes to the dispatcher.
            if (bleDevice.flag == 1) {
                holder.delegate.dispatch(bleDevice, array, dataType);
                return;
            }

            PacketDispatcher dispatcher = holder.delegate;

            // A non-empty packet of any length other than 11 fails validation and is dropped
            // silently.
            if (array != null && array.length >= 1) {
                boolean valid = false;
                if (array.length == 11) {
                    int kind = array[1] & 0xFF;
                    // Only these four command bytes are checksum-checked; an 11-byte frame with
                    // any other byte 1 is rejected.
                    if (kind == 254 || kind == 0 || kind == 32 || kind == 255) {
                        // XOR checksum over bytes 0..9, stored in byte 10
                        int checksum = array[0];
                        // Each step masks to 0..255, so a negative starting byte still ends in
                        // range. For example, byte 0 = 0xA5 and byte 1 = 0x20 with bytes 2..9 zero
                        // give checksum 0x85.
                        for (int i = 1; i < 10; i++) {
                            checksum = (checksum ^ array[i]) & 0xFF;
                        }
                        valid = (array[10] & 0xFF) == checksum;
                    }
                }
                if (valid) {
                    int command = array[1] & 0xFF;
                    if (command == 254) {
                        ByteUtils.logPacket(array);
                        NamedStringBean bean = new NamedStringBean();

                        // Validation already required exactly 11 bytes, so this block runs for
                        // every accepted frame.
                        if (array.length >= 11) {
                            bean.type = 1;
                            byte field2 = array[2];
                            byte field3 = array[3];
                            byte field4 = array[4];
                            byte field5 = array[5];
                            // state is bytes 6 and 7 read as base-100 digits, and name is state
                            // divided by 100 and formatted. For example, 1 and 23 give state 123
                            // and format 1.23.
                            bean.name = String.valueOf(ByteUtils.formatFloat((bean.state = (array[6] & 0xFF) * 100
                                    + (array[7] & 0xFF)) / 100.0F));
                            byte field8 = array[8];
                            byte field9 = array[9];
                        }

                        if (dispatcher.callback != null) {
                            // 65536 equals 1 << 16. The parsed bean goes to the callback of the
                            // returned command; it is dropped if the call returns null or no
                            // dispatcher callback is set.
                            CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, 65536, true, 0);
                            if (cmd != null) {
                                BleManager.getInstance().postData(bean, cmd.callback);
                            }
                        }
                    } else if (command == 32) {
                        bleDevice.getAddress();

                        if (dispatcher.callback != null) {
                            // 2097152 equals 32 << 16. The dispatcher is notified first, and only
                            // then does BleManager report OTA readiness for the address.
                            dispatcher.callback.createCommand(bleDevice, 2097152, true, 0);
                        }

                        BleManager.getInstance().reportOtaReady(bleDevice.getAddress(), true);
                    } else if (command == 255) {
                        ByteUtils.logPacket(array);
                        // True when bytes 2..9 are all zero
                        boolean allZero;
                        if (array.length >= 11) {
                            int index = 2;
                            while (index <= 9 && (array[index] & 0xFF) == 0) {
                                index++;
                            }
                            // index passes 9 only when every byte from 2 to 9 was zero; the first
                            // non-zero byte stops the scan early.
                            allZero = index > 9;
                        } else {
                            allZero = false;
                        }

                        if (dispatcher.callback != null) {
                            // An all-zero payload reports success with result 0, and any non-zero
                            // byte reports failure with result 100.
                            dispatcher.callback.createCommand(bleDevice, -1, allZero, !allZero ? 100 : 0);
                        }
                    } else if (command == 0) {
                        ExtendedStatusBean bean = new ExtendedStatusBean();
                        if (array.length >= 11) {
                            bean.type = 5;
                            // ratio is bytes 4 and 5 read as a big-endian unsigned 16-bit value.
                            // For example, 0x01 and 0x2C give 300.0.
                            bean.ratio = (((array[4] & 0xFF) << 8) + (array[5] & 0xFF)) * 1.0F;
                            bean.level = array[6] & 0xFF;
                        }
                        // This reply makes no command callback; the bean goes straight to
                        // BleManager.
                        BleManager.getInstance().onDataReceived(bleDevice, bean);
                    }
                }
            }
            return;
        }

        if (protocol == 4) {
            PacketDispatcher dispatcher = holder.delegate;
            // Packets shorter than 2 bytes are dropped before any callback, so every case below
            // can read byte 1.
            if (!(array != null && array.length >= 2)) {
                return;
            }

            int cmdId = ByteUtils.toUnsigned(array[0]);
            switch (cmdId) {
                case 2: {
                    ExtendedSizedBean bean = new ExtendedSizedBean();
                    if (array.length >= 2) {
                        bean.type = 2;
                        bean.count = ByteUtils.toUnsigned(array[1]);
                    }
                    if (dispatcher.callback != null) {
                        // The code reported for this reply is the command byte itself, 2.
                        dispatcher.callback.createCommand(bleDevice, cmdId, true, 0);
                    }
                    BleManager.getInstance().onDataReceived(bleDevice, bean);
                    break;
                }
                case 4: {
                    // A command-4 packet under 14 bytes is dropped with no output. Command 5 has
                    // no such check and hands any packet of 2 or more bytes to parse.
                    if (array.length < 14) {
                        break;
                    }
                    ParsedValueBean bean = new ParsedValueBean();
                    bean.parse(array);
                    BleManager.getInstance().onDataReceived(bleDevice, bean);
                    break;
                }
                case 5: {
                    ParsedValueBean bean = new ParsedValueBean();
                    bean.parse(array);
                    BleManager.getInstance().onDataReceived(bleDevice, bean);
                    break;
                }
                case 6:
                case 7:
                case 8:
                case 9:
                case 10: {
                    TaggedStringBean bean = new TaggedStringBean();
                    if (array.length >= 2) {
                        // This switch reads the same byte as cmdId, so each of 6 to 10 gets a type
                        // and the default branch is never taken.
                        switch (ByteUtils.toUnsigned(array[0])) {
                            case 6:
                                bean.type = 7;
                                break;
                            case 7:
                                bean.type = 8;
                                break;
                            case 8:
                                bean.type = 9;
                                break;
                            case 9:
                                bean.type = 1;
                                break;
                            case 10:
                                bean.type = 10;
                                break;
                            default:
                                break;
                        }
                        // Text runs from byte 1 up to the first zero byte
                        int end = Math.max(0, array.length - 1);
                        // end becomes the text length. A zero at index i leaves i - 1 text bytes,
                        // and with no zero every byte after the command is used. For example,
                        // 9,'1','.','2','.','3',0 gives end 5 and name "1.2.3".
                        for (int i = 1; i < array.length; i++) {
                            if (array[i] == 0) {
                                end = i - 1;
                                break;
                            }
                        }
                        // A zero byte right after the command leaves name unset, and the type-1
                        // branch below then skips version parsing.
                        if (end > 0) {
                            // The bytes are decoded with the platform default charset.
                            bean.name = new String(array, 1, end);
                        }
                        if (1 == bean.type && bean.name != null) {
                            // Every v is removed, then the dot-separated parts are weighted by
                            // 100, 10, 1 and so on. "1.2.3" gives 123, and "v2.10.4" gives 304,
                            // because a part is not limited to one digit.
                            String[] parts = bean.name.replace("v", "").split("\\.");
                            int i = 0;
                            int version = 0;
                            try {
                                for (; i < parts.length; i++) {
                                    version = (int) (Integer.parseInt(parts[i]) * Math.pow(10.0, 2 - i) + version);
                                }
                                bean.state = version;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (cmdId == 9) {
                        if (dispatcher.callback != null) {
                            // Command 9 uses code 9 << 8, which is 2304. Its bean goes only to the
                            // returned command's callback, never to onDataReceived.
                            CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, cmdId << 8, true, 0);
                            if (cmd != null) {
                                BleManager.getInstance().postData(bean, cmd.callback);
                            }
                        }
                        break;
                    }
                    if (dispatcher.callback != null) {
                        // Commands 6, 7, 8 and 10 report their own byte as the code and then hand
                        // the bean to BleManager.
                        dispatcher.callback.createCommand(bleDevice, cmdId, true, 0);
                    }
                    BleManager.getInstance().onDataReceived(bleDevice, bean);
                    break;
                }
                default:
                    break;
            }
            return;
        }

        if (protocol == 5) {
            PacketDispatcher dispatcher = holder.delegate;
            // Packets under 2 bytes are dropped for both data types.
            if (array != null && array.length >= 2) {
                if (dataType == 18) {
                    if ((array[0] & 0xFF) == 128) {
                        // Byte 1 selects the reply, and reply 33 also needs bytes 2 and 3 to be
                        // present.
                        if ((array[1] & 0xFF) == 33 && array.length >= 4) {
                            DerivedStringBean bean = new DerivedStringBean();
                            bean.type = 1;
                            // Bytes 2 and 3 combine as base-100 digits, e.g. 1 and 5 give 105.
                            bean.name = String.valueOf(bean.state = (array[2] & 0xFF) * 100 + (array[3] & 0xFF));

                            if (dispatcher.callback != null) {
                                // 2162688 equals 33 << 16, the reply byte shifted the same way as
                                // the protocol-3 codes.
                                CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, 2162688, true, 0);
                                if (cmd != null) {
                                    BleManager.getInstance().postData(bean, cmd.callback);
                                }
                            }
                        } else if ((array[1] & 0xFF) == 32) {
                            bleDevice.getAddress();

                            if (dispatcher.callback != null) {
                                // Same order as protocol 3 command 32: the dispatcher is notified
                                // first, then OTA readiness is reported.
                                dispatcher.callback.createCommand(bleDevice, 2097152, true, 0);
                            }

                            BleManager.getInstance().reportOtaReady(bleDevice.getAddress(), true);
                        }
                    }
                } else if (dataType == 5) {
                    boolean valid = false;
                    // A frame needs exactly 16 bytes, start byte 118, end byte 67 and byte 2 equal
                    // to 1 before the checksum is tried.
                    if (array.length == 16
                            && array[0] == 118
                            && array[15] == 67
                            && (array[2] & 0xFF) == 1) {
                        // Additive checksum over bytes 1..13, stored in byte 14
                        byte sum = 0;
                        for (int i = 1; i < 14; i++) {
                            // The byte sum wraps modulo 256, so only its low 8 bits are compared.
                            // For example, bytes 1..13 summing to 300 must be matched by 44 in
                            // byte 14.
                            sum += array[i];
                        }
                        if ((array[14] & 0xFF) == (sum & 0xFF)) {
                            valid = true;
                        }
                    }

                    if (valid) {
                        MetricsBean bean = new MetricsBean();

                        // Validation required 16 bytes, so this block runs for every valid frame.
                        if (array.length >= 16 || (array[1] & 0xFF) == 14) {
                            bean.type = 5;
                            // All multi-byte fields here are little-endian. valueA reads bytes
                            // 3..6 as a signed 32-bit int, so a byte 6 of 0x80 or more makes it
                            // negative.
                            bean.valueA = array[3] & 0xFF | (array[4] & 0xFF) << 8 | (array[5] & 0xFF) << 16
                                    | (array[6] & 0xFF) << 24;
                            bean.average = (array[7] & 0xFF | (array[8] & 0xFF) << 8) * 1.0F;
                            bean.valueC = array[9] & 0xFF;
                            // For example, bytes 10 = 0x10 and 11 = 0x02 give cadence 528.
                            bean.cadence = array[10] & 0xFF | (array[11] & 0xFF) << 8;
                            bean.valueB = array[12] & 0xFF | (0xFF & array[13]) << 8;
                            new StringBuilder("PullerDataAckBean parse++++circle=").append(bean.valueA)
                                    .append(";rpm=").append(bean.average).append(";battery=").append(bean.valueC)
                                    .append(";duration=").append(bean.cadence).append(";count=").append(bean.valueB)
                                    .toString();
                        }

                        // Valid metric frames go straight to BleManager, with no command callback.
                        BleManager.getInstance().onDataReceived(bleDevice, bean);
                    }
                }
            }
            return;
        }

        if (protocol == 6) {
            PacketDispatcher dispatcher = holder.delegate;

            // Frames under 20 bytes are dropped; every later index, up to byte 19, relies on this.
            if (array != null && array.length >= 20) {
                int header = ByteUtils.toUnsigned(array[0]);
                int command = ByteUtils.toUnsigned(array[1]);
                // Command 5 counts as known and can be accepted, but the switch below has no case
                // for it and returns without output.
                boolean known = header == 168
                        && (command == 34
                        || command == 5
                        || command == 33
                        || command == 4
                        || command == 36);

                // Mode 3 turns off normal acceptance. Only the all-zero command-36 frame is
                // accepted, and any other frame is read as motion data instead.
                boolean modeThree = bleDevice.mode == 3;
                boolean accepted = !modeThree && known && ByteUtils.isChecksumValid(array);

                // This path needs result byte 2, so a result-17 reply is never accepted while
                // already in mode 3; such a reply falls to the motion path.
                if (modeThree && known && command == 36 && ByteUtils.toUnsigned(array[2]) == 2
                        && ByteUtils.isChecksumValid(array)) {
                    // Accepted only when bytes 3..18 are all zero; byte 19 is the sum
                    boolean zeros = false;
                    // Requires at least 20 bytes.
                    if (3 < array.length && 20 <= array.length) {
                        zeros = true;
                        for (int i = 3; i < 19; i++) {
                            if (array[i] != 0) {
                                zeros = false;
                                break;
                            }
                        }
                    }
                    if (zeros) {
                        accepted = true;
                    }
                }

                if (accepted) {
                    switch (command) {
                        case 4: {
                            DataBean bean = new SimpleDataBean();
                            if (array.length >= 2) {
                                bean.type = 4;
                            }
                            if (dispatcher.callback != null) {
                                // 1024 equals 4 << 8, and likewise 8448 and 8704 are 33 and 34
                                // shifted by 8. In these cases the bean reaches only the returned
                                // command's callback.
                                CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, 1024, true, 0);
                                if (cmd != null) {
                                    BleManager.getInstance().postData(bean, cmd.callback);
                                }
                            }
                            return;
                        }
                        case 33: {
                            DataBean bean = new LabeledStringBean();
                            if (array.length >= 2) {
                                bean.type = 1;
                                byte[] nameBytes = Arrays.copyOfRange(array, 2, 16);
                                new String(nameBytes);
                            }
                            if (dispatcher.callback != null) {
                                CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, 8448, true, 0);
                                if (cmd != null) {
                                    BleManager.getInstance().postData(bean, cmd.callback);
                                }
                            }
                            return;
                        }
                        case 34: {
                            LargeSizedBean bean = new LargeSizedBean();
                            if (array.length >= 3) {
                                bean.type = 2;
                                // count is byte 2, read unsigned as 0..255.
                                bean.count = ByteUtils.toUnsigned(array[2]);
                            }
                            if (dispatcher.callback != null) {
                                CharacteristicCommand cmd = dispatcher.callback.createCommand(bleDevice, 8704, true, 0);
                                if (cmd != null) {
                                    BleManager.getInstance().postData(bean, cmd.callback);
                                }
                            }
                            return;
                        }
                        case 36: {
                            int result = ByteUtils.toUnsigned(array[2]);
                            // status becomes 4 for any result byte, including results that return
                            // below without a callback.
                            bleDevice.status = 4;
                            if (result == 17) {
                                // Result 17 enters mode 3, which sends later frames down the
                                // motion path. Result 2 leaves mode 3 and restores normal parsing.
                                bleDevice.mode = 3;
                            } else if (result == 2) {
                                bleDevice.mode = 2;
                            } else {
                                return;
                            }
                            if (dispatcher.callback != null) {
                                // The code is command << (result + 8): result 17 gives 36 << 25 =
                                // 1207959552, and result 2 gives 36 << 10 = 36864. result changes
                                // only when a callback exists, after the mode is already set.
                                result += 8;
                                dispatcher.callback.createCommand(bleDevice, command << result, true, 0);
                            }
                            return;
                        }
                        default:
                            return;
                    }
                } else if (modeThree) {
                    DataBean bean = new MotionValuesBean();
                    if (array.length >= 20) {
                        bean.type = 5;
                        ByteUtils.toInt(new byte[]{array[1], array[0]});
                        ByteUtils.toInt(new byte[]{array[3], array[2]});
                        ByteUtils.toInt(new byte[]{array[5], array[4]});
                        ByteUtils.toInt(new byte[]{array[7], array[6]});
                        ByteUtils.toInt(new byte[]{array[9], array[8]});
                        ByteUtils.toInt(new byte[]{array[11], array[10]});
                        ByteUtils.toInt(new byte[]{array[13], array[12]});
                        ByteUtils.toInt(new byte[]{array[15], array[14]});
                        ByteUtils.toInt(new byte[]{array[17], array[16]});
                        ByteUtils.toInt(new byte[]{array[19], array[18]});
                    }
                    // The motion bean is delivered with type 5 and no command callback.
                    BleManager.getInstance().onDataReceived(bleDevice, bean);
                }
            }
        }
    }

    /**
     * Stores the inputs without checking them; run reads them later on whatever thread executes
     * it.
     */
    public CharacteristicChangedTask(GattHelperHolder owner, BleDevice device, int protocol, int dataType, BluetoothGattCharacteristic characteristic) {
        this.owner = owner;
        this.device = device;
        this.protocol = protocol;
        this.dataType = dataType;
        this.characteristic = characteristic;
    }
}

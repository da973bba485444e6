/*
 * dispatch switches on a frame type supplied by the caller. Type 5 decodes a little-endian record
 * whose 16-bit flags say which optional fields follow, into TreadmillDataBean for deviceType 1 and
 * DerivedStatusBean otherwise; types 12 and 16 fill mode and parameter beans. Type 17 and 18
 * frames starting 0x80 are replies: their command byte shifted left 16 goes to
 * DataCallback.createCommand, and the returned command's callback receives the bean. Parsing stops
 * at the first field the packet is too short for, and the partly filled bean is still delivered.
 */
package app.ble.command;

import androidx.annotation.NonNull;

import app.ble.bean.device.CountBean;
import app.ble.bean.device.DerivedStatusBean;
import app.ble.bean.device.DerivedStringBean;
import app.ble.bean.device.FlagBean;
import app.ble.bean.device.ModeBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.device.TreadmillDataBean;
import app.ble.callback.DataCallback;
import app.ble.device.BleDevice;
import app.bluetooth.command.BleManager;
import app.util.io.ByteUtils;

/**
 * Parses raw BLE notification payloads into the matching bean type and hands
 * them to {@link BleManager}; acknowledgement frames (type 17) are also
 * reported to the {@link DataCallback}.
 */
public final class PacketDispatcher {

    /**
     * May be null; the reply paths of types 17 and 18 then skip every callback step.
     */
    public final DataCallback callback;

    public PacketDispatcher(DataCallback callback) {
        this.callback = callback;
    }

    public void dispatch(@NonNull BleDevice conn, byte[] packet, int type) {
        // This guard makes packet[0] safe to read in every branch below.
        if (packet != null && packet.length >= 1) {
            switch (type) {
                case 5:
                    // Both branches read the same flag word but lay fields out differently, so a
                    // bit does not mean the same field in both.
                    if (conn.deviceType == 1) {
                        TreadmillDataBean tread = new TreadmillDataBean();
                        parse:
                        {
                            // Packets under 11 bytes deliver the bean untouched, without even its
                            // type.
                            if (packet.length >= 11) {
                                tread.type = 5;
                                // 16-bit flag field tells which optional values follow
                                int bh = packet[0] & 255 | packet[1] << 8;
                                int sp = packet[2] & 255;
                                // Unsigned 16-bit little-endian value in hundredths: bytes E8 03
                                // give 1000, stored as 10.0.
                                tread.average = ((packet[3] & 255) << 8 | sp) * 0.01F;
                                int packetLen;
                                int i;
                                // Bit 1 inserts averageSpeed at bytes 4 and 5, shifting every
                                // later field by two and raising the minimum length to 13.
                                if ((bh >> 1 & 1) == 1) {
                                    packetLen = 13;
                                    if (packet.length < packetLen) {
                                        break parse;
                                    }

                                    sp = packet[4] & 255;
                                    tread.averageSpeed = ((packet[5] & 255) << 8 | sp) * 0.01F;
                                    i = 6;
                                } else {
                                    i = 4;
                                    packetLen = 11;
                                }

                                int sp2 = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                // Distance is a 24-bit little-endian count: bytes 10 27 00 give
                                // 10000.
                                tread.distance = (packet[i + 2] & 255) << 16 | sp2;
                                i += 3;
                                // Bit 3 adds incline and rampAngle, two unsigned 16-bit values in
                                // tenths. Bits 3 to 6 check against packetLen, grown by each
                                // field's size, while checks from the mandatory maximum onward use
                                // the cursor i.
                                if ((bh >> 3 & 1) == 1) {
                                    packetLen += 4;
                                    if (packet.length < packetLen) {
                                        break parse;
                                    }

                                    tread.incline = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 0.1F;
                                    i += 2;
                                    tread.rampAngle = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 0.1F;
                                    i += 2;
                                }

                                // Bit 4 adds positive then negative elevation gain, also in
                                // tenths.
                                if ((bh >> 4 & 1) == 1) {
                                    packetLen += 4;
                                    if (packet.length < packetLen) {
                                        break parse;
                                    }

                                    tread.positiveElevationGain = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 0.1F;
                                    i += 2;
                                    tread.negativeElevationGain = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 0.1F;
                                    i += 2;
                                }

                                // Bits 5 and 6 each add one byte in tenths, so 25 becomes 2.5.
                                if ((bh >> 5 & 1) == 1) {
                                    packetLen++;
                                    if (packet.length < packetLen) {
                                        break parse;
                                    }

                                    tread.pace = (packet[i] & 255) * 0.1F;
                                    i++;
                                }

                                if ((bh >> 6 & 1) == 1) {
                                    packetLen++;
                                    if (packet.length < packetLen) {
                                        break parse;
                                    }

                                    tread.averagePace = (packet[i] & 255) * 0.1F;
                                    i++;
                                }

                                // maximum, energyPerHour and energyPerMinute are always present
                                // and need five bytes from the cursor.
                                if (packet.length < i + 5) {
                                    break parse;
                                }

                                tread.maximum = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 1.0F;
                                i += 2;
                                tread.energyPerHour = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 1.0F;
                                i += 2;
                                tread.energyPerMinute = (packet[i] & 255) * 1.0F;
                                i++;
                                // Bit 8 adds a one-byte heart rate and bit 9 a one-byte metabolic
                                // equivalent in tenths.
                                if ((bh >> 8 & 1) == 1) {
                                    packetLen++;
                                    if (packet.length < i + 1) {
                                        break parse;
                                    }

                                    tread.heartRate = packet[i] & 255;
                                    i++;
                                }

                                if ((bh >> 9 & 1) == 1) {
                                    packetLen++;
                                    if (packet.length < i + 1) {
                                        break parse;
                                    }

                                    tread.metabolicEquivalent = (packet[i] & 255) * 0.1F;
                                    i++;
                                }

                                // cadence is always present; with no flags set the mandatory
                                // fields end at byte 13, so a 12-byte packet fills everything up
                                // to energyPerMinute and leaves cadence at its default.
                                if (packet.length < i + 2) {
                                    break parse;
                                }

                                tread.cadence = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                i += 2;
                                // Bit 11 adds timeRemaining as an unsigned 16-bit value.
                                if ((bh >> 11 & 1) == 1) {
                                    packetLen += 2;
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    tread.timeRemaining = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    i += 2;
                                }

                                // Bit 12 adds force and powerOutput, two unsigned 16-bit values; a
                                // short tail just leaves them unset.
                                if ((bh >> 12 & 1) == 1 && packet.length >= i + 4) {
                                    tread.force = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    i += 2;
                                    sp2 = packet[i] & 255;
                                    tread.powerOutput = (packet[i + 1] & 255) << 8 | sp2;
                                }
                            }
                        }
                        BleManager.getInstance().onDataReceived(conn, tread);
                        return;
                    } else {
                        DerivedStatusBean derived = new DerivedStatusBean();
                        parse:
                        {
                            // Only flags and average are required; bit 0 is never tested, and each
                            // set bit from 1 to 12 adds a field in this order, checked against the
                            // cursor before it is read.
                            if (packet.length >= 4) {
                                derived.type = 5;
                                // 16-bit flag field tells which optional values follow
                                int bh = packet[0] & 255 | packet[1] << 8;
                                // Same hundredths scale as the treadmill branch, but always at
                                // bytes 2 and 3.
                                derived.average = (packet[2] & 255 | (packet[3] & 255) << 8) * 0.01F;
                                int i = 4;
                                if ((bh >> 1 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    // value present but not used
                                    i += 2;
                                }

                                // ratio is in halves: bytes 3C 00 give 60, stored as 30.0. With
                                // flags 14 00 (bits 2 and 4) ratio sits at bytes 4-5 and count at
                                // 6-8, so nine bytes fill both.
                                if ((bh >> 2 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    derived.ratio = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 0.5F;
                                    i += 2;
                                }

                                // Bits 3, 7 and 10 move the cursor past their bytes without
                                // storing anything.
                                if ((bh >> 3 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    i += 2;
                                }

                                // Bit 4 adds count as a 24-bit little-endian value.
                                if ((bh >> 4 & 1) == 1) {
                                    if (packet.length < i + 3) {
                                        break parse;
                                    }

                                    int sp = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    derived.count = (packet[i + 2] & 255) << 16 | sp;
                                    i += 3;
                                }

                                // Bits 5 and 6 add level and code as unsigned 16-bit values.
                                if ((bh >> 5 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    derived.level = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    i += 2;
                                }

                                if ((bh >> 6 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    derived.code = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    i += 2;
                                }

                                if ((bh >> 7 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    i += 2;
                                }

                                // Bit 8 spans five bytes, of which only the first two become
                                // maximum.
                                if ((bh >> 8 & 1) == 1) {
                                    if (packet.length < i + 5) {
                                        break parse;
                                    }

                                    derived.maximum = (packet[i] & 255 | (packet[i + 1] & 255) << 8) * 1.0F;
                                    i += 5;
                                }

                                if ((bh >> 9 & 1) == 1) {
                                    if (packet.length < i + 1) {
                                        break parse;
                                    }

                                    derived.heartRate = packet[i] & 255;
                                    i++;
                                }

                                if ((bh >> 10 & 1) == 1) {
                                    if (packet.length < i + 1) {
                                        break parse;
                                    }

                                    i++;
                                }

                                if ((bh >> 11 & 1) == 1) {
                                    if (packet.length < i + 2) {
                                        break parse;
                                    }

                                    // Elapsed seconds, little-endian like the other fields.
                                    derived.cadence = packet[i] & 255 | (packet[i + 1] & 255) << 8;
                                    i += 2;
                                }

                                // Bit 12 moves past two bytes when present and is skipped without
                                // ending the parse when the packet is too short.
                                if ((bh >> 12 & 1) == 1 && packet.length >= i + 2) {
                                    i += 2;
                                }
                            }
                        }
                        BleManager.getInstance().onDataReceived(conn, derived);
                        return;
                    }

                case 12:

                    ByteUtils.toHexString(packet);
                    ModeBean ml = new ModeBean();
                    // ModeBean reads the raw packet itself.
                    ml.parse(packet);
                    BleManager.getInstance().onDataReceived(conn, ml);
                    break;
                case 16:

                    ParamBean p = new ParamBean();
                    if (packet.length >= 1) {
                        p.type = 16;
                        // The first byte picks the code: 0 and 1 give 1 and 2, 3 to 6 give 5 to 8,
                        // and any other value leaves the code at the bean's default.
                        switch (packet[0] & 255) {
                            case 0:
                                p.code = 1;
                                break;
                            case 1:
                                p.code = 2;
                                break;
                            case 2:
                                // Opcode 2 reads a second byte: 1 gives code 3 and 2 gives code 4;
                                // a missing or other second byte leaves the code unset.
                                if (packet.length < 2) {
                                    break;
                                }

                                int mi = packet[1] & 255;
                                if (mi == 1) {
                                    p.code = 3;
                                } else if (mi == 2) {
                                    p.code = 4;
                                }
                                break;
                            case 3:
                                p.code = 5;
                                break;
                            case 4:
                                p.code = 6;
                                break;
                            case 5:
                                p.code = 7;
                                break;
                            case 6:
                                p.code = 8;
                                break;
                            default:
                                break;
                        }
                    }

                    BleManager.getInstance().onDataReceived(conn, p);
                    break;
                case 17: {

                    ByteUtils.toHexString(packet);
                    FlagBean flagBean = new FlagBean();
                    // General reply: 0x80 + master command byte + status byte.
                    if (packet.length >= 3 && (packet[0] & 255) == 128) {
                        int command = packet[1] & 255;
                        // Any command byte goes into count, but masterCommand is set only for 0,
                        // 1, 2, 3, 7 and 8.
                        flagBean.count = command;
                        if (command == 0 || command == 1 || command == 2 || command == 3 || command == 7 || command == 8) {
                            flagBean.masterCommand = command;
                        }
                        flagBean.flag = packet[2] & 255;
                    }

                    DataCallback callback = this.callback;
                    if (callback != null) {
                        // map the status byte to a result code
                        int code;
                        // For example the reply 80 05 01 gives count 5 and code 0, and
                        // createCommand is then called with 5 << 16 = 327680; unlisted status
                        // bytes map to 100.
                        switch (flagBean.flag) {
                            case 1:
                                code = 0;
                                break;
                            case 2:
                                code = 5;
                                break;
                            case 3:
                                code = 4;
                                break;
                            case 5:
                                code = 31;
                                break;
                            default:
                                code = 100;
                                break;
                        }
                        int count = flagBean.count;
                        // A nonzero command byte routes the bean to the waiting command's callback
                        // and stops there; otherwise the status goes to onResponse, a false
                        // isFlagSet makes BleManager disconnect the device, and onDataReceived is
                        // signalled for the address with 10 ms.
                        if (count != 0) {
                            CharacteristicCommand cmd = callback.createCommand(conn, count << 16, flagBean.isFlagSet(), code);
                            if (cmd != null) {
                                BleManager.getInstance().postData(flagBean, cmd.callback);
                            }
                            break;
                        }
                        callback.onResponse(flagBean.isFlagSet(), code);
                        if (!flagBean.isFlagSet()) {
                            BleManager.getInstance().disconnect(conn);
                        }
                        this.callback.onDataReceived(conn.getAddress(), 10L);
                    }
                    break;
                }
                case 18: {
                    // A leading 0x80 marks a reply; only commands 33 and 32 are acted on, and
                    // other replies deliver nothing.
                    if ((packet[0] & 255) == 128) {
                        // Version reply: state is byte 2 times 100 plus byte 3, so 02 05 gives 205
                        // and name "205"; the waiting command is looked up with 33 << 16 =
                        // 2162688.
                        if (packet.length >= 4 && (packet[1] & 255) == 33) {
                            DerivedStringBean version = new DerivedStringBean();
                            version.type = 1;
                            version.name = String.valueOf(version.state = (packet[2] & 255) * 100 + (packet[3] & 255));
                            DataCallback callback = this.callback;
                            if (callback != null) {
                                CharacteristicCommand cmd = callback.createCommand(conn, 2162688, true, 0);
                                if (cmd != null) {
                                    BleManager.getInstance().postData(version, cmd.callback);
                                }
                            }
                            break;
                        }
                        // Reply to command 32: createCommand gets 32 << 16 = 2097152, then
                        // BleManager marks the address OTA-ready even when no callback is set.
                        if (packet.length >= 2 && (packet[1] & 255) == 32) {
                            conn.getAddress();
                            DataCallback callback = this.callback;
                            if (callback != null) {
                                callback.createCommand(conn, 2097152, true, 0);
                            }
                            BleManager.getInstance().reportOtaReady(conn.getAddress(), true);
                        }
                        break;
                    }
                    CountBean countBean = new CountBean();
                    // Any other frame is a count: a first byte of 0 followed by a 16-bit
                    // little-endian value, so 00 2C 01 gives 300; other frames deliver the bean
                    // unfilled.
                    if (packet.length >= 3 && (packet[0] & 255) == 0) {
                        countBean.type = 18;
                        int low = packet[1] & 255;
                        countBean.count = (packet[2] & 255) << 8 | low;
                    }
                    BleManager.getInstance().onDataReceived(conn, countBean);
                    break;
                }
                default:
                    break;
            }
        }
    }
}

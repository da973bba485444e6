/*
 * Maps a CmdInfo's command number to the bytes to send and to where and how to send them.
 * buildPrimaryCommand and buildSecondaryCommand each turn a command into a CommandFrame or
 * SettingFrame payload. selectCharacteristic picks the GATT characteristic to write to, and
 * selectWriteMode picks the write type. Both apply the isFtms test (mode 1, or mode 3 with flag 1)
 * and, when it holds, read the shared characteristicSet, so that set must be assigned before they
 * run for such devices. Commands a switch does not list fall back to null, to the device's own
 * characteristic, or to write type 8.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

import app.ble.characteristic.CharacteristicSet;
import app.ble.device.BleDevice;
import app.protocol.frame.CommandFrame;
import app.protocol.setting.SettingFrame;

import com.dc.fitness.bluetooth.bean.CmdInfo;

public class CommandMapper extends BleConnectionManager {
    /**
     * Read by selectCharacteristic and selectWriteMode only when isFtms holds; releaseBean in the
     * subclass nulls all of its entries when a flag-1 device is released.
     */
    public CharacteristicSet characteristicSet;

    /**
     * Builds the control frame for the command; null when the command has no control frame.
     */
    public final byte[] buildPrimaryCommand(@NonNull CmdInfo cmdInfo) {
        byte[] frame = null;
        // Only commands 1, 23, 5 and 6 yield a frame, and only command 5 passes cmdInfo.content
        // into it; for example, command 23 becomes CommandFrame(32) with no payload.
        switch (cmdInfo.command) {
            case 1:
                frame = new CommandFrame(1).data;
                break;
            case 23:
                frame = new CommandFrame(32).data;
                break;
            case 5:
                frame = new CommandFrame(18, cmdInfo.content).data;
                break;
            case 6:
                frame = new CommandFrame(19).data;
                break;
        }
        return frame;
    }

    /**
     * Builds the setting frame for the command; null when the command has no setting frame.
     */
    public final byte[] buildSecondaryCommand(@NonNull CmdInfo cmdInfo) {
        byte[] frame = null;
        // Commands 10 and 12 build the same frame, as do 11 and 13; the two-argument cases copy
        // cmdInfo.settingValue into the frame, so command 29 becomes SettingFrame(4,
        // settingValue). No command appears in both this switch and the primary one.
        switch (cmdInfo.command) {
            case 3:
                frame = new SettingFrame(1).data;
                break;
            case 29:
                frame = new SettingFrame(4, cmdInfo.settingValue).data;
                break;
            case 30:
                frame = new SettingFrame(5, cmdInfo.settingValue).data;
                break;
            case 10:
            case 12:
                frame = new SettingFrame(7).data;
                break;
            case 11:
            case 13:
                frame = new SettingFrame(8, cmdInfo.settingValue).data;
                break;
            case 20:
                frame = new SettingFrame(0).data;
                break;
            case 21:
                frame = new SettingFrame(2, cmdInfo.settingValue).data;
                break;
            case 22:
                frame = new SettingFrame(3, cmdInfo.settingValue).data;
                break;
        }
        return frame;
    }

    /**
     * Picks the characteristic a command is written to, preferring the shared characteristic set
     * for devices in mode 1 (or mode 3 with flag 1).
     */
    public BluetoothGattCharacteristic selectCharacteristic(@NonNull BleDevice bleDevice, @NonNull CmdInfo cmdInfo) {
        // Default target for unlisted commands and for listed ones whose condition fails.
        BluetoothGattCharacteristic gattCharacteristic = bleDevice.characteristic;
        boolean isFtms = bleDevice.mode == 1 ||
                (bleDevice.mode == 3 && bleDevice.flag == 1);
        switch (cmdInfo.command) {
            case 1:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicA;
                    // characteristicI, when present, takes precedence over characteristicA;
                    // selectWriteMode matches this by using write type 2 only when characteristicI
                    // is null.
                    if (characteristicSet.characteristicI != null) {
                        gattCharacteristic = characteristicSet.characteristicI;
                    }
                } else {
                    // For other devices, command 1 uses notifyCharacteristic only when it exists
                    // and writeType is 5.
                    if (bleDevice.notifyCharacteristic != null && bleDevice.writeType == 5) {
                        gattCharacteristic = bleDevice.notifyCharacteristic;
                    }
                }
                break;
            case 5:
            case 26:
                // Commands 5 and 26 always go to writeCharacteristic, whatever the mode.
                gattCharacteristic = bleDevice.writeCharacteristic;
                break;
            case 23:
                if (isFtms) {
                    // Unlike command 1, there is no fallback here: for isFtms devices this returns
                    // characteristicI even when it is null.
                    gattCharacteristic = characteristicSet.characteristicI;
                } else if (bleDevice.notifyCharacteristic != null) {
                    gattCharacteristic = bleDevice.notifyCharacteristic;
                }
                break;
            case 15:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicC;
                }
                break;
            case 16:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicB;
                }
                break;
            case 17:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicD;
                }
                break;
            case 18:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicE;
                }
                break;
            case 19:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicH;
                }
                break;
            case 27:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicF;
                }
                break;
            case 28:
                if (isFtms) {
                    gattCharacteristic = characteristicSet.characteristicG;
                }
                break;
        }
        return gattCharacteristic;
    }

    /**
     * Selects the appropriate write mode based on the device mode and command type.
     */
    public int selectWriteMode(@NonNull BleDevice bleDevice, @NonNull CmdInfo cmdInfo) {
        // 8 is kept for every unmatched command, and for command 1 unless the device is isFtms and
        // characteristicI is null.
        int writeType = 8;
        boolean isFtms = bleDevice.mode == 1 ||
                (bleDevice.mode == 3 && bleDevice.flag == 1);
        switch (cmdInfo.command) {
            case 1:
                if (isFtms) {
                    if (characteristicSet.characteristicI == null) {
                        writeType = 2;
                    }
                }
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 27:
            case 28:
                if (isFtms) {
                    writeType = 2;
                } else {
                    writeType = 8;
                }
                break;
        }
        return writeType;
    }

}

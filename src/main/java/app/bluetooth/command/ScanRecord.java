/*
 * Parses raw BLE advertising bytes into a ScanRecord, or returns null when the packet is rejected
 * for the scan mode currently set on the BleManager singleton. parse walks the packet as
 * length-type-data structures, collecting service UUIDs, service data, flags, name and tx power.
 * Along the way some field types apply mode-specific filters that can reject the packet at once.
 * After the walk, checks on name, manufacturer match and feature frames decide acceptance, and the
 * resolved mode, frame type and chip data are copied onto the new record. commands, mode and
 * fallbackAddress are read once per call, so they stay fixed while one packet is parsed.
 */
package app.bluetooth.command;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bluetooth.command.uuid.ScanRecordUuids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 存储扫描记录
 */
public final class ScanRecord {

    // 发现的服务uuid
    public final List<ParcelUuid> serviceUuids;

    /**
     * Maps each service-data UUID to the bytes that follow it. parse adds only fields with a
     * non-empty payload.
     */
    public final Map<ParcelUuid, byte[]> serviceData;

    /**
     * Holds the BleManager mode at construction time. Unlike mode, parse never overwrites it, so
     * in mode 101 the two can differ.
     */
    public final int deviceType;

    // 解析出的设备模式
    public int mode;


    // 设备的名称
    public final String deviceName;

    // 功能集合，例如LE有限可发现模式、无经典蓝牙、LE和弱化模式、LE和BR或EDR（同一设备）等等
    public final int advertiseFlags;

    // 发射功率
    public final int txPowerLevel;

    // 额外信息
    public final String tag;

    /**
     * parse sets this to false only in mode 4, when the manufacturer ID equals a command string
     * reversed.
     */
    public boolean kind = true;

    public boolean legacy;

    // 服务数据帧类型
    public int frameType = 0;

    // 根据厂商数据识别的芯片类型
    public int chipType = 0;

    // 厂商数据前两字节的十六进制标识，例如 DC_08
    public String chipKey;

    public ScanRecord(List<ParcelUuid> serviceUuids,
        Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel,
        String localName, byte[] bytes, String tag) {
        this.serviceUuids = serviceUuids;
        this.deviceType = BleManager.getInstance().mode;
        this.mode = deviceType;
        this.serviceData = serviceData;
        this.deviceName = localName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.tag = tag;
    }

    /**
     * Returns null rather than an empty array when len is 0 or negative. A range past the end of
     * src throws, and parse catches that and returns a null record.
     */
    public static byte[] copyBytes(byte[] src, int start, int len) {
        if (len <= 0) {
            return null;
        }
        byte[] array = new byte[len];
        System.arraycopy(src, start, array, 0, len);
        return array;
    }

    /**
     * Compares the upper 32 bits of the UUID's most significant half with 0x1826 and requires the
     * first payload byte to be 0x01. Arrays from copyBytes are never empty, so bytes[0] is in
     * range.
     */
    public static boolean isVendorFrame(@NonNull ParcelUuid pUuid, @Nullable byte[] bytes) {
        long mostSigBits = pUuid.getUuid().getMostSignificantBits();
        long uuid = mostSigBits>>32;
        if (uuid == 0x1826 && bytes != null && bytes[0] == 0x01) {
            return true;
        }
        return false;
    }

    /**
     * Reads payload bytes 1 and 2 as a little-endian 16-bit value and compares it to feature
     * exactly, not as a bit mask. For example, {0x01, 0x00, 0x80} gives 0x8000, which matches
     * 0x8000 but not 0x0001.
     */
    public static boolean hasFeature(@Nullable byte[] bytes, int feature) {
        if (bytes == null || bytes.length < 3) return false;
        int pbStore = (((bytes[1] & (0xFF)) | ((bytes[2] & (0xFF)) << 8)) & 0xFFFF);
        return pbStore == feature;
    }

    /**
     * Returns null for a null array, for a rejected packet, and for any exception during the walk.
     * A kept packet needs a flags field and a name, and it must pass the checks after the loop.
     */
    @Nullable
    public static ScanRecord parse(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<ParcelUuid> serviceUuids = new ArrayList<>();
        Map<ParcelUuid, byte[]> serviceData = new ArrayMap<ParcelUuid, byte[]>();
        List<String> commands = BleManager.getInstance().commands;
        int mode = BleManager.getInstance().mode;
        String fallbackAddress = BleManager.getInstance().fallbackAddress;

        try {
            int txPowerLevel = Integer.MIN_VALUE;
            int resolvedMode = mode;
            String deviceName = null;
            String manufacturerData = null;
            String chipKey = null;
            int advertiseFlags = -1;
            boolean kind = true;
            boolean knownDevice = false;
            int deviceFeaturePlan = 0;
            int chipType = 0;
            int frameType = 0;
            boolean iF = false;
            int currentPos = 0;
            // Each structure is one length byte, one type byte and length-1 data bytes. For
            // example, 02 01 06 is length 2, type 0x01 (flags) and data 0x06, and the walk then
            // skips the 1 data byte.
            while (currentPos < scanRecord.length) {
                // length is unsigned int.
                int length = scanRecord[currentPos++] & 0xFF;
                // A zero length marks the padding after the last structure, so the walk stops
                // there.
                if (length == 0) {
                    break;
                }
                // Note the length includes the length of the field type itself.
                int dataLength = length - 1;
                // fieldType is unsigned int.
                int fieldType = scanRecord[currentPos++] & 0xFF;
                switch (fieldType) {
                    // These are service data with a 16-bit (0x16), 32-bit (0x20) or 128-bit (0x21)
                    // UUID. The payload after the UUID is dataLength - uuidLen bytes, or null when
                    // nothing follows. Only type 0x16 is filtered by mode.
                    case 0x16:
                    case 0x20:
                    case 0x21: {
                        int uuidLen = fieldType == 0x20 ? 4 : fieldType == 0x21 ? 16 : 2;
                        ParcelUuid pUuid = ScanRecordUuids.fromBytes(copyBytes(scanRecord, currentPos, uuidLen));
                        byte[] serviceDataBytes = copyBytes(scanRecord, currentPos + uuidLen, dataLength - uuidLen);
                        if (fieldType == 0x16) {
                            // Modes 1 to 5 each require a service-data frame with one exact
                            // feature value: 0x0001, 0x8000, 0x0020, 0x4000 or 0x2000
                            // respectively. A failing 0x16 field rejects the whole packet at once,
                            // even if another field would pass.
                            if (mode == 0x01) {
                                boolean vendor = ScanRecord.isVendorFrame(pUuid, serviceDataBytes);
                                frameType = vendor ? 0x01 : 0x02;
                                if (!vendor || !ScanRecord.hasFeature(serviceDataBytes, 0x01)) {
                                    return null;
                                }
                                deviceFeaturePlan = 1;
                            } else if (mode == 0x02) {
                                boolean vendor = ScanRecord.isVendorFrame(pUuid, serviceDataBytes);
                                boolean gis = pUuid.getUuid().getMostSignificantBits()>>32 == 0xDCA1 && serviceDataBytes != null && serviceDataBytes[0] == 0x00;
                                frameType = vendor ? 0x01 : gis ? 0x02 : 0x03;
                                if (!gis || !ScanRecord.hasFeature(serviceDataBytes, 0x8000)) {
                                    return null;
                                }
                                deviceFeaturePlan = 1;
                            } else if (mode == 0x03) {
                                boolean vendor = ScanRecord.isVendorFrame(pUuid, serviceDataBytes);
                                frameType = vendor ? 0x01 : 0x02;
                                // Mode 3 checks only until one frame has passed. Later 0x16 fields
                                // in the same packet are then accepted unchecked.
                                if (deviceFeaturePlan == 0 && (!vendor || !ScanRecord.hasFeature(serviceDataBytes, 0x20))) {
                                    return null;
                                }
                                deviceFeaturePlan = 1;
                            } else if (mode == 0x04) {
                                frameType = ScanRecord.isVendorFrame(pUuid, serviceDataBytes) ? 0x01 : 0x03;
                                if (!ScanRecord.hasFeature(serviceDataBytes, 0x4000)) {
                                    return null;
                                }
                                deviceFeaturePlan = 1;
                            } else if (mode == 0x05) {
                                boolean vendor = ScanRecord.isVendorFrame(pUuid, serviceDataBytes);
                                boolean gis = pUuid.getUuid().getMostSignificantBits()>>32 == 0xDCA1 && serviceDataBytes != null && serviceDataBytes[0] == 0x00;
                                frameType = vendor ? 0x01 : gis ? 0x02 : 0x03;
                                if (!gis || !ScanRecord.hasFeature(serviceDataBytes, 0x2000)) {
                                    return null;
                                }
                                deviceFeaturePlan = 1;
                            } else if (mode == 101) {
                                if (serviceDataBytes == null || serviceDataBytes.length < 3) {
                                    return null;
                                }
                                int store = (((serviceDataBytes[1] & (0xFF)) | ((serviceDataBytes[2] & (0xFF)) << 8)) & 0xFFFF);
                                switch (store) {
                                    case 0x0001:
                                        resolvedMode = 0x01;
                                        break;
                                    case 0x0020:
                                        resolvedMode = 0x03;
                                        break;
                                    case 0x2000:
                                        resolvedMode = 0x05;
                                        break;
                                    case 0x4000:
                                        resolvedMode = 0x04;
                                        break;
                                    case 0x8000:
                                        resolvedMode = 0x02;
                                        break;
                                    default:
                                        return null;
                                }
                                deviceFeaturePlan = 1;
                                frameType = 0x03;
                            }
                        }
                        // Every service-data field that gets past the mode checks is stored under
                        // its UUID, so a repeated UUID keeps the last payload.
                        if (serviceDataBytes != null) {
                            serviceData.put(pUuid, serviceDataBytes);
                        }
                        break;
                    }
                    // Only the first two bytes of manufacturer data, the company identifier sent
                    // low byte first, are read. chipKey shows them high byte first, so 08 DC
                    // becomes "DC_08".
                    case 0xFF: {
                        byte[] bytes = ScanRecord.copyBytes(scanRecord, currentPos, 2);
                        if (bytes == null || bytes.length < 2) {
                            return null;
                        }
                        // These two bytes, decoded with the default charset, are compared against
                        // the command strings.
                        manufacturerData = new String(bytes);
                        StringBuilder byteHex = new StringBuilder(5);
                        for (int i = 1; i >= 0; i--) {
                            if (i == 0) {
                                byteHex.append("_");
                            }
                            byteHex.append(String.format("%02x", bytes[i]));
                        }
                        chipKey = byteHex.toString().toUpperCase();
                        // With commands configured, the packet passes on an exact match. In mode
                        // 4, before any service-data frame, a field holding only the 2-byte ID
                        // that matches a reversed command sets kind to false and counts as a
                        // feature frame.
                        if (commands.size() > 0) {
                            for (String key : commands) {
                                if (key.equals(manufacturerData)) {
                                    iF = true;
                                    break;
                                }
                                if (mode == 0x04 && frameType == 0 && length == 0x03
                                        && manufacturerData.equals(new StringBuilder(key).reverse().toString())) {
                                    kind = false;
                                    deviceFeaturePlan = 1;
                                    frameType = 0x03;
                                }
                            }
                        }
                        else {
                            // Without commands every manufacturer field passes, and chipKey, in
                            // some cases together with mode, sets chipType. For example, "DC_FF"
                            // gives 4 in any mode.
                            if((chipKey.equalsIgnoreCase("DC_08") && mode == 0x01) || chipKey.equalsIgnoreCase("DC_8B")) {
                                chipType = 0x01;
                            }
                            else if (chipKey.equalsIgnoreCase("DC_FF") || chipKey.equalsIgnoreCase("DC_FE")) {
                                chipType = 0x04;
                            }
                            else if (chipKey.equalsIgnoreCase("DC_0A") && mode == 0x01) {
                                chipType = 0x05;
                            }
                            else if (((mode == 0x03 || mode == 0x65)) && chipKey.equalsIgnoreCase("B2_10")) {
                                chipType = 0x02;
                                frameType = 0x03;
                            }
                            else if (mode == 0x09 && chipKey.equalsIgnoreCase("80_02")) {
                                chipType = 0x03;
                            }
                            iF = true;
                        }
                        // Outside mode 4, a manufacturer field that matched no command rejects the
                        // packet.
                        if (!iF && mode != 0x04) {
                            return null;
                        }
                        break;
                    }
                    case 0x01:
                        // Flags.
                        advertiseFlags = scanRecord[currentPos] & 0xFF;
                        break;
                    case 0x02:
                    case 0x03:
                    case 0x04:
                    case 0x05:
                    case 0x06:
                    case 0x07: {
                        // Types 0x02/0x03 list 16-bit UUIDs, 0x04/0x05 list 32-bit ones and
                        // 0x06/0x07 list 128-bit ones.
                        int uuidLen = fieldType == 0x02 || fieldType == 0x03 ? 2 : fieldType == 0x06 || fieldType == 0x07 ? 16 : 4;
                        // Parse serviceUuids.
                        ScanRecord.parseUuids(scanRecord, currentPos, dataLength, uuidLen, serviceUuids);
                        // In mode 9, a 16-bit list triggers a scan of every UUID gathered so far,
                        // including ones from earlier structures, for a top word of 0x180D. A hit
                        // marks the device as known.
                        if (mode == 0x09 && (fieldType == 0x02 || fieldType == 0x03)) {
                            for (ParcelUuid pUuid : serviceUuids) {
                                if (pUuid.getUuid().getMostSignificantBits()>>32 == 0x180D) {
                                    knownDevice = true;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case 0x08:
                    case 0x09:
                        // A complete name (0x09) always replaces the name, while a shortened one
                        // (0x08) is used only if none was seen yet. An empty name field makes
                        // copyBytes return null, so the String constructor throws and the catch
                        // returns null.
                        if ((deviceName == null && (fieldType == 0x08)) || fieldType == 0x09) {
                            deviceName = new String(copyBytes(scanRecord, currentPos, dataLength));
                        }
                        // The prefix check runs on the name held so far. Once knownDevice is set,
                        // later names are not checked.
                        if (!knownDevice) {
                            boolean contains = false;
                            for (String name : DeviceNameFilters.knownNames) {
                                if (!TextUtils.isEmpty(deviceName) && deviceName.startsWith(name)) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (contains) {
                                knownDevice = true;
                            }
                        }
                        break;
                    case 0x0A:
                        // Tx power is a signed byte, so 0xF4 is read as -12.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    default:
                        break;
                }
                // Move the current position to the next part.
                currentPos += dataLength;
            }

            // Rejects packets with no flags field or no name. When commands are set, it also
            // rejects packets with neither manufacturer data nor a fallbackAddress.
            if (advertiseFlags == -1 || deviceName == null || (commands.size() > 0 && manufacturerData == null && fallbackAddress == null)) {
                return null;
            }

            // With a fallbackAddress set and outside mode 101, a packet named "wchch573ota" that
            // had no feature frame and kept kind true is accepted with resolved mode 0x64.
            if (fallbackAddress != null && deviceName.equals("wchch573ota") && (kind && (mode != 0x65 && deviceFeaturePlan == 0))) {
                resolvedMode = 0x64;
                deviceFeaturePlan = 1;
            }

            // A chipType 2 device (key B2_10) whose name starts with "BLHdd" resolves to mode 3
            // and so passes the feature check below.
            if (chipType == 0x02 && deviceName.startsWith("BLHdd")) {
                resolvedMode = 0x03;
                deviceFeaturePlan = 1;
            }

            // Mode 0x64 keeps only packets named "wchch573ota".
            if (mode == 0x64 && !deviceName.equals("wchch573ota")) {
                return null;
            }

            // Modes 1 to 5 and 101 need a feature frame or one of the overrides above.
            if (mode == 0x65 || (mode >= 0x01 && mode <= 0x05)) {
                if (deviceFeaturePlan == 0) {
                    return null;
                }
            }

            // Mode 9 keeps only devices marked known by a matching UUID or name prefix.
            if (mode == 0x09 && !knownDevice) {
                return null;
            }

            // An empty UUID list is stored as null. The values set after the constructor replace
            // its defaults, and mode is overwritten with resolvedMode.
            ScanRecord record = new ScanRecord(serviceUuids.isEmpty() ? null : serviceUuids, serviceData, advertiseFlags, txPowerLevel, deviceName, scanRecord, "-1");
            record.frameType = frameType;
            record.mode = resolvedMode;
            record.kind = kind;
            record.chipType = chipType;
            record.chipKey = chipKey;
            return record;
        } catch (Exception e) {
            e.printStackTrace();
            // As the record is invalid, ignore all the parsed results for this packet
            Log.e("ScanRecord", "unable to parse scan record: " + Arrays.toString(scanRecord));
            return null;
        }
    }

    /**
     * 解析uuids
     */
    public static int parseUuids(
        byte[] scanRecord, int currentPos, int dataLength, int uuidLength, List<ParcelUuid> serviceUuids) {
        // Reads uuidLength bytes per UUID until dataLength is used up. For example, 4 bytes with
        // uuidLength 2 give two UUIDs and return currentPos + 4.
        while (dataLength > 0) {
            ParcelUuid uuid = ScanRecordUuids.fromBytes(copyBytes(scanRecord, currentPos, uuidLength));
            serviceUuids.add(uuid);
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
        return currentPos;
    }


    @Override
    public String toString() {
        // Service data is formatted through getServiceDataDict, so byte arrays print their
        // contents rather than array identities.
        return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
            + ", mServiceUuids=" + serviceUuids + ", mServiceData="
            + (serviceData == null ? "null" : serviceData.isEmpty() ? "{}" :
            getServiceDataDict(serviceData)) + ", mTxPowerLevel=" + txPowerLevel
            + ", mDeviceName=" + deviceName + "]";
    }

    /**
     * 将服务数据转为字符串
     */
    private String getServiceDataDict(Map<ParcelUuid, byte[]> serviceData) {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        // Entries are joined with ", ", and the separator is added only while another key follows.
        Iterator<ParcelUuid> it = serviceData.keySet().iterator();
        while (it.hasNext()) {
            ParcelUuid uuid = it.next();
            sb.append(uuid).append("=").append(Arrays.toString(serviceData.get(uuid)));
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}

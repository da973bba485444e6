/*
 * Static helpers that read and write big-endian numbers in Bluetooth frames, render bytes as hex,
 * compute the two frame checks (a CRC-16 and a one-byte sum), log frames, and round floats for
 * display. Nothing is shared between methods except the log tag. Every format and round alias
 * below calls round, except formatValue, which calls roundOneDecimal.
 */
package app.util.io;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Byte helpers for the Bluetooth frames (big-endian, as the frame builders swap toBytes for the
 * little-endian fields) and the rounding used to show distances, speeds and calories.
 */
public class ByteUtils {
    public static final String TAG = "ByteUtils";

    /** Unsigned big-endian value of up to four bytes: {0x01, 0x2C} gives 300. */
    public static int toInt(byte[] bytes) {
        // An empty array gives 0. A longer array keeps only its last four bytes, because earlier
        // ones shift out of the int. Four bytes with the top bit set come out negative: {0xFF,
        // 0xFF, 0xFF, 0xFF} gives -1.
        int value = 0;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }

    /** The low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}. */
    public static byte[] toBytes(int value) {
        // Bits above the low 16 are dropped, so 0x12345 gives {0x23, 0x45} and -1 gives {0xFF,
        // 0xFF}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** CRC-16/CCITT (poly 0x1021, start 0xFFFF) over the first len bytes, high byte first. */
    public static byte[] crc16(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                // crc is never masked here. Bits above 15 only move further up and never feed back
                // into bit 15 or below, so the truncation in toBytes still yields the right 16
                // bits.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return toBytes(crc);
    }

    /** A sys frame is valid when its last byte is the low byte of the sum of the others. */
    public static boolean isChecksumValid(byte[] data) {
        int sum = 0;
        // Only the low byte of the sum counts. For {0xFF, 0x02, 0x01} the sum is 0x101, and its
        // low byte 0x01 matches the last byte.
        for (int i = 0; i < data.length - 1; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum == data[data.length - 1];
    }

    /** Logs a finished packet with its checksum bytes; the packet is not changed. */
    public static void appendChecksum(byte[] data) {
        logHex(data);
    }

    public static void logHex(byte[] data) {
        if (data != null) Log.d(TAG, toHexString(data));
    }

    public static void logPacket(byte[] data) {
        logHex(data);
    }

    /** Two decimals, half up: 1.005 gives 1.01. */
    public static float round(float value) {
        // Float.toString gives the shortest decimal that maps back to the float, so the binary
        // value just under 1.005 is read as 1.005 before rounding. NaN or infinity makes the
        // BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** One decimal, half up. */
    public static float roundOneDecimal(float value) {
        // HALF_UP sends ties away from zero, so 2.45 gives 2.5 and -2.45 gives -2.5.
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static float format(float value) { return round(value); }

    public static float formatDecimal(float value) { return round(value); }

    public static float formatDistance(float value) { return round(value); }

    public static float formatSpeed(float value) { return round(value); }

    public static float formatFloat(float value) { return round(value); }

    public static float formatValue(float value) { return roundOneDecimal(value); }

    public static float roundAxisValue(float value) { return round(value); }

    public static float roundCalories(float value) { return round(value); }

    public static float roundDistance(float value) { return round(value); }

    public static float roundTwoDecimals(float value) { return round(value); }

    public static float roundValue(float value) { return round(value); }

    public static float toTwoDecimals(float value) { return round(value); }

    /** Two decimals, as a double that prints them without a float's widening digits. */
    public static double toDistanceValue(float value) { return Double.parseDouble(Float.toString(round(value))); }
}

/*
 * Classifies Bluetooth devices by their advertised name. It holds a list of name prefixes, which
 * ScanRecord matches by startsWith, and two regex checks for device families.
 */
package app.bluetooth.command;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceNameFilters {

    public static final List<String> knownNames = Arrays.asList("Cleer", "ROC", "CMT-", "COD_HP18Q", "C1B_", "FIZZO_", "E2_", "honor watch", "935_", "Heart Rate Sensor");

    /**
     * Null or empty names return false before any matching. The pattern needs at least one
     * character after the prefix, so "ROC" gives false and "ROC1" gives true.
     */
    public static boolean isRocDevice(BluetoothDevice device) {
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        Pattern r = Pattern.compile("^(ROC|CMT-).+$");
        Matcher m = r.matcher(device.getName());
        return m.find();
    }

    public static boolean isE2Device(BluetoothDevice device) {
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Same rule as isRocDevice: "E2_" or "honor watch S1-" followed by at least one character.
        Pattern r = Pattern.compile("^(E2_|honor watch S1-).+$");
        Matcher m = r.matcher(device.getName());
        return m.find();
    }
}

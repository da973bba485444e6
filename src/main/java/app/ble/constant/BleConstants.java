/*
 * Fixes the GATT service, characteristic and descriptor UUIDs the app matches against. Most are
 * built by sig from a 16-bit number on the Bluetooth base UUID, and a few are written out in full.
 * Many fields are second names for the same UUID object, so code looking up a characteristic gets
 * an equal value under either name. Everything is static, created once when the class loads and
 * never changed.
 */
package app.ble.constant;

import java.util.UUID;

/**
 * Service and characteristic UUIDs of the machines. The FTMS ones (0x1826 and its 0x2Axx
 * characteristics), device information, heart rate and the CCCD are Bluetooth SIG numbers; the
 * 0xDCxx/0xFEEx ones are the vendor's own services for the other protocols. Constants with the
 * same role under two names (one for the setup code, one for the notification router) share one
 * value.
 */
public class BleConstants {
    /**
     * Puts the number, as four lower-case hex digits, into the Bluetooth base UUID: sig(0x1826)
     * gives 00001826-0000-1000-8000-00805f9b34fb. Each call builds a new UUID object, so compare
     * results with equals, not ==.
     */
    public static UUID sig(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /**
     * The standard Client Characteristic Configuration descriptor, which is written on a
     * characteristic to switch its notifications or indications on.
     */
    public static final UUID CCCD = sig(0x2902);

    // Fitness Machine service
    public static final UUID COMMUNICATE_SERVICE_UUID = sig(0x1826);
    public static final UUID COMMUNICATE_CHAR_IN_UUID = sig(0x2ACD); // treadmill data
    public static final UUID COMMUNICATE_CHAR_IN_ALT_UUID = sig(0x2AD2); // indoor bike data
    public static final UUID COMMUNICATE_READ_CHAR_UUID = sig(0x2ACC); // feature
    public static final UUID BATCH_CHAR_UUID = sig(0x2AD3); // training status
    public static final UUID OTHER_CHAR_UUID = sig(0x2AD4); // speed range
    public static final UUID SETTING_CHAR_UUID = sig(0x2AD5); // incline range
    public static final UUID SUPPORTED_RESISTANCE_LEVEL_RANGE_CHAR_UUID = sig(0x2AD6); // resistance range
    public static final UUID SUPPORTED_HEART_RATE_RANGE_CHAR_UUID = sig(0x2AD7); // heart rate range
    public static final UUID SUPPORTED_POWER_RANGE_CHAR_UUID = sig(0x2AD8); // power range
    public static final UUID FITNESS_MACHINE_CONTROL_POINT_CHAR_UUID = sig(0x2AD9); // control point
    public static final UUID FITNESS_MACHINE_STATUS_CHAR_UUID = sig(0x2ADA); // machine status
    public static final UUID DEVICE_UNIQUE_ID_CHAR_UUID = sig(0xDCA5); // vendor: version, OTA
    public static final UUID DEVICE_INFORMATION_SERVICE_UUID = sig(0x180A);
    public static final UUID FIRMWARE_REVISION_CHAR_UUID = sig(0x2A26); // firmware revision

    // The same characteristics as the notification and read router names them
    public static final UUID DATA_UUID = COMMUNICATE_CHAR_IN_UUID;
    public static final UUID DATA_SERIAL_UUID = sig(0x2ACE); // cross trainer data
    public static final UUID DATA_LEGACY_UUID = sig(0x2ACF); // step climber data
    /**
     * Equal to READ_CHAR_UUID below, though built by a separate sig call, so a lookup by either
     * name finds the same characteristic.
     */
    public static final UUID DATA_VENDOR_UUID = sig(0xDCA2); // pull-up bar counts
    public static final UUID DATA_NOTIFY_UUID = sig(0x2AD1); // rower data
    public static final UUID DATA_EXTRA_UUID = COMMUNICATE_CHAR_IN_ALT_UUID;
    /**
     * Each alias copies the reference of a field declared above it. Java rejects an initializer
     * that names a static field declared further down, so an alias must stay below its target.
     */
    public static final UUID STATUS_UUID = BATCH_CHAR_UUID;
    public static final UUID RANGE_UUID = FITNESS_MACHINE_STATUS_CHAR_UUID;
    public static final UUID RANGE_EXTRA_UUID = FITNESS_MACHINE_CONTROL_POINT_CHAR_UUID;
    /**
     * This holds the vendor 0xDCA5 value, not 0x2AD9; 0x2AD9 is held by RANGE_EXTRA_UUID.
     */
    public static final UUID CONTROL_POINT_UUID = DEVICE_UNIQUE_ID_CHAR_UUID;
    public static final UUID FEATURE_UUID = COMMUNICATE_READ_CHAR_UUID;
    public static final UUID LIMITS_UUID = OTHER_CHAR_UUID;
    public static final UUID LEVELS_UUID = SETTING_CHAR_UUID;
    public static final UUID SETTINGS_UUID = SUPPORTED_RESISTANCE_LEVEL_RANGE_CHAR_UUID;
    public static final UUID VERSION_UUID = SUPPORTED_POWER_RANGE_CHAR_UUID;
    public static final UUID MODEL_UUID = SUPPORTED_HEART_RATE_RANGE_CHAR_UUID;
    public static final UUID DEVICE_INFO_UUID = FIRMWARE_REVISION_CHAR_UUID;
    /**
     * 0x2A37 is the SIG heart rate measurement characteristic.
     */
    public static final UUID PULSE_UUID = sig(0x2A37);
    public static final UUID PULSE_EXTRA_UUID = sig(0xDCAA);

    // Vendor service of ropes, pull-up bars and the multi-mode protocol
    public static final UUID READ_SERVICE_UUID = sig(0xDCA1);
    public static final UUID READ_CHAR_UUID = sig(0xDCA2);
    public static final UUID NOTIFY_CHAR_UUID = sig(0xDCA3);
    public static final UUID SERVICE_REBOOT_CHAR_UUID = sig(0xDCA4);
    public static final UUID TRAINING_UUID = NOTIFY_CHAR_UUID;
    public static final UUID TRAINING_EXTRA_UUID = SERVICE_REBOOT_CHAR_UUID;
    public static final UUID DEVICE_DATA_UUID = sig(0xDCA8);
    public static final UUID PRIMARY_SERVICE_UUID = sig(0xDCF0);
    public static final UUID PRIMARY_CHARACTERISTIC_UUID = sig(0xDCF1);
    public static final UUID SECONDARY_SERVICE_UUID = sig(0xDCF8);
    public static final UUID SECONDARY_CHARACTERISTIC_UUID = sig(0xDCF9);
    public static final UUID SLAVE_SERVICE_UUID = sig(0xDCD0);
    public static final UUID SLAVE_NOTIFY_CHAR_UUID = sig(0xDCD1);
    public static final UUID SLAVE_INDICATE_CHAR_UUID = sig(0xDCD2);

    // Firmware update services
    public static final UUID SERVICE_UUID = sig(0xFEE0);
    public static final UUID WRITE_CHARACTERISTIC_UUID = sig(0xFEE1);
    /**
     * A second name for 0xFEE1; it is the same object.
     */
    public static final UUID WRITE_UUID = WRITE_CHARACTERISTIC_UUID;
    public static final UUID FIRMWARE_UPDATE_SERVICE_UUID = sig(0xDCB0);
    public static final UUID FIRMWARE_RECEIVE_CHAR_UUID = sig(0xDCB1);
    public static final UUID FIRMWARE_UPDATE_CHAR_UUID = sig(0xDCB2);
    public static final UUID UPGRADE_SERVICE_UUID = sig(0xDCC0);
    public static final UUID UPGRADE_IN_CHAR_UUID = sig(0xDCC1);
    public static final UUID UPGRADE_OUT_CHAR_UUID = sig(0xDCC2);
    public static final UUID TESTKEY_OTA_SERVICE_UUID = sig(0xDCC8);
    public static final UUID TESTKEY_OTA_CHAR_UUID = sig(0xDCC9);
    /**
     * The OAD UUIDs are full 128-bit values that do not use the Bluetooth base, so sig cannot
     * produce them and they are parsed directly.
     */
    public static final UUID OAD_SERVICE_UUID = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    public static final UUID OAD_NOTIFY_CHAR_UUID = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    public static final UUID OAD_MANAGER_SERVICE_UUID = sig(0xDCE0);
    public static final UUID OAD_MANAGER_NOTIFY_CHAR_UUID = sig(0xDCE1);
    public static final UUID OAD_IDENTITY_INFO_SERVICE_UUID = sig(0xDCE8);
    public static final UUID OAD_IDENTITY_INFO_UUID = sig(0xDCE9);
}

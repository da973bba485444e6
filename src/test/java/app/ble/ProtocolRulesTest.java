/*
 * Checks byte-level rules of the device protocols under Robolectric, which supplies the Bluetooth
 * classes. One test feeds a raw treadmill data frame to PacketDispatcher and catches the parsed
 * bean through BleManager's listener. Another builds control-point and sys frames, then checks
 * their bytes, the checksum and the UUID read from two advertised bytes. A third runs a sys reply
 * through CharacteristicChangedTask and checks the device mode it leaves behind.
 */
package app.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.bean.DataBean;
import app.ble.bean.device.TreadmillDataBean;
import app.ble.callback.BleSignal;
import app.ble.callback.DataCallback;
import app.ble.command.CharacteristicChangedTask;
import app.ble.command.CharacteristicCommand;
import app.ble.command.GattHelperHolder;
import app.ble.command.PacketDispatcher;
import app.ble.device.BleDevice;
import app.bluetooth.command.BleManager;
import app.bluetooth.command.uuid.ScanRecordUuids;
import app.protocol.setting.SettingFrame;
import app.protocol.sys.VersionRequest;
import app.util.io.ByteUtils;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FTMS frames both ways, the sys frame checksum and the advertised UUID form. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
    @Test
    public void treadmillDataIsReadLittleEndian() {
        // The address only needs to be well formed for getRemoteDevice.
        BleDevice treadmill = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:55"));
        treadmill.deviceType = 1;
        DataBean[] got = new DataBean[1];
        // Replacing the shared listener captures the parsed bean; got is an array so the anonymous
        // class can write into it.
        BleManager.getInstance().listener = new BleSignal() {
            @Override
            public void onDataReceived(DataBean data) {
                got[0] = data;
            }
        };
        // flags 0x058C, 8.50 km/h, 1234 m, incline 2.5 %, 56 kcal, 121 bpm, 600 s
        byte[] frame = {(byte) 0x8C, 0x05, 0x52, 0x03, (byte) 0xD2, 0x04, 0, 25, 0, 0, 0,
                56, 0, 0, 0, 0, 121, 0x58, 0x02};
        // Offsets in the frame: flags at 0-1, then speed at 2-3 (0x0352 = 850 hundredths) and
        // distance at 4-6 (0x0004D2 = 1234). Incline follows at 7-8 (25 tenths), then two zero
        // bytes, energy at 11-12 (56) and three more zero bytes. Heart rate is at 16 (121) and
        // elapsed time at 17-18 (0x0258 = 600). Every multi-byte value is written low byte first.
        new PacketDispatcher(null).dispatch(treadmill, frame, 5);
        TreadmillDataBean bean = (TreadmillDataBean) got[0];
        // The bean keeps speed in average, energy in maximum and elapsed seconds in cadence, as
        // these asserts pin down.
        assertEquals(8.5f, bean.average, 0.001f);
        assertEquals(1234, (int) bean.distance);
        assertEquals(2.5f, bean.incline, 0.001f);
        assertEquals(56f, bean.maximum, 0.001f);
        assertEquals(121, (int) bean.getPulse());
        assertEquals(600, (int) bean.cadence);
    }

    @Test
    public void controlPointFramesAndSysChecksum() {
        // The opcode comes first, then the value as 16-bit little-endian: 850 = 0x0352 becomes 52
        // 03.
        assertArrayEquals(new byte[]{2, 0x52, 0x03}, new SettingFrame(2, 850).data);
        // -10 in 16-bit two's complement is 0xFFF6, written low byte first as F6 FF.
        assertArrayEquals(new byte[]{3, (byte) 0xF6, (byte) 0xFF}, new SettingFrame(3, -10).data);
        // Here the value takes a single byte.
        assertArrayEquals(new byte[]{8, 2}, new SettingFrame(8, 2).data);
        byte[] sys = new VersionRequest().withChecksum();
        // The cast keeps only the low byte of the sum, so 0xA8 + 0xC1 = 0x169 becomes 0x69.
        assertEquals((byte) (0xA8 + 0xC1), sys[19]);
        assertTrue(ByteUtils.isChecksumValid(sys));
        // Changing any byte without redoing the sum must fail the check.
        sys[5] = 1;
        assertFalse(ByteUtils.isChecksumValid(sys));
        // A two-byte advertised service id is read low byte first and placed into the Bluetooth
        // base UUID, so 0x26, 0x18 give 0x1826.
        assertEquals(UUID.fromString("00001826-0000-1000-8000-00805f9b34fb"),
                ScanRecordUuids.fromBytes(new byte[]{0x26, 0x18}).getUuid());
    }

    @Test
    public void secureOffReplySwitchesModeThreeToTwo() {
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:55"));
        device.mode = 3;
        // Every callback method does nothing, so the only effect left to check is device.mode.
        DataCallback callback = new DataCallback() {
            public CharacteristicCommand createCommand(BleDevice connection, int slot, boolean value, int kind) { return null; }
            public void onDataReceived(String cacheKey, long timestampMs) {}
            public void onResponse(boolean value, int slot) {}
            public void onParsed(DataBean data) {}
        };
        // A8 24 02, sixteen zero bytes, then the sum
        byte[] reply = new byte[20];
        reply[0] = (byte) 0xA8;
        reply[1] = 0x24;
        reply[2] = 2;
        // The last byte is the low byte of the sum of the first three.
        reply[19] = (byte) (0xA8 + 0x24 + 2);
        // 0x10 is BluetoothGattCharacteristic.PROPERTY_NOTIFY.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), 0x10, 0);
        characteristic.setValue(reply);
        // run() is called directly, so the reply is handled on the test thread before the assert.
        new CharacteristicChangedTask(new GattHelperHolder(callback), device, 6, 0, characteristic).run();
        assertEquals(2, device.mode);
    }
}

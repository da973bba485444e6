package devicestub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;

/**
 * Stands in for a machine's firmware update mode (its bootloader): after the vendor OTA command
 * the machine drops the link and comes back as "wchch573ota" at its address plus one, with one
 * write characteristic (0xFEE1 in service 0xFEE0) that takes the firmware image.
 */
public class OtaBootloader implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static OtaBootloader last;
    public final BluetoothDevice device;
    public final ByteArrayOutputStream image = new ByteArrayOutputStream();

    OtaBootloader(String mac) throws Exception {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName("wchch573ota");
        shadowOf(device).setGattConnectionInterceptor(this);
        byte[] adv = {2, 1, 6, 12, 9, 'w', 'c', 'h', 'c', 'h', '5', '7', '3', 'o', 't', 'a'};
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) adv);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos()));
    }

    /** The machine reboots into update mode: drops its link and advertises at its address plus one. */
    static void reboot(FitnessMachine machine) {
        try {
            String mac = machine.device.getAddress();
            last = new OtaBootloader(mac.substring(0, 15) + String.format("%02X", (Integer.parseInt(mac.substring(15), 16) + 1) % 256));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(machine.gatt).notifyDisconnection(machine.device.getAddress());
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(FitnessMachine.sig(0xFEE0), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(FitnessMachine.sig(0xFEE1),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        shadow.addDiscoverableService(service);
        BluetoothGattCallback app = shadow.getGattCallback();
        // Only these three callbacks reach the app's callback: any other that the shadow calls
        // (MTU, descriptor writes, notifications) falls to BluetoothGattCallback's empty defaults,
        // unlike Android, which hands every callback to the callback the app registered.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                image.writeBytes(c.getValue());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    }
}

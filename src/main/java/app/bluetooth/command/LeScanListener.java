/*
 * BLE scan callback that filters found devices by address, parses the raw advertisement bytes, and
 * hands the parsed record and device to the manager's handleScanResult.
 */
package app.bluetooth.command;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备扫描监听
 */
public final class LeScanListener implements BluetoothAdapter.LeScanCallback {

    public final BleManager service;

    public LeScanListener(BleManager service) {
        this.service = service;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        String targetAddress = service.targetAddress;
        // When the target address is non-empty, only devices matching it or the fallback address
        // pass; a null or empty target accepts every device.
        if (targetAddress != null && targetAddress.length() > 0) {
            String scanLog = bluetoothDevice.getAddress();
            if (!service.targetAddress.equals(scanLog) && (service.fallbackAddress == null || !service.fallbackAddress.equals(scanLog)))
                return;
        }
        ScanRecord record = ScanRecord.parse(scanRecord);
        if (record != null)
            service.handleScanResult(record, bluetoothDevice);
    }

}

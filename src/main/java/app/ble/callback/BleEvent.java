package app.ble.callback;

/**
 * Receives each connection state change of a device: its address, the machine type (or protocol),
 * the GATT status and the new state (0 disconnected, 2 connected).
 */
public interface BleEvent {
    void onConnectionStateChange(String mac, int type, int gattStatus, int newState);
}

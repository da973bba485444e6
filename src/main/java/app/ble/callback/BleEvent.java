package app.ble.callback;

/**
 * A marker type with no members.
 */
public interface BleEvent {
}

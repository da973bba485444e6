/*
 * Checked exception that carries only a message string, so callers must catch or declare it.
 */
package app.ble.exception;

public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }
}

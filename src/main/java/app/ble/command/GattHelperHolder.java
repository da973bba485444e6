/*
 * Holds one PacketDispatcher built from the given data callback.
 */
package app.ble.command;

import app.ble.callback.DataCallback;

public class GattHelperHolder{

    public final PacketDispatcher delegate;

    public GattHelperHolder(DataCallback dataCallback) {
        this.delegate = new PacketDispatcher(dataCallback);
    }
}

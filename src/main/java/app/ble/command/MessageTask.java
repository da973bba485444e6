/*
 * Runnable that casts the captured Message's obj to BleDevice for the controller's onException.
 * obj must hold a BleDevice or null, or the cast throws.
 */
package app.ble.command;

import android.os.Message;

import app.ble.device.BleDevice;

public final class MessageTask implements Runnable {
    public final BleMessageHandler owner;
    public final Message message;

    @Override
    public final void run() {
        owner.controller.onException((BleDevice) message.obj);
    }

    public MessageTask(BleMessageHandler owner, Message message) {
        this.owner = owner;
        this.message = message;
    }
}

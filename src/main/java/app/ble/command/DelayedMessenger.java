/*
 * Runs a dedicated HandlerThread whose Handler feeds a BleMessageHandler built on the given
 * BleConnectionManager. scheduleMessage posts message 105 carrying a device address after a delay,
 * and cancelMessage removes 105 messages whose object is that same address instance, since Handler
 * matches message objects by identity.
 */
package app.ble.command;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

public class DelayedMessenger {
    public HandlerThread thread;
    public Handler handler;

    public DelayedMessenger(@NonNull BleConnectionManager callback) {
        if (this.thread == null) {
            this.thread = new HandlerThread(BleConnectionManager.TAG);
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper(), new BleMessageHandler(callback));
        }
    }

    public void scheduleMessage(@NonNull String address, long timeoutMs) {
        post(this.handler.obtainMessage(105, address), timeoutMs);
    }

    public void cancelMessage(@NonNull String address) {
        this.handler.removeMessages(105, address);
    }

    public final void post(@NonNull Message message, long delayMillis) {
        // A delay of 0 or less sends at once.
        if (delayMillis > 0L)
            this.handler.sendMessageDelayed(message, delayMillis);
        else
            this.handler.sendMessage(message);
    }
}

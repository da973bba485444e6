/*
 * Runnable that delivers a stored success flag and code to a ResponseCallback through onResponse;
 * with a null callback, running it does nothing, so callers may pass null.
 */
package app.bluetooth.command;

import app.ble.callback.ResponseCallback;

/**
 * 分发任务
 */
public final class NotifyTask implements Runnable {

    public final ResponseCallback listener;
    public final boolean success;
    public final int code;

    public NotifyTask(ResponseCallback listener, boolean success, int code) {
        this.listener = listener;
        this.success = success;
        this.code = code;
    }

    @Override
    public final void run() {
        if (listener != null)
            listener.onResponse(success, code);
    }
}

/*
 * Runnable that reports to the manager's device callback: a true flag calls onTimeout, and a false
 * flag calls onResult with the stored error code and a null second argument.
 */
package app.bluetooth.command;

/**
 * 状态变化任务
 */
public final class StateChangeTask implements Runnable {

    public final BleManager service;
    public final boolean connected;
    public final int errorCode;

    public StateChangeTask(BleManager service, boolean connected, int errorCode) {
        this.service = service;
        this.connected = connected;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (connected) {
            service.deviceCallback.onTimeout();
        } else {
            service.deviceCallback.onResult(errorCode, null);
        }
    }
}

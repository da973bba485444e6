/*
 * Runnable that reports the fixed flag to the manager's device callback: true calls onUpdateStart,
 * false calls onUpdateComplete.
 */
package app.bluetooth.command;

/**
 * 根据标志调用对应的回调
 */
public final class ModeChangeTask implements Runnable {

    public final BleManager service;
    public final boolean connected;

    public ModeChangeTask(BleManager service, boolean connected) {
        this.service = service;
        this.connected = connected;
    }

    @Override
    public final void run() {
        if (connected) {
            service.deviceCallback.onUpdateStart();
        } else {
            service.deviceCallback.onUpdateComplete();
        }
    }

}

/*
 * Runnable that calls onStart on the manager's device listener if one is set; the listener is read
 * when the task runs.
 */
package app.bluetooth.command;

/**
 * 回调设备监听器
 */
public final class StopCurrentTask implements Runnable {

    public final BleManager service;

    public StopCurrentTask(BleManager service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (service.deviceListener != null)
            service.deviceListener.onStart();
    }
}

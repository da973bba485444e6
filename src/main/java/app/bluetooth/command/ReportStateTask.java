/*
 * Runnable that forwards the state value fixed at construction to the manager's device callback
 * through onStateChanged.
 */
package app.bluetooth.command;

/**
 * 上报状态的任务
 */
public final class ReportStateTask implements Runnable {

    public final BleManager service;
    public final int state;

    public ReportStateTask(BleManager service, int state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final void run() {
        service.deviceCallback.onStateChanged(state);
    }
}

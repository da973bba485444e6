/*
 * Runnable carrying one firmware update progress value to BleManager's listener.
 */
package app.bluetooth.command;

/**
 * 升级进度通知
 */
public final class ProgressNotifier implements Runnable {
    public final BleManager service;
    public final int progress;

    public ProgressNotifier(BleManager service, int progress) {
        this.service = service;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Read when run, so a listener cleared meanwhile receives nothing.
        if (service.deviceCallback != null) {
            service.deviceCallback.onStateChanged(progress);
        }
    }
}

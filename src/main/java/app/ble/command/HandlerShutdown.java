/*
 * Stops a DelayedMessenger's worker by discarding all pending handler work, quitting its thread
 * safely, then clearing both references.
 */
package app.ble.command;

public final class HandlerShutdown implements Runnable
{
    public final DelayedMessenger worker;

    public HandlerShutdown(DelayedMessenger worker)
    {
        super();
        this.worker = worker;
    }

    @Override
    public final void run()
    {
        worker.handler.removeCallbacksAndMessages(null);
        worker.thread.quitSafely();
        worker.handler = null;
        worker.thread = null;
    }
}

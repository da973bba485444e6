/*
 * Rejection handler that puts a task the pool refuses onto the holder's waiting queue instead of
 * discarding it.
 */
package app.bluetooth.command;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 将请求重新放置到阻塞队列
 */
public final class QueueingRejectionHandler implements RejectedExecutionHandler {

    public final ExecutorHolder holder;

    public QueueingRejectionHandler(ExecutorHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        try {
            // put blocks the rejecting thread until the queue has room; if it is interrupted, the
            // stack trace is printed and the task is not queued.
            holder.waitingQueue.put(r);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

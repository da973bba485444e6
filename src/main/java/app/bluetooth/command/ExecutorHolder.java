package app.bluetooth.command;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The one priority pool that parses notifications and connection changes; tasks it rejects wait
 * in waitingQueue until a running task ends.
 */
public class ExecutorHolder {
    public static ExecutorHolder instance;
    /**
     * Declared before executor so it exists when the rejection handler is given this holder; field
     * initialisers run in order.
     */
    public final BlockingQueue<Runnable> waitingQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor = new PriorityThreadPoolExecutor(new QueueingRejectionHandler(this));

    /**
     * Synchronized so only one pool is ever created.
     */
    public static synchronized ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }
}

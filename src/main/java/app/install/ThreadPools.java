/*
 * Provides two shared thread pools that use the same thread factory and rejection handler, so
 * thread names are numbered across both pools.
 */
package app.install;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static final ThreadFactory threadFactory = new NamedThreadFactory();
    public static final RejectedExecutionHandler rejectHandler = new LoggingRejectionHandler();

    /**
     * Core threads are used first, then up to 30 tasks queue, and only then does the pool grow to
     * 10 threads. After that, new tasks are logged and dropped.
     */
    public static final ThreadPoolExecutor mainExecutor = new ThreadPoolExecutor(5, 10, 10,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(30), threadFactory, rejectHandler);

    public static final ThreadPoolExecutor requestExecutor = new ThreadPoolExecutor(3, 10, 10,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(30), threadFactory, rejectHandler);

    static {
        // Lets even core threads end after 10 idle seconds, so an idle pool holds no threads.
        mainExecutor.allowCoreThreadTimeOut(true);
        requestExecutor.allowCoreThreadTimeOut(true);
    }

}

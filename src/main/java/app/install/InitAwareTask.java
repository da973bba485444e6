/*
 * Base for request tasks that must wait for SDK initialization before doing their work. execute
 * submits the task to ThreadPools.requestExecutor and waits up to getTimeout seconds. call runs on
 * that pool thread: it wakes the initializer through the shared InitTracker, waits on its latch,
 * then runs runTask only if initialization succeeded. Otherwise it returns a timeout or init-error
 * result.
 */
package app.install;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class InitAwareTask extends BaseTask implements Callable {

    public InitAwareTask(TaskBase base, TaskParams params) {
        super(base, params);
    }

    public void logStart() {
        reporter().report(taskName());
    }

    public abstract int getTimeout();

    public abstract TaskResult runTask();

    @Override
    public Object call() throws Exception {
        logStart();

        InitTracker tracker = context.tracker;
        String name = taskName();
        // The same seconds value bounds both the latch wait here and future.get in execute, so a
        // long latch wait uses up the caller's whole budget.
        final long timeout = getTimeout();
        TaskResult result;

        // wake the initializer and wait for it while it has not finished
        if (tracker.state == null || tracker.state == InitStatus.UNINITIALIZED || tracker.state == InitStatus.INITIALIZING) {
            // offer never blocks; the queue holds a single signal, so repeated calls leave at most
            // one pending wake-up.
            tracker.signalQueue.offer(tracker.signal);

            try {
                tracker.initLatch.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                if (Logger.enabled) {
                    Logger.log("%s awaitInit interrupted", name);
                }
            }
        }

        if (!context.tracker.isFinished()) {
            result = TaskResult.Status.REQUEST_TIMEOUT.create();
        } else if (!context.tracker.isSuccess()) {
            // Falls back to an empty message when no init error text was stored.
            String msg = context.storage.getString("FM_init_msg", "");
            result = TaskResult.Status.INIT_ERROR.create(msg);
        } else {
            result = runTask();
        }

        return result;
    }

    @Override
    public TaskResult execute() {
        Future future = ThreadPools.requestExecutor.submit(this);
        TaskResult result;
        try {
            result = (TaskResult) future.get(getTimeout(), TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // Passing true interrupts the pool thread; an interrupt during the latch wait is only
            // logged, and call then continues.
            future.cancel(true);
            result = TaskResult.Status.REQUEST_TIMEOUT.create();
        } catch (Exception e) {
            result = TaskResult.Status.REQUEST_FAIL.create(e.getMessage());
        }
        return result;
    }

}

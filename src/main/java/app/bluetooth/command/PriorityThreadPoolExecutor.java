/*
 * Runs tasks on a thread pool with 2 core threads, 3 at most and a 10 s idle timeout, whose work
 * queue is a PriorityBlockingQueue ordered by PriorityComparator. Every submission path gives a
 * task a priority. execute and submit wrap tasks that are not Prioritized with a FixedPriority
 * adapter. newTaskFor then turns the submitted object into a PriorityFutureTask that reads its
 * priority through that adapter. After each task finishes, afterExecute moves at most one task
 * from the shared ExecutorHolder waiting queue onto the holder's executor.
 */
package app.bluetooth.command;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int DEFAULT_PRIORITY = 0;

    public PriorityThreadPoolExecutor(RejectedExecutionHandler handler) {
        // The initial capacity of 2 is only a sizing hint, since a PriorityBlockingQueue grows as
        // needed. Queue order comes from PriorityComparator.instance.
        super(2,3,10L, TimeUnit.SECONDS, new PriorityBlockingQueue(2, PriorityComparator.instance),handler);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t)
    {
        // The try/finally makes super.afterExecute run even if reading the holder throws.
        try {
            // The holder is fetched on every completed task, so the executor and waitingQueue read
            // here are whatever it holds at that moment.
            ExecutorHolder holder = ExecutorHolder.getInstance();
            Runnable next = null;
            try {
                ThreadPoolExecutor executor = holder.executor;
                // Take a waiting task only while the pool is not over its maximum size.
                if (executor.getActiveCount() <= executor.getMaximumPoolSize() && holder.waitingQueue.size() > 0) {
                    // poll returns null if another thread emptied the queue after the size check.
                    next = holder.waitingQueue.poll(0, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Nothing runs when the queue was empty or poll returned null.
            if (next != null) {
                holder.executor.execute(next);
            }
        } finally {
            super.afterExecute(r, t);
        }
    }

    /**
     * AbstractExecutorService.submit calls these two methods, so every submitted task becomes a
     * PriorityFutureTask. When submit has already wrapped the task in a Priority*Task, that
     * wrapper becomes the future's priority delegate.
     */
    @Override
    public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new PriorityFutureTask<>(runnable, value);
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new PriorityFutureTask<>(callable);
    }

    @Override
    public void execute(Runnable command) {
        // PriorityComparable tasks, such as the PriorityFutureTask that submit builds and then
        // passes here, go to the pool unchanged. Prioritized tasks keep their own priority, and
        // anything else gets a FixedPriority with value 0.
        if (command instanceof PriorityComparable) {
            super.execute(command);
        } else if (command instanceof Prioritized) {
            super.execute(new PriorityRunnableTask((Prioritized) command, command));
        } else {
            super.execute(new PriorityRunnableTask(new FixedPriority(), command));
        }
    }

    @Override
    public Future<?> submit(Runnable command) {
        // Same three-way rule as execute, applied before AbstractExecutorService.submit wraps the
        // result in a PriorityFutureTask.
        if (command instanceof PriorityComparable) {
            return super.submit(command);
        } else if (command instanceof Prioritized) {
            return super.submit(new PriorityRunnableTask((Prioritized) command, command));
        } else {
            return super.submit(new PriorityRunnableTask(new FixedPriority(), command));
        }
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (task instanceof PriorityComparable) {
            return super.submit(task, result);
        } else if (task instanceof Prioritized) {
            return super.submit(new PriorityRunnableTask((Prioritized) task, task), result);
        } else {
            return super.submit(new PriorityRunnableTask(new FixedPriority(), task), result);
        }
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // Callables get the same rule, wrapped in a PriorityCallableTask instead of a runnable
        // adapter.
        if (task instanceof PriorityComparable) {
            return super.submit(task);
        } else if (task instanceof Prioritized) {
            return super.submit(new PriorityCallableTask((Prioritized) task, task));
        } else {
            return super.submit(new PriorityCallableTask(new FixedPriority(), task));
        }
    }

    @Override
    public void terminated() {
        super.terminated();
    }

    /**
     * A Prioritized with a constant value. The no-argument form yields 0, the same as
     * DEFAULT_PRIORITY.
     */
    public static final class FixedPriority implements Prioritized {
        public int value;

        public FixedPriority() {
        }

        public FixedPriority(int value, String description) {
            this.value = value;
        }

        @Override
        public int priority() {
            return value;
        }
    }

    /**
     * A FutureTask whose priority comes from the wrapped task when that task is Prioritized, and
     * is otherwise 1 (DEFAULT_PRIORITY + 1).
     */
    public static final class PriorityFutureTask<V> extends FutureTask<V> implements Prioritized, Future<V>, PriorityComparable<Object> {

        public Prioritized priorityDelegate;
        public final Object wrapped;

        public PriorityFutureTask(Callable<V> callable) {
            super(callable);
            if (callable instanceof Prioritized) {
                priorityDelegate = (Prioritized) callable;
            }
            wrapped = callable;
        }

        public PriorityFutureTask(Runnable runnable, V result) {
            super(runnable, result);
            if (runnable instanceof Prioritized) {
                priorityDelegate = (Prioritized) runnable;
            }
            wrapped = runnable;
        }

        /**
         * Returns the other priority minus this one, so a higher priority compares as smaller. For
         * example, own 5 against other 2 gives -3. Against null this returns -1, and objects that
         * are not Prioritized tie at 0.
         */
        @Override
        public int compareTo(Object o) {
            if (o == null) {
                return -1;
            }
            if (o instanceof Prioritized) {
                return ((Prioritized) o).priority() - priority();
            }

            return 0;
        }

        @Override
        public int priority() {
            return priorityDelegate != null ? priorityDelegate.priority() : DEFAULT_PRIORITY + 1;
        }

        @Override
        public String toString() {
            return "PriorityFutureAdapter{" +
                    "priority=" + priority() +
                    ", object=" + wrapped +
                    '}';
        }
    }

    /**
     * A Runnable adapter that pairs a task with a separate priority source. run does nothing when
     * runnable is null.
     */
    public static final class PriorityRunnableTask implements Runnable, Prioritized, PriorityComparable<Object> {
        public final Prioritized priorityDelegate;
        public final Runnable runnable;

        public PriorityRunnableTask(Prioritized priorityDelegate, Runnable runnable) {
            this.priorityDelegate = priorityDelegate;
            this.runnable = runnable;
        }

        @Override
        public int priority() {
            return priorityDelegate != null ? priorityDelegate.priority() : DEFAULT_PRIORITY + 1;
        }

        @Override
        public void run() {
            if (runnable != null) {
                runnable.run();
            }
        }

        @Override
        public String toString() {
            return "PriorityRunnableAdapter{" +
                    "priority=" + priority() +
                    ", runnable=" + runnable +
                    '}';
        }

        /**
         * Same ordering rule as PriorityFutureTask.compareTo: the other priority minus this one.
         */
        @Override
        public int compareTo(Object o) {
            if (o == null) {
                return -1;
            }
            if (o instanceof Prioritized) {
                return ((Prioritized) o).priority() - priority();
            }
            return 0;
        }
    }

    /**
     * Callable counterpart of PriorityRunnableTask. call returns null when no callable is held.
     */
    public static final class PriorityCallableTask<V> implements Callable, Prioritized, PriorityComparable<Object> {
        public final Prioritized priorityDelegate;
        public final Callable<V> callable;

        public PriorityCallableTask(Prioritized priorityDelegate, Callable<V> callable) {
            this.priorityDelegate = priorityDelegate;
            this.callable = callable;
        }

        @Override
        public int priority() {
            return priorityDelegate != null ? priorityDelegate.priority() : DEFAULT_PRIORITY + 1;
        }

        @Override
        public V call() throws Exception {
            return callable != null ? callable.call() : null;
        }

        @Override
        public String toString() {
            return "PriorityCallableAdapter{" +
                    "priority=" + priorityDelegate.priority() +
                    ", callable=" + callable +
                    '}';
        }

        @Override
        public int compareTo(Object o) {
            if (o == null) {
                return -1;
            }
            if (o instanceof Prioritized) {
                return ((Prioritized) o).priority() - priority();
            }
            return 0;
        }
    }

    /**
     * The single source of a task's priority. Adapters read it through the delegate on every
     * priority() call rather than caching it.
     */
    public interface Prioritized {
        int priority();
    }
    /**
     * Marks tasks that already carry both a priority and an ordering. execute and submit pass
     * these on without wrapping.
     */
    public interface PriorityComparable<T> extends Prioritized, Comparable<T> {
    }
}

/*
 * Orders Runnables for a priority executor's queue, putting higher priority first.
 */
package app.bluetooth.command;

import java.util.Comparator;

/**
 * 优先级比较器
 */
public final class PriorityComparator implements Comparator<Runnable> {

    /**
     * Shared instance, since the comparator holds no state.
     */
    public static final PriorityComparator instance = new PriorityComparator();

    @Override
    public final int compare(Runnable r1, Runnable r2) {
        int p1 = PriorityThreadPoolExecutor.DEFAULT_PRIORITY;
        int p2 = PriorityThreadPoolExecutor.DEFAULT_PRIORITY;
        // Priorities are read only when both tasks are Prioritized; otherwise both keep the
        // default, so Prioritized 9 against a plain Runnable gives 0.
        if (r1 instanceof PriorityThreadPoolExecutor.Prioritized &&
            r2 instanceof PriorityThreadPoolExecutor.Prioritized) {
            p1 = ((PriorityThreadPoolExecutor.Prioritized) r1).priority();
            p2 = ((PriorityThreadPoolExecutor.Prioritized) r2).priority();
        }
        // Higher values sort first, e.g. 5 before 1 gives -4.
        return p2 - p1;
    }

}

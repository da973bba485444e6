/*
 * Creates threads named "pool-ot-" followed by a counter that starts at 1, so the first thread is
 * pool-ot-1.
 */
package app.install;

import app.util.StringUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Atomic, so concurrent newThread calls never hand out the same number.
     */
    public final AtomicInteger threadIndex;

    public NamedThreadFactory() {
        this.threadIndex = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, StringUtils.newBuilder("pool-ot-").append(threadIndex.getAndIncrement()).toString());
    }

}

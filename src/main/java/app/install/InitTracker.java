/*
 * Holds the shared initialization state together with the latch that waiters block on and a
 * one-slot queue used to wake the initializer.
 */
package app.install;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class InitTracker {

    /**
     * null means initialization has not started and is treated like UNINITIALIZED.
     */
    public volatile InitStatus state;
    public final CountDownLatch initLatch;
    public final LinkedBlockingQueue<Object> signalQueue;
    public final Object signal;

    public InitTracker() {
        state = null;
        // Count of one, so a single countDown releases all waiters at once.
        initLatch = new CountDownLatch(1);
        signalQueue = new LinkedBlockingQueue<>(1);
        signal = new Object();
    }

    public void notifyIfPending() {
        if (state == null || state == InitStatus.UNINITIALIZED || state == InitStatus.INITIALIZING) {
            signalQueue.offer(signal);
        }
    }

    public synchronized void setState(InitStatus state) {
        this.state = state;
    }

    public boolean isSuccess() {
        return state == InitStatus.SUCCESS;
    }

    /**
     * Only ERROR and SUCCESS count as finished.
     */
    public boolean isFinished() {
        return state == InitStatus.ERROR || state == InitStatus.SUCCESS;
    }

    public synchronized InitStatus getState() {
        return state;
    }

}

package app.util.io;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Moves work between the main thread and one shared background thread.
 */
public class ThreadUtils {
    private static Handler mainHandler;
    // One thread, so background jobs run in the order they were given.
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    /**
     * Looper.myLooper() is null on a thread without a looper, which still compares unequal, so no
     * null check is needed.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Synchronized so two threads calling first cannot create two Handlers.
     */
    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Always queues the job on the main thread, even when called from it.
     */
    public static void post(Runnable job) {
        mainHandler().post(job);
    }

    /**
     * Runs the job at once when already on the main thread, otherwise queues it there.
     */
    public static void runOnMainThread(Runnable job) {
        if (isMainThread()) {
            // Run inline here, the job finishes before this returns. From other threads it returns
            // at once.
            job.run();
        } else {
            post(job);
        }
    }

    public static void runOnBackground(Runnable job) {
        background.execute(job);
    }
}

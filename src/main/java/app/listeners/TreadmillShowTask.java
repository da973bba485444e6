/*
 * Runnable that switches the treadmill scene video screen to its playing state by calling
 * setPlaying with true.
 */
package app.listeners;

import com.x.fitness.activities.TreadmillSceneVideoActivity;

public final class TreadmillShowTask implements Runnable {
    public final TreadmillSceneVideoActivity activity;

    public TreadmillShowTask(TreadmillSceneVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPlaying(true);
    }
}

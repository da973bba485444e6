/*
 * Runnable that switches the treadmill scene video screen to its not-playing state by calling
 * setPlaying with false.
 */
package app.listeners;

import com.x.fitness.activities.TreadmillSceneVideoActivity;

public final class TreadmillHideTask implements Runnable{
    public final TreadmillSceneVideoActivity activity;

    public TreadmillHideTask(TreadmillSceneVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPlaying(false);
    }
}

/*
 * Runnable that calls stopAndReport with false on the treadmill scene video screen.
 */
package app.listeners;

import com.x.fitness.activities.TreadmillSceneVideoActivity;

public final class TreadmillPauseTask implements Runnable{
    public final TreadmillSceneVideoActivity activity;

    public TreadmillPauseTask(TreadmillSceneVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stopAndReport(false);
    }
}

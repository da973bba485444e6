/*
 * Wraps showControlPanel(false) for a sports-with-distance screen as a Runnable, so the hide can
 * be handed to code that takes one.
 */
package app.listeners;

import com.x.fitness.activities.BaseSportsWithDistanceActivity;

/*
    Hides the control panel.
 */
public final class SportsDistanceHider implements Runnable {

    public final BaseSportsWithDistanceActivity activity;

    public SportsDistanceHider(final BaseSportsWithDistanceActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.showControlPanel(false);
    }
}

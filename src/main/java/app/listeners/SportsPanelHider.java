/*
 * Runnable for sports-with-distance screens that removes the overlay and then calls finishSport
 * with false.
 */
package app.listeners;

import android.view.View;

import b.i.a.util.NetworkUtils;

import com.x.fitness.activities.BaseSportsWithDistanceActivity;

/*
    Hides the overlay view, then finishes the sport.
 */
public final class SportsPanelHider implements Runnable {

    public final BaseSportsWithDistanceActivity activity;

    public SportsPanelHider(final BaseSportsWithDistanceActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        // The overlay goes to GONE, so it takes no layout space, before the sport ends.
        NetworkUtils.setVisibilityIfChanged(activity.binding.overlayView, View.GONE);
        activity.finishSport(false);
    }
}

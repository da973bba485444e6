/*
 * Runnable for sports-with-distance screens and counterpart of SportsPanelHider: the overlay step
 * is the same, but the control panel is shown instead of the sport being finished.
 */
package app.listeners;

import android.view.View;

import b.i.a.util.NetworkUtils;

import com.x.fitness.activities.BaseSportsWithDistanceActivity;

/*
    Hides the overlay view and shows the control panel.
 */
public final class SportsPanelShower implements Runnable {

    public final BaseSportsWithDistanceActivity activity;

    public SportsPanelShower(final BaseSportsWithDistanceActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        NetworkUtils.setVisibilityIfChanged(activity.binding.overlayView, View.GONE);
        // The panel is shown only after the overlay has been set to GONE.
        activity.showControlPanel(true);
    }
}

package app.listeners;

import app.dialog.MedalPrizeDialog;

import com.x.fitness.activities.HomeActivity;

/**
 * Holds the home activity for the medal prize dialog.
 */
public final class HomeNavigationListener implements MedalPrizeDialog.Callback2 {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

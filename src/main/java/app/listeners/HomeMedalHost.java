/*
 * Carries the home activity to the medal prize dialog through the dialog's Host interface and has
 * no behaviour of its own.
 */
package app.listeners;

import app.dialog.MedalPrizeDialog;

import com.x.fitness.activities.HomeActivity;

/**
 * Holds the home activity for the medal prize dialog.
 */
public final class HomeMedalHost implements MedalPrizeDialog.Host {
    public final HomeActivity activity;

    public HomeMedalHost(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

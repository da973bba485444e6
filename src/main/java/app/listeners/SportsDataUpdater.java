/*
 * Runnable that applies one device reading to a sports screen. It updates the pulse text when the
 * value changes, records the cadence in activity.time, then passes the reading to onRecordUpdate
 * and handleValue.
 */
package app.listeners;

import app.ble.bean.ValueBean;

import com.x.fitness.R;
import com.x.fitness.activities.BaseSportsActivity;

/*
    Updater for sports data.
 */
public final class SportsDataUpdater implements Runnable {

    public final BaseSportsActivity activity;
    public final ValueBean value;

    public SportsDataUpdater(final BaseSportsActivity activity, final ValueBean value) {

        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {

        // Pulse is redrawn only on change; a missing or non-positive pulse shows the placeholder
        // and stores -1, so readings 0 then null draw only once.
        if ((value.getPulse() == null && activity.lastPulse >= 0) || (value.getPulse() != null && value.getPulse() != activity.lastPulse)) {
            if (value.getPulse() == null || value.getPulse() <= 0) {
                activity.lastPulse = -1;
                activity.pulseText.setText(R.string.txt_dummy_metric);
            } else {
                activity.pulseText.setText(String.valueOf(activity.lastPulse = value.getPulse()));
            }
        }

        if (value.cadence != null && activity.time != value.cadence) {
            activity.time = value.cadence;
        }

        // Unlike the pulse step, these two calls run for every reading, whether or not it changed.
        activity.onRecordUpdate(value);
        activity.handleValue(value);
    }
}

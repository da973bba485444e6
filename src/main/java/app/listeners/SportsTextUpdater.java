/*
 * Shows a device's count reading in the treadmill screen's count text when run. It is meant to be
 * posted to the UI thread.
 */
package app.listeners;

import app.ble.bean.device.CountBean;

import com.x.fitness.activities.TreadmillSportsActivity;

public final class SportsTextUpdater implements Runnable {
    private final TreadmillSportsActivity activity;
    private final CountBean value;

    public SportsTextUpdater(TreadmillSportsActivity activity, CountBean value) {
        super();
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        // The count is shown as-is with `String.valueOf`.
        this.activity.binding.countText.setText(String.valueOf(value.count));
    }
}

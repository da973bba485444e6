/*
 * Runnable applying one device reading to the scene video screen. It keeps the last shown pulse
 * and cadence on the activity so views change only when the values differ.
 */
package app.listeners;

import app.ble.bean.ValueBean;

import com.x.fitness.R;
import com.x.fitness.activities.BaseSceneVideoActivity;

/*
    Updates the scene video screen with a new device value.
 */
public final class SceneVideoUpdater implements Runnable {

    public final BaseSceneVideoActivity activity;
    public final ValueBean value;

    public SceneVideoUpdater(final BaseSceneVideoActivity activity, final ValueBean value) {

        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {

        // Redraws when a pulse disappears while one is shown, or when a present pulse differs from
        // the last one.
        if ((value.getPulse() == null && activity.lastExtraId >= 0) || (value.getPulse() != null && value.getPulse() != activity.lastExtraId)) {
            // A missing or non-positive pulse shows the placeholder metric and resets lastExtraId
            // to -1, so a following missing pulse is not redrawn.
            if (value.getPulse() == null || value.getPulse() <= 0) {
                activity.lastExtraId = -1;
                activity.binding.pulseText.setText(R.string.txt_dummy_metric);
            } else {
                activity.binding.pulseText.setText(String.valueOf((activity.lastExtraId = value.getPulse())));
            }
        }

        // A new cadence is stored and the whole reading goes to updateRecordInfo; a null or equal
        // cadence skips the record update.
        if (value.cadence != null && activity.lastItemId != value.cadence) {
            activity.lastItemId = value.cadence;
            activity.updateRecordInfo(value);
        }
    }
}

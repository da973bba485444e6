/*
 * Pushes one device reading into the lesson video screen's maximum and pulse text views. Both
 * fields are compared with values cached on the activity, so the views are touched only when a
 * value changes.
 */
package app.listeners;

import app.ble.bean.ValueBean;
import app.util.io.ByteUtils;

import com.x.fitness.R;
import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoUiUpdater implements Runnable {

    private final LessonVideoActivity activity;
    private final ValueBean info;

    public LessonVideoUiUpdater(LessonVideoActivity activity, ValueBean info) {
        super();
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        // The cached float is updated before the text is compared. Two values that round to the
        // same text then cause no `setText`.
        if (activity.lastMaximum != info.maximum.floatValue()) {
            activity.lastMaximum = info.maximum.floatValue();
            final String text = String.valueOf(ByteUtils.roundValue(activity.lastMaximum));
            if (!text.equals(activity.binding.maximumText.getText().toString())) {
                activity.binding.maximumText.setText(text);
            }
        }
        // An update is needed if the pulse is missing while a valid one is shown (last ≥ 0), or if
        // a present pulse differs from the cached one.
        if (info.getPulse() == null && activity.lastPulse >= 0 || info.getPulse() != null && info.getPulse().intValue() != activity.lastPulse) {
            // A missing or non-positive pulse stores -1 as the "no reading" marker and shows a
            // placeholder string. Repeated missing readings then skip this block.
            if (info.getPulse() == null || info.getPulse().intValue() <= 0) {
                activity.lastPulse = -1;
                activity.binding.pulseText.setText(R.string.s_145);
            } else {
                activity.lastPulse = info.getPulse();
                activity.binding.pulseText.setText(String.valueOf(info.getPulse()));
            }
        }
    }
}

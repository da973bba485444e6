/*
 * Runnable that shows activity.progressIndex as a percentage and sizes and colors the control
 * layout from it.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.x.fitness.R;
import com.x.fitness.activities.BaseSportsActivity;

import java.util.Locale;

/*
    Updater for sports progress.
 */
public final class SportsProgressUpdater implements Runnable {

    public final BaseSportsActivity activity;

    public SportsProgressUpdater(final BaseSportsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.statusText.setText(String.format(Locale.getDefault(), "%d%%", activity.progressIndex));
        // The params are cast to ConstraintLayout params, so lytControl must sit in a
        // ConstraintLayout.
        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.lytControl.getLayoutParams();
        // Full height scaled by the percentage in integer math: 300 px at 45 gives 135 px.
        // Multiplying before dividing keeps small percentages from truncating to zero.
        layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.sports_progress_size) * activity.progressIndex / 100;
        activity.lytControl.setLayoutParams(layoutParams);
        // The warning color is used at 20 or below, so 20 warns and 21 uses the primary color.
        if (activity.progressIndex <= 20) {
            activity.lytControl.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWarning));
        } else {
            activity.lytControl.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }
}

/*
 * Formats chart point labels so that whole numbers show no decimal part.
 */
package app.listeners;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.x.fitness.activities.UserPlanActivity;

public class IntegerLabelFormatter extends ValueFormatter {

    public IntegerLabelFormatter(final UserPlanActivity activity) {}

    @Override
    public String getPointLabel(final Entry entry) {

        // A zero fractional part means the value is whole: 5.0 prints as "5", while 5.5 keeps
        // "5.5".
        if (entry.getY() - (int) entry.getY() == 0) {
            return String.valueOf((int) entry.getY());
        }
        return String.valueOf(entry.getY());
    }
}

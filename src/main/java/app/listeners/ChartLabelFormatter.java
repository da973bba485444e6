/*
 * Formats chart point labels so that whole values show without a decimal part.
 */
package app.listeners;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.x.fitness.activities.ProgramActivity;

public class ChartLabelFormatter extends ValueFormatter {
    public ChartLabelFormatter(ProgramActivity activity) {
    }

    @Override
    public String getPointLabel(Entry entry) {
        // The fractional part decides the form: 3.0 gives 3, while 2.5 gives 2.5.
        if ((entry.getY() - (int) entry.getY()) == 0) {
            return String.valueOf((int) entry.getY());
        } else {
            return String.valueOf(entry.getY());
        }
    }
}

/*
 * Formats bar chart value labels as the entry's plain float y value.
 */
package app.listeners;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.x.fitness.activities.SportRecordsActivity;

public class BarLabelFormatter extends ValueFormatter {

    public BarLabelFormatter(SportRecordsActivity sportRecordsActivity) {
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        // `String.valueOf` on a float always shows a decimal part, so 12 becomes "12.0" and 3.5
        // stays "3.5".
        return String.valueOf(barEntry.getY());
    }
}

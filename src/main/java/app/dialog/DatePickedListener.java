/*
 * Listens to the year and month wheels of a DatePickerDialog. Each change rebuilds the day list
 * for the newly selected month, then refreshes the result string.
 */
package app.dialog;

import b.i.a.callback.OnTextListener;

public final class DatePickedListener implements OnTextListener {
    public final DatePickerDialog dialog;

    @Override
    public final void onTextChanged(String text) {
        String year = this.dialog.years.get(this.dialog.binding.yearWheel.getSelectedItem());
        String month = this.dialog.months.get(this.dialog.binding.monthWheel.getSelectedItem());
        String day = this.dialog.days.get(this.dialog.binding.dayWheel.getSelectedItem());
        // Month and day are passed zero-based, so a month item reading 3 becomes 2 and day 7
        // becomes position 6; parseInt throws if an item holds no digits.
        this.dialog.updateDays(
                Integer.parseInt(this.dialog.digitsOnly(year)),
                Integer.parseInt(this.dialog.digitsOnly(month)) - 1,
                Integer.parseInt(this.dialog.digitsOnly(day)) - 1);
        this.dialog.updateResult(year, month, day);
    }

    public DatePickedListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }
}

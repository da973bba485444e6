/*
 * Listens to the day wheel of a DatePickerDialog. On each change it rebuilds the dialog's result
 * string from the selected year, month and day items, and it leaves the wheels' item lists as they
 * are.
 */
package app.dialog;

import b.i.a.callback.OnTextListener;

public final class DateChangedListener implements OnTextListener {
    public final DatePickerDialog dialog;

    @Override
    public final void onTextChanged(String text) {
        this.dialog.updateResult(
                this.dialog.years.get(this.dialog.binding.yearWheel.getSelectedItem()),
                this.dialog.months.get(this.dialog.binding.monthWheel.getSelectedItem()),
                this.dialog.days.get(this.dialog.binding.dayWheel.getSelectedItem()));
    }

    public DateChangedListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }
}

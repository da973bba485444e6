/*
 * Text listener for the measure option. It shows the chosen text on the measure item and saves the
 * index of the first matching unitOptions entry as the measure setting. Text that matches nothing
 * is displayed but not saved.
 */
package app.listeners;

import app.util.AppUtils;
import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.SettingsActivity;

public final class SettingsMeasureListener implements OnTextListener {
    public final SettingsActivity activity;

    public SettingsMeasureListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onTextChanged(String str) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.binding.measureItem.setValue(str);
        for (String option : settingsActivity.unitOptions) {
            if (option.equals(str)) {
                int indexOf = settingsActivity.unitOptions.indexOf(option);
                // Saved on every match, even when the value is unchanged, and commit writes it
                // synchronously.
                AppUtils.getPreferences(settingsActivity).edit().putInt("measure_setting", indexOf).commit();
                return;
            }
        }
    }
}

/*
 * Text listener for the language option on the settings page. It shows the chosen text on the
 * language item and finds its index in modeOptions. When that index differs from the stored
 * language setting, it saves the index and finishes the other activities. It then starts the home
 * page in a new, cleared task. Text that matches no option only updates the displayed value.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;
import b.i.a.callback.OnTextListener;

import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.SettingsActivity;

import app.bluetooth.callback.SessionManager;

public final class SettingsLanguageListener implements OnTextListener {
    public final SettingsActivity activity;

    public SettingsLanguageListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onTextChanged(String str) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.binding.languageItem.setValue(str);
        for (String option : settingsActivity.modeOptions) {
            if (option.equals(str)) {
                // indexOf returns the first equal entry, so duplicate options always resolve to
                // the lower index.
                int indexOf = settingsActivity.modeOptions.indexOf(option);
                if (indexOf != AppUtils.getLanguageSetting(settingsActivity)) {
                    settingsActivity.showLoadingMessage(settingsActivity.getString(2131755571));
                    // commit writes synchronously, so the new value is stored before the home page
                    // is started.
                    AppUtils.getPreferences(settingsActivity).edit().putInt("language_setting", indexOf).commit();
                    Context context = SessionManager.getInstance(null).getContext();
                    ((XMoreApplication) settingsActivity.getApplication()).finishOtherActivities();
                    // Restart from the home page in a fresh task so the new language applies
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    return;
                }
                // Choosing the language already in use returns here without saving or restarting
                // anything.
                return;
            }
        }
    }
}

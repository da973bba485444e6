/*
 * Registered as activity lifecycle callbacks, it sets each new activity's resources to the
 * language chosen in the app settings. It then records the activity as a weak reference in the
 * application's activity list and removes that entry again when the activity is destroyed. On
 * resume, any BaseActivity is handed to the session manager as its current screen. A setting of 1
 * selects simplified Chinese and 2 selects US English. Any other value follows the system locale,
 * and only the home screen has that locale applied.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.bluetooth.callback.SessionManager;

import app.util.AppUtils;
import b.i.a.util.NetworkUtils;

import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.activities.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * <p>
 * Tracks the created activities and applies the selected locale to them.
 * </p>
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final XMoreApplication application;

    public ActivityLifecycleTracker(XMoreApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        activity.getClass().getSimpleName();
        /*
          Adjust locale
         */
        int language = AppUtils.getLanguageSetting(activity);
        // Labeled block: a non-home screen in the system-locale case breaks out here, skipping the
        // resource update but still reaching the registration below.
        applyLocale:
        {
            Locale locale;
            if (language == 1) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (language == 2) {
                locale = Locale.US;
            } else {
                locale = Resources.getSystem().getConfiguration().locale;
                // The system locale is only applied to the home screen
                if (!(activity instanceof HomeActivity)) {
                    break applyLocale;
                }
            }
            Resources res = activity.getResources();
            Configuration configuration = res.getConfiguration();
            Locale old = configuration.locale;
            // The device state's locale is read before the configuration changes, and that earlier
            // value is what gets passed to onLocaleChanged.
            Locale device = SessionManager.getInstance(null).deviceState.getLocale();
            // Resources are updated only when language or country differ from the current
            // configuration. For example, setting 2 on a screen already in en-US changes nothing
            // and sends no notification.
            if (!NetworkUtils.sameLanguageAndCountry(old, locale)) {
                DisplayMetrics dm = res.getDisplayMetrics();
                configuration.setLocale(locale);
                res.updateConfiguration(configuration, dm);
                SessionManager.getInstance(null).deviceState.onLocaleChanged(device);
            }
        }
        // Registration runs for every created activity, whichever locale branch was taken.
        application.activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // nothing to do
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The session's foreground screen, which device search results and its dialogs go to.
        if (activity instanceof BaseActivity) {
            SessionManager.getInstance(null).activityRef = new WeakReference<>((BaseActivity<?>) activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // nothing to do
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activity.getClass().getSimpleName();
        // Null entries are skipped. Entries whose activity has been collected are dropped as they
        // are met. The entry whose activity matches the destroyed one by hashCode is removed, and
        // the loop ends there.
        for (final WeakReference< Activity > reference : application.activities) {
            if (reference == null) {
                continue;
            }
            if (reference.get() == null) {
                application.activities.remove(reference);
            } else if (reference.get().hashCode() == activity.hashCode()) {
                application.activities.remove(reference);
                break;
            }
        }
    }
}

package com.x.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts activities the way Android does under Robolectric: builds the activity an intent names,
 * runs it to resumed, and follows each activity it starts in turn.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    /** The manifest's launcher intent. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the intent's activity and follows the started ones; returns the last. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        while (intent != null) {
            activity = build(intent).get();
            intent = next();
        }
        return activity;
    }

    /** Builds the activity the app started last and runs it to resumed. */
    public static ActivityController<? extends Activity> startNext() throws ClassNotFoundException {
        return build(next());
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

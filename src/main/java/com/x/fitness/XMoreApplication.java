package com.x.fitness;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.bluetooth.callback.SessionManager;
import app.lifecycle.ActivityLifecycleTracker;
import app.lifecycle.MapToSubscriberFunction;
import app.lifecycle.StatusObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.x.fitness.activities.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds the open activities, the Umeng channel and app key (read from the manifest's meta-data,
 * used once the privacy agreement is confirmed), and polls until the session is loaded to run the
 * update check.
 */
public class XMoreApplication extends Application {
    /**
     * Filled by ActivityLifecycleTracker; callers remove entries while iterating, so it is a
     * copy-on-write list.
     */
    public final List<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();
    public String channel;
    public String appKey;
    /**
     * Number of session checks so far; DeviceStateObservable gives up after 25.
     */
    public int status = 0;
    public Disposable disposable;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // Either stays null when the meta-data or that key is absent, so users must handle
                // null.
                channel = meta.getString("UMENG_CHANNEL");
                appKey = meta.getString("UMENG_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Registered in onCreate, before any activity starts, so the list holds every page from
        // the first one.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        SessionManager.getInstance(this);
        // interval emits on RxJava's computation scheduler, not the main thread. subscribe with an
        // Observer returns nothing, so the Disposable arrives through StatusObserver's
        // onSubscribe.
        Observable.interval(1, TimeUnit.SECONDS)
                .flatMap(new MapToSubscriberFunction(this))
                .subscribe(new StatusObserver(this));
    }

    /**
     * Finishes every open page except the home page.
     */
    public void finishOtherActivities() {
        // Removing while iterating is allowed because the copy-on-write iterator walks a snapshot.
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity == null) {
                // References whose activity has been collected are dropped as they are found.
                activities.remove(reference);
            } else if (!(activity instanceof HomeActivity)) {
                activities.remove(reference);
                // A page already finishing is removed from the list but not finished again.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Stops the session polling.
     */
    public static void disposeSubscription(XMoreApplication application) {
        if (application.disposable != null && !application.disposable.isDisposed()) {
            application.disposable.dispose();
        }
        // Cleared even when the subscription was already disposed, so later checks see none.
        application.disposable = null;
    }
}

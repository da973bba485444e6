/*
 * On every activity resume, schedules the owner's resumeTask and keeps a weak reference to the
 * activity, so the activity can still be garbage collected.
 */
package app.install;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class LifecycleListener extends ActivityCallbacks {

    public final LifecycleTracker owner;

    public LifecycleListener(LifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Runs resumeTask 300 ms later on the main thread, through the activity's decor view.
        activity.getWindow().getDecorView().postDelayed(owner.resumeTask, 300);
        owner.activityRef = new WeakReference<>(activity);
        if (owner.active) {
            final WeakReference<Activity> r = owner.activityRef;
            if (r != null) {
                owner.activityHolder.currentActivity = r;
            }
        }
    }

}

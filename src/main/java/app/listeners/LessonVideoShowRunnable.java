/*
 * Shows the lesson video control panel when run, for example when posted to a handler.
 */
package app.listeners;

import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoShowRunnable implements Runnable {
    private final LessonVideoActivity activity;

    public LessonVideoShowRunnable(LessonVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPanelVisible(true);
    }
}

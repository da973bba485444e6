/*
 * Hides the lesson video control panel when run, for example when posted to a handler.
 */
package app.listeners;

import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoHideRunnable implements Runnable {
    private final LessonVideoActivity activity;

    public LessonVideoHideRunnable(LessonVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPanelVisible(false);
    }
}

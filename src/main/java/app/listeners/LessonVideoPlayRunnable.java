package app.listeners;

import com.x.fitness.activities.LessonVideoActivity;

/**
 * Runnable that calls play(false) on the lesson video activity.
 */
public final class LessonVideoPlayRunnable implements Runnable {
    private final LessonVideoActivity activity;

    public LessonVideoPlayRunnable(LessonVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setPanelVisible(false);
    }
}

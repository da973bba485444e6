/*
 * Runnable that smoothly scrolls the lesson detail activity's scroll view back to the top-left
 * position (0, 0).
 */
package app.listeners;

import com.x.fitness.activities.LessonDetailActivity;

public final class LessonScrollRunnable implements Runnable {
    public final LessonDetailActivity activity;

    public LessonScrollRunnable(LessonDetailActivity lessonDetailActivity) {
        this.activity = lessonDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.binding.scrollView.smoothScrollTo(0, 0);
    }
}

package app.listeners;

import com.x.fitness.activities.LessonDetailActivity;
import com.x.fitness.databinding.AcLessonDetailBinding;

/**
 * Scrolls the lesson detail page back to the top.
 */
public final class LessonScrollRunnable implements Runnable {
    public final LessonDetailActivity activity;

    public LessonScrollRunnable(LessonDetailActivity lessonDetailActivity) {
        this.activity = lessonDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((AcLessonDetailBinding) this.activity.binding).scrollView.smoothScrollTo(0, 0);
    }
}

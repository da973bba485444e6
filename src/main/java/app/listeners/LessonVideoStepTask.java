/*
 * Runnable that either updates the lesson's step progress or moves on, comparing the position with
 * its maximum.
 */
package app.listeners;

import b.i.a.download.DownloadedCourseCache;

import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoStepTask implements Runnable {

    public final LessonVideoActivity.StepTimerObserver owner;
    public final int position;
    public final int maxPosition;

    public LessonVideoStepTask(LessonVideoActivity.StepTimerObserver owner, int position, int maxPosition) {
        this.owner = owner;
        this.position = position;
        this.maxPosition = maxPosition;
    }

    @Override
    public final void run() {
        // At or past the maximum, it moves to the next step unless the step index already equals
        // the last index of the downloaded course list. In that case it shows the final progress
        // and the panel instead. For example, with 3 courses, index 2 shows the panel.
        if (position >= maxPosition) {
            if (owner.activity.stepIndex < DownloadedCourseCache.getInstance().courses.size() - 1) {
                owner.activity.nextStep();
            } else {
                owner.activity.updateStepProgress(position);
                owner.activity.setPanelVisible(true);
            }
        } else {
            owner.activity.updateStepProgress(position);
        }
    }
}

/*
 * Runnable that hides the lesson video screen's controls through the step timer observer's
 * activity.
 */
package app.listeners;

import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoHideTask implements Runnable{

    public final LessonVideoActivity.StepTimerObserver owner;

    public LessonVideoHideTask(LessonVideoActivity.StepTimerObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.setControlsVisible(false);
    }
}

/*
 * Runnable that writes the elapsed time into the lesson screen's time label. The tick count is
 * divided by 10 with integer division first, so 125 ticks are formatted from the value 12.
 */
package app.listeners;

import b.i.a.util.TimeFormatter;

import com.x.fitness.activities.LessonVideoActivity;

public final class LessonVideoTimeTask implements Runnable{

    public final LessonVideoActivity.StepTimerObserver owner;

    public LessonVideoTimeTask(LessonVideoActivity.StepTimerObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.binding.tvTime.setText(TimeFormatter.formatHms(owner.activity.tickCount / 10));
    }
}

/*
 * Runnable that acts only while the rest progress view is gone. It puts the lesson screen into
 * progress mode at the given position and shows the current and upcoming step names. It then posts
 * message 2 with arg1 set to 1 to the activity's handler, one second later.
 */
package app.listeners;

import android.os.Message;
import android.view.View;

import com.x.fitness.activities.LessonVideoActivity;
import com.x.fitness.servdatas.CourseStepInfo;

public final class LessonVideoNextTask implements Runnable{

    public final LessonVideoActivity.StepTimerObserver owner;
    public final int position;
    public final CourseStepInfo stepInfo;

    public LessonVideoNextTask(LessonVideoActivity.StepTimerObserver owner, int position, CourseStepInfo stepInfo) {
        this.owner = owner;
        this.position = position;
        this.stepInfo = stepInfo;
    }

    @Override
    public final void run() {
        if (owner.activity.binding.restProgress.getVisibility() == View.GONE) {
            owner.activity.setProgressMode(true, position);
            CourseStepInfo next = owner.activity.getStepInfo(owner.activity.stepIndex + 1);
            // When the current step is the last one, the next name is null and the next duration
            // is 0.
            owner.activity.showStatusText(owner.activity.getStepName(stepInfo), next == null ? null : owner.activity.getStepName(next), next == null ? 0 : next.getDuration());

            Message msg = owner.activity.handler.obtainMessage(2);
            msg.arg1 = 1;
            owner.activity.handler.sendMessageDelayed(msg, 1000);
        }
    }
}

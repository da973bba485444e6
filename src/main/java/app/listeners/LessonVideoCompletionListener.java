/*
 * Loops a lesson step's video until its played time reaches the step's target duration. On each
 * completion the listener counts loops on the activity and compares played time with the step
 * info.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.x.fitness.activities.LessonVideoActivity;
import com.x.fitness.servdatas.CourseStepInfo;

public final class LessonVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final LessonVideoActivity activity;

    public LessonVideoCompletionListener(LessonVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // While the activity is submitting, completions are ignored and the loop count is frozen.
        if (!activity.submitting) {
            ++activity.loopCount;
            CourseStepInfo courseStepInfo = activity.getStepInfo(activity.stepIndex);
            if (courseStepInfo != null && courseStepInfo.getRealDuration() != null) {
                // For example, with realDuration 30 and duration 90, loops 1 and 2 give 30 and 60,
                // so the video replays. Loop 3 gives 90, so playback stops.
                if ((courseStepInfo.getRealDuration() * activity.loopCount) >= courseStepInfo.getDuration()) {
                    return;
                }

                activity.binding.videoView.replay();
            } else {
                // With no step info or no real duration, the counter resets to 0 and the video is
                // not replayed.
                activity.loopCount = 0;
                return;
            }
        }
    }
}

/*
 * Wraps a single pausePlayback call on the lesson screen's video view so that it can be posted as
 * a Runnable.
 */
package app.listeners;

import com.x.fitness.activities.LessonVideoActivity;

/**
 * Runnable that stops the lesson video's playback when the machine reports a stop or its safety
 * key. Nothing is written to the machine, so it stays stopped.
 */
public final class LessonVideoPauseRunnable implements Runnable {
    private final LessonVideoActivity activity;

    public LessonVideoPauseRunnable(LessonVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The binding is read when the runnable runs, not when it is constructed.
        activity.binding.videoView.pausePlayback();
    }
}

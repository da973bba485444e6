/*
 * Handler callback that drives the pull-sports page's progress bar and idle check. It shares
 * sendIndex, the batch counters and handler2 with the activity. Code 1 advances the bar by arg1
 * and re-posts itself after arg2 ms. When the bar reaches 100, code 1 clears the counters and
 * queues code 2, which sets a full bar back to 0. Code 0 clears started after 8 seconds without an
 * update and rewrites the speed and count texts.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.x.fitness.activities.PullSportsActivity;

import java.util.Objects;

public final class PullSportsHandlerCallback implements Handler.Callback {
    public final PullSportsActivity activity;

    public PullSportsHandlerCallback(PullSportsActivity pullSportsActivity) {
        this.activity = pullSportsActivity;
    }

    // what 0: idle check, 1: advance the progress bar step by step, 2: reset a full progress bar
    @Override
    public final boolean handleMessage(Message message) {
        PullSportsActivity pullSportsActivity = this.activity;
        Objects.requireNonNull(pullSportsActivity);
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                // Resets only when the bar is exactly full, so a bar that a new run has already
                // moved is left alone.
                if (what == 2 && pullSportsActivity.binding.progressBar.getProgress() == 100) {
                    pullSportsActivity.binding.progressBar.setProgress(0);
                }
            } else {
                int step = message.arg1;
                int delay = message.arg2;
                // Capped at 100; e.g. sendIndex 90 with step 15 gives 100, which ends the run.
                int min = Math.min(100, pullSportsActivity.sendIndex + step);
                pullSportsActivity.binding.progressBar.setProgress(min);
                if (min == 100) {
                    pullSportsActivity.sendIndex = 0;
                    // If another code-1 step is already queued, the counters and bar are left as
                    // they are, so a pending step is not undone.
                    if (!pullSportsActivity.handler2.hasMessages(1)) {
                        pullSportsActivity.batchSize = 0;
                        pullSportsActivity.batchCount = 0;
                        // Dropping queued code-2 messages first leaves a single reset, 10 ms
                        // later.
                        pullSportsActivity.handler2.removeMessages(2);
                        pullSportsActivity.handler2.sendEmptyMessageDelayed(2, 10);
                    }
                } else if (delay > 0) {
                    // Earlier queued steps are removed before the next is posted, so only one step
                    // chain runs at a time.
                    pullSportsActivity.handler2.removeMessages(1);
                    pullSportsActivity.sendIndex = min;
                    Message obtainMessage = pullSportsActivity.handler2.obtainMessage(1);
                    obtainMessage.arg1 = step;
                    obtainMessage.arg2 = delay;
                    pullSportsActivity.handler2.sendMessageDelayed(obtainMessage, delay);
                }
            }
        } else if (pullSportsActivity.started && System.currentTimeMillis() - pullSportsActivity.lastUpdateTime >= 8000) {
            pullSportsActivity.started = false;
            pullSportsActivity.binding.speedText.setText("1");
            pullSportsActivity.binding.countText.setText(String.valueOf(pullSportsActivity.lastCount + 1));
        }
        return false;
    }
}

/*
 * Playback completion listener for scene video screens that passes the end of playback to the
 * video view only while the activity's isReady flag is false.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.x.fitness.activities.BaseSceneVideoActivity;

public final class SceneVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final BaseSceneVideoActivity activity;

    public SceneVideoCompletionListener(final BaseSceneVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {

        if (!activity.isReady) {
            activity.binding.videoView.onPlaybackComplete();
        }
    }
}

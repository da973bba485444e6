package b.i.a.player;

import android.media.MediaPlayer;

/**
 * 单例方便重用
 */
public final class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {
    /**
     * Eagerly created shared instance, so one listener object can be registered on many players.
     */
    public static final VideoSeekListener instance = new VideoSeekListener();

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Nothing is done when a seek completes.
    }
}

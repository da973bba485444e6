package b.i.a.player;

import android.media.MediaPlayer;

import com.x.fitness.player.widget.BgldCustomVideoView;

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
        // 只读取状态, 不做其他处理
        int state = BgldCustomVideoView.seekState;
    }
}

/*
 * Extends VideoView so that its own currentState field and a VideoViewCallback follow every start,
 * pause, resume and completion. When the player is prepared, the listener keeps the MediaPlayer,
 * attaches seek and size listeners to it, sets state 2, tells the callback and starts playback at
 * once. startPlayback and pausePlayback are the two paths that change state and notify, and
 * pauseVideo, resumeVideo, replay and playFrom all go through them. onPlaybackComplete is the only
 * place that sets state 5.
 */
package com.x.fitness.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import b.i.a.player.VideoSeekListener;

/**
 * VideoView that keeps its own playback state (same numbers as VideoView: 0 idle, 2 prepared,
 * 3 playing, 4 paused, 5 completed), starts each new video once it is prepared and reports the
 * changes to a VideoViewCallback.
 */
public class BgldCustomVideoView extends VideoView {
    /**
     * State of the last view that finished a seek.
     */
    public static int seekState;

    public int currentState = 0;
    public VideoViewCallback callback;
    /**
     * Null until the first prepare, so a callback fired before then receives a null MediaPlayer.
     */
    public MediaPlayer player;

    public BgldCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            player = mp;
            if (mp != null) {
                mp.setOnSeekCompleteListener(VideoSeekListener.instance);
                mp.setOnVideoSizeChangedListener((p, w, h) -> {
                    // Zero or negative sizes are not passed on, and nothing is reported while no
                    // callback is set.
                    if (callback != null && w > 0 && h > 0) {
                        callback.onVideoSizeChanged(w, h);
                    }
                });
            }
            currentState = 2;
            if (callback != null) {
                callback.onVideoPrepared();
            }
            // Playback begins right after prepare, so a new video plays without the caller calling
            // startPlayback.
            startPlayback();
        });
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void seekTo(int msec) {
        super.seekTo(msec);
        // Stores the state at the moment of the seek in the shared static, overwriting the value
        // any other instance left. Example: while paused (4), playFrom(0) sets seekState to 4, and
        // only then does startPlayback move the view to 3.
        seekState = currentState;
    }

    public void startPlayback() {
        // Read before start() changes anything. Coming from state 4 reports onVideoResume, and any
        // other state reports onVideoStart. Example: after pausePlayback this gives true; after
        // onPlaybackComplete it gives false, so a replay counts as a start.
        boolean resumed = currentState == 4;
        start();
        currentState = 3;
        if (callback != null) {
            if (resumed) {
                callback.onVideoResume(player);
            } else {
                callback.onVideoStart(player);
            }
        }
    }

    public void pausePlayback() {
        if (isPlaying()) {
            pause();
        }
        // State becomes 4 and the callback is told even when nothing was playing, so the next
        // startPlayback reports a resume.
        currentState = 4;
        if (callback != null) {
            callback.onVideoPause(player);
        }
    }

    public void pauseVideo() {
        pausePlayback();
    }

    public void resumeVideo() {
        startPlayback();
    }

    /**
     * Plays the current video again from its start.
     */
    public void replay() {
        playFrom(0);
    }

    public void playFrom(int msec) {
        seekTo(msec);
        startPlayback();
    }

    /**
     * Only sets state 5 and calls onVideoStop; the player itself is not stopped or released here.
     */
    public void onPlaybackComplete() {
        currentState = 5;
        if (callback != null) {
            callback.onVideoStop(player);
        }
    }

    public interface VideoViewCallback {
        void onVideoStart(MediaPlayer mediaPlayer);

        void onVideoStop(MediaPlayer mediaPlayer);

        void onVideoPause(MediaPlayer mediaPlayer);

        void onVideoResume(MediaPlayer mediaPlayer);

        void onVideoPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
